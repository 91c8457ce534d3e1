package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Background, icon and spacing binding adapters for buttons and other views.
 */
public class ButtonBindingAdapter {

    /**
     * Sets the view's background; null removes it.
     */
    public static void setBackground(View view, Drawable background) {
        ViewBindingAdapter.setBackground(view, background);
    }

    /**
     * Shows the drawable as the button's icon before its text (null removes it); the other
     * compound drawables are kept.
     */
    public static void setDrawable(TextView button, Drawable drawable) {
        // The relative array is start, top, end, bottom; only start is replaced, so in a
        // right-to-left layout the icon sits on the right.
        Drawable[] drawables = button.getCompoundDrawablesRelative();
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Bottom padding in pixels, so the last rows can scroll clear of a bar laid over the list's
     * bottom edge.
     */
    public static void setSpacing(View view, float spacing) {
        // Rounded to whole pixels by ViewBindingAdapter.
        ViewBindingAdapter.setPaddingBottom(view, spacing);
    }
}
