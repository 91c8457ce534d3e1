package me.codeline.library.util.helper;

/**
 * The library's name for app.util.DisplayUtils (dpToPx, getScreenWidth).
 */
public class DisplayUtils extends app.util.DisplayUtils {
}
