/*
 * Keeps the RGB and cuts alpha to 20 percent, truncated, so 255 becomes 51.
 */
package app.util3;

import android.graphics.Color;

public class ColorUtils {

    public static int fadeColor(int color) {
        float alpha = .2f;
        return Color.argb((int) (Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

}
