package app.resources.ids;

import me.codeline.toothpick.R;

/**
 * String arrays of the calendar date picker.
 */
public final class StringArrays {
    /**
     * A string-array resource id; read it with Resources.getStringArray.
     */
    public static final int months = R.array.amcalendar_months;

    private StringArrays() {
    }
}
