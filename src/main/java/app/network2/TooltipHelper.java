/*
 * Shows a dark green tooltip with white text next to a view, with 6dp corners; it hides on tap or
 * after 4000 ms. Each side's padding is 9dp converted to pixels plus custom. custom is added after
 * the conversion, so it is in pixels, and a custom of 0 leaves the plain 9dp padding.
 */
package app.network2;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.florent37.viewtooltip.ViewTooltip;

import app.util.DisplayUtils;

import me.codeline.toothpick.R;

public class TooltipHelper {

    public static void showTooltip(Activity activity, View view, int text, int custom, ViewTooltip.Position position) {
        ViewTooltip
                .on(activity, view)
                .clickToHide(true)
                .corner(DisplayUtils.dpToPx(6))
                .padding(DisplayUtils.dpToPx(9)+custom,
                        DisplayUtils.dpToPx(9)+custom,
                        DisplayUtils.dpToPx(9)+custom,
                        DisplayUtils.dpToPx(9)+custom)
                .autoHide(true, 4000)
                .position(position)
                .color(ContextCompat.getColor(activity.getApplicationContext(), R.color.darkGreen))
                .textColor(Color.WHITE)
                .text(text)
                .show();
    }
}
