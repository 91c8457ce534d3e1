package listener;

import java.util.Calendar;

/**
 * Told the day picked in single-date mode, at midnight.
 */
public interface DateSelectListener {
    /**
     * The Calendar's time fields are at midnight, so two picks compare equal by day.
     */
    void onDateSelected(Calendar date);
}
