package adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

import androidx.databinding.adapters.Converters;

/**
 * Converters from a color int to what tint and background setters take.
 */
public class ColorAdapters {

    /**
     * The library converter; gives the same single-color list as toColorStateList.
     */
    public static ColorStateList convertColorToColorStateList(int color) {
        return Converters.convertColorToColorStateList(color);
    }

    public static ColorDrawable convertColorToDrawable(int color) {
        return Converters.convertColorToDrawable(color);
    }

    /**
     * Same as createTintList: one color for every state.
     */
    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }

    public static ColorStateList createTintList(int color) {
        return ColorStateList.valueOf(color);
    }

    /**
     * A null color gives no tint list (the tint is cleared).
     */
    public static ColorStateList getColorStateList(Integer color) {
        // Checked before unboxing, which would throw on null.
        return color == null ? null : ColorStateList.valueOf(color);
    }
}
