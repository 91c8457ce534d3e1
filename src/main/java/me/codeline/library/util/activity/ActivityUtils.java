package me.codeline.library.util.activity;

import android.app.Activity;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * The library's activity helpers: app.util.ActivityUtils plus window preparation.
 */
public class ActivityUtils extends app.util.ActivityUtils {

    /**
     * Keeps the keyboard closed until a field is tapped and lets the window resize for it, so
     * forms and lists below stay reachable.
     */
    public static void prepare(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The mode flags take effect when the window gains focus; hideKeyboard also closes a
        // keyboard that is already open.
        hideKeyboard(activity);
    }

    /**
     * Colours the status bar with the colour resource.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        // The status bar colour shows only while the window draws the system bar backgrounds, so
        // the flag is added before the colour is set.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
