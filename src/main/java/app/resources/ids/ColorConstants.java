/*
 * Holds the status bar's color resource id, taken from the app's colorPrimaryDark.
 */
package app.resources.ids;

import me.codeline.toothpick.R;

/**
 * Window colors.
 */
public final class ColorConstants {
    public static final int STATUS_BAR_COLOR = R.color.colorPrimaryDark;

    private ColorConstants() {
    }
}
