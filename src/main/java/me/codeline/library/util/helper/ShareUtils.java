package me.codeline.library.util.helper;

import android.app.Activity;

import app.util.ShareHelper;

/**
 * Sharing through the system chooser, built on app.util.ShareHelper.
 */
public class ShareUtils extends ShareHelper {

    /**
     * Shares the text with the app's store link appended.
     */
    public static void share(Activity activity, String subject, String text) {
        // The final true is what adds the store link.
        shareTextIntent(activity, subject, text, true);
    }
}
