package okhttp3;

import java.io.IOException;

import javax.annotation.Nullable;

public interface b_2 {

  // Default instance that always returns null.
  b_2 a = new b_2() {
    @Override
    public v_2 a(z_2 request, x_2 chain) {
      return null;
    }
  };

  @Nullable
  v_2 a(z_2 request, x_2 chain) throws IOException;
}
