package app.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and unit conversion helpers.
 */
public class DisplayUtils {

    /**
     * Converts dp to whole pixels with the system display density, rounding to the nearest pixel.
     */
    public static int dpToPx(int dp) {
        // Uses the system resources, not an activity's. For example, 10 dp at density 2.625 gives
        // round(26.25) = 26 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Width in pixels of the display the activity is shown on.
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // A new metrics object is filled in on each call.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
