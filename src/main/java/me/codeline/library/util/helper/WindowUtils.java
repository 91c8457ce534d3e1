package me.codeline.library.util.helper;

import android.app.Activity;

import app.util.ActivityUtils;

/**
 * Window setup for screens whose layout draws behind the status bar (drawer screens).
 */
public class WindowUtils {

    /**
     * Lays the content out under a transparent status bar; views with fitsSystemWindows keep
     * their content clear of it.
     */
    public static void apply(Activity activity) {
        // This only changes the window. Each layout still needs fitsSystemWindows wherever content
        // must stay clear of the bar.
        ActivityUtils.makeStatusBarTransparent(activity);
    }
}
