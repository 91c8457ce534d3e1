package app.resources.ids;

import me.codeline.toothpick.R;

/**
 * Layouts of the calendar date picker (at.obteto.amcalendar).
 */
public final class LayoutIds {
    /**
     * Both point at the calendar's layouts, which are prefixed amcalendar_ in R.
     */
    public static final int month_item = R.layout.amcalendar_month_item;
    public static final int monthView = R.layout.amcalendar_month_view;

    private LayoutIds() {
    }
}
