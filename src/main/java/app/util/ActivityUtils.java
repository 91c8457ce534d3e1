/*
 * Static helpers for activities: launching the dialer, browser, mail and other activities through
 * intents, hiding the soft keyboard, reading text from views, swapping fragments and adjusting the
 * status bar. Each method acts at once on the Activity or FragmentManager it is given and keeps no
 * state between calls.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import app.resources.ids.AppConstants;

public class ActivityUtils {

    /**
     * Copies the elements of firstList and then secondList into a new ArrayList, leaving both
     * inputs unchanged; a null list throws a NullPointerException from size().
     */
    public static <T> List<T> concatLists(List<T> firstList, List<T> secondList) {
        List<T> newList = new ArrayList<>();
        for (int i = 0; i < firstList.size(); i++) {
            newList.add(firstList.get(i));
        }
        for (int i = 0; i < secondList.size(); i++) {
            newList.add(secondList.get(i));
        }
        return newList;
    }

    public static void dialNumber(Activity activity, String str) {
        // A null number does nothing; otherwise the DIAL action opens the dialer with the number
        // filled in, without placing the call.
        if (str != null) {
            activity.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", str, null)));
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            View currentFocus = activity.getCurrentFocus();
            // Returns quietly when no view has focus, because the window token used for hiding
            // comes from the focused view.
            if (currentFocus != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    public static String getText(TextView textView) {
        return getTextTrimmed(textView, false);
    }

    /**
     * A null TextView yields an empty string instead of throwing; trimming removes leading and
     * trailing whitespace only.
     */
    public static String getTextTrimmed(TextView textView, boolean trim) {
        if (textView != null) {
            if (trim) {
                return textView.getText().toString().trim();
            }
            return textView.getText().toString();
        }
        return "";
    }

    public static void replaceFragment(FragmentManager fm, int containerResId, Fragment fragment, boolean setTransition) {
        FragmentTransaction ft = fm.beginTransaction();
        if (setTransition) {
            // The same enter and exit animations are used both for this transaction and for the
            // reverse when the back stack is popped.
            ft.setCustomAnimations(
                AppConstants.ENTER_ANIMATION,
                AppConstants.EXIT_ANIMATION,
                AppConstants.ENTER_ANIMATION,
                AppConstants.EXIT_ANIMATION);
        }
        // The fragment's simple class name serves as both its tag and its back stack entry name,
        // so pressing back undoes the replace, and two fragments of the same class share one tag.
        ft.replace(containerResId, fragment, fragment.getClass().getSimpleName())
            .addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }

    public static void openUrl(Activity activity, String str) {
        if (str != null) {
            if (!str.startsWith("http://") && !str.startsWith("https://")) {
                str = "http://" + str;
            }
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        }
    }

    public static void removeFragment(FragmentManager fm, int containerResId, Fragment fragment, boolean setTransition) {
        FragmentTransaction ft = fm.beginTransaction();
        if (setTransition) {
            ft.setCustomAnimations(
                AppConstants.ENTER_ANIMATION,
                AppConstants.EXIT_ANIMATION,
                AppConstants.ENTER_ANIMATION,
                AppConstants.EXIT_ANIMATION);
        }
        // Takes the fragment out of whatever container holds it, without touching the back stack;
        // containerResId is not used.
        ft.remove(fragment);
        ft.commit();
    }

    public static void sendEmail(Activity activity, String str, String subject, String body) {
        if (str != null) {
            // SENDTO with a mailto URI limits the chooser to mail apps, while the subject and body
            // travel as extras.
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", str, null));
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", body);
            activity.startActivity(Intent.createChooser(intent, "Send email..."));
        }
    }

    public static void makeStatusBarTransparent(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(1280);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, android.R.color.transparent));
    }

    /**
     * Extras are copied onto the new intent only when non-null, and finish is called after
     * startActivity, so the current activity closes only once the launch has been requested.
     */
    public static void startActivityWithExtras(Activity activity, Class<?> activityClass, Bundle extras, boolean finishCurrent) {
        Intent intent = new Intent(activity, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        if (finishCurrent) {
            activity.finish();
        }
    }

    /**
     * Adds the same two flags as startActivityClearTask, but to an intent the caller built, so any
     * extras or data it already carries are kept.
     */
    public static void startActivityNewTask(Activity activity, Intent intent) {
        intent.addFlags(32768);
        intent.addFlags(268435456);
        activity.startActivity(intent);
    }

    public static void startActivityClearTask(Activity activity, Class<?> activityClass) {
        Intent intent = new Intent(activity, activityClass);
        intent.addFlags(32768);
        intent.addFlags(268435456);
        activity.startActivity(intent);
    }
}
