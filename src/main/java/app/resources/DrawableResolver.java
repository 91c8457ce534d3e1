package app.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Looks up drawables for the binding classes, with the context's theme (so themed colors and
 * vector drawables resolve as in layouts).
 */
public final class DrawableResolver {

    private DrawableResolver() {
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        // AppCompatResources also inflates vector drawables where the platform alone cannot.
        return AppCompatResources.getDrawable(context, drawableRes);
    }

    /**
     * Same as getDrawable.
     */
    public static Drawable resolve(Context context, int drawableRes) {
        return getDrawable(context, drawableRes);
    }
}
