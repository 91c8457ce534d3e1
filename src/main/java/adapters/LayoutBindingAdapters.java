package adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Layout-parameter binding adapters.
 */
public class LayoutBindingAdapters {

    /**
     * Sets the top and bottom margins in pixels; views whose layout params have no margins are left
     * as they are.
     */
    public static void setVerticalMargin(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            // Rounded to the nearest pixel, e.g. 7.5 becomes 8.
            marginParams.topMargin = Math.round(margin);
            marginParams.bottomMargin = Math.round(margin);
            // Set back so the view lays itself out again; changing the fields alone does not.
            view.setLayoutParams(marginParams);
        }
    }
}
