package me.codeline.library.ui.util;

import android.app.Activity;

/**
 * Same helpers as me.codeline.library.util.activity.ActivityUtils.
 */
public class ActivityUtils extends me.codeline.library.util.activity.ActivityUtils {

    /**
     * Same as prepare: keyboard closed until a field is tapped, window resizes for it.
     */
    public static void setup(Activity activity) {
        // Does exactly what prepare does; it is a second name for it.
        prepare(activity);
    }
}
