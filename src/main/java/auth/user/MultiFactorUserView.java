/*
 * Read-only view of a DefaultFirebaseUser's multi-factor enrollments; it holds the user itself, so
 * each call to a() reflects the user's current list.
 */
package auth.user;

import com.google.android.gms.common.internal.Preconditions;

import auth.u_2;
import auth.v_2;

import java.util.List;

public final class MultiFactorUserView extends u_2 {

  private final DefaultFirebaseUser user;

  public MultiFactorUserView(DefaultFirebaseUser user) {
    super();

    // A null user throws here, so a() never dereferences null.
    Preconditions.checkNotNull(user);
    this.user = user;
  }

  @Override
  public final List<v_2> a() {
    return user.getMultiFactorInfos();
  }
}
