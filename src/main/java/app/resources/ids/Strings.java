package app.resources.ids;

import me.codeline.toothpick.R;

/**
 * Strings of the calendar date picker.
 */
public final class Strings {
    /**
     * A string resource id, read with getString in the current locale.
     */
    public static final int today = R.string.amcalendar_today;

    private Strings() {
    }
}
