/*
 * Formats the time between now and a millisecond timestamp as a single largest whole unit, such as
 * 3 Days ago, choosing among units from years down to seconds.
 */
package app.api.payload;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;

import java.util.Arrays;
import java.util.List;

public class TimeAgo {

    /**
     * Must stay in descending order and index-aligned with UNIT_NAMES; a year counts as 365 days
     * and a month as 30.
     */
    public static final List<Long> UNIT_MILLIS = Arrays.asList(
            DAYS.toMillis(365),
            DAYS.toMillis(30),
            DAYS.toMillis(7),
            DAYS.toMillis(1),
            HOURS.toMillis(1),
            MINUTES.toMillis(1),
            SECONDS.toMillis(1)
    );
    public static final List<String> UNIT_NAMES = Arrays.asList(
            "Year",
            "Month",
            "Week",
            "Day",
            "Hour",
            "Minute",
            "Second"
    );

    public static CharSequence getTimeAgo(long timestamp) {
        // abs makes a future timestamp also read as ago.
        long delta = Math.abs(System.currentTimeMillis() - timestamp);
        return formatElapsed(delta);
    }

    private static String formatElapsed(long millis) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < UNIT_MILLIS.size(); i ++) {
            String suffix = "";
            long duration = UNIT_MILLIS.get(i);
            long n = millis / duration;
            // The first unit with a nonzero count wins: 5,400,000 ms is 0 days but 1 hour, giving
            // 1 Hour ago, and a count of 2 or more adds the plural s.
            if (n > 0 ) {
                sb.append(n).append(" ").append(UNIT_NAMES.get(i)).append(n > 1 ? "s" : suffix).append(" ago");
                break;
            }
        }

        // Under one second nothing is appended, so the result is now.
        return sb.toString().isEmpty() ? "now" : sb.toString();
    }
}
