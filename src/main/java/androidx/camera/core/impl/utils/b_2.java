/*
 * Returns the application context of the given context. On Android 11 (API 30) and newer it wraps
 * that application context in an attribution context carrying the attribution tag of the original
 * context.
 */
package androidx.camera.core.impl.utils;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class b_2 {
  @NonNull
  public static Context a(Context context) {
    Context applicationContext = context.getApplicationContext();
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      return applicationContext;
    }

    // Create and use the attribution context on Android 11+.
    return a_2.a(applicationContext, a_2.b(
        context));
  }

  @RequiresApi(30)
  private static class a_2 {
    /**
     * The tag comes from the caller's context, not from the application context, so the caller's
     * attribution carries over.
     */
    static String b(Context context) {
      return context.getAttributionTag();
    }

    static Context a(Context context, String attributionTag) {
      return context.createAttributionContext(attributionTag);
    }
  }
}
