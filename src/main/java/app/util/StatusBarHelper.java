/*
 * Colors the status bar with the app's color, or adds the light status bar flag to the window's
 * decor view while keeping its other flags.
 */
package app.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import app.resources.ids.ColorConstants;

public class StatusBarHelper {
   public static void setStatusBarColor(Activity activity) {
      Window window = activity.getWindow();
      window.setStatusBarColor(ContextCompat.getColor(activity, ColorConstants.STATUS_BAR_COLOR));
      // Resetting visibility to 0 clears every system UI flag, including one set by
      // setLightStatusBar, so that method has to be called afterwards.
      window.getDecorView().setSystemUiVisibility(0);
   }

   public static void setLightStatusBar(Activity activity) {
      int uiCode = Build.VERSION.SDK_INT;
      Window window = activity.getWindow();
      // Existing flags are kept and only the light flag is added; before API 23 the flags are
      // written back unchanged.
      int flags = window.getDecorView().getSystemUiVisibility();
      if (uiCode >= 23) {
         flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      }
      window.getDecorView().setSystemUiVisibility(flags);
   }
}
