package listener;

import java.util.Calendar;

/**
 * Told the range after every click in range mode; either end may be null while the range is
 * being picked.
 */
public interface RangeSelectListener {
    /**
     * Check both ends for null before using the range.
     */
    void onRangeSelected(Calendar startDate, Calendar endDate);
}
