/*
 * Gives short names to the color resource ids for the calendar date picker's accent, day text and
 * selected day text.
 */
package app.resources.ids;

import me.codeline.toothpick.R;

/**
 * Colors of the calendar date picker.
 */
public final class Colors {
    public static final int accent = R.color.amcalendar_accent;
    public static final int dayText = R.color.amcalendar_day_text;
    public static final int selectedDayText = R.color.amcalendar_selected_day_text;

    private Colors() {
    }
}
