/*
 * Formats how long ago a Unix time given in seconds was, such as "2 hours", and supplies the
 * current time in that same unit.
 */
package app.util;

import java.util.Date;

public class TimeUtils {
    public static String timeAgo(long timestamp) {
        long seconds = (new Date().getTime() / 1000) - timestamp;
        double[] factors = new double[]{60, 60, 24, 7, 4.35, 12, 10};
        int periodIndex = 0;
        // Each step divides by the current unit's factor and truncates: 7200 becomes 120 minutes,
        // then 2 hours, and stops because 2 < 24. A future timestamp gives a negative count, which
        // skips the loop and ends as "0 seconds".
        while (seconds >= factors[periodIndex] && periodIndex < 6) {
            seconds = (long) (seconds / factors[periodIndex]);
            ++periodIndex;
        }

        String[] singularPeriods = {"second", "minute", "hour", "day", "week", "month", "year", "decade"};
        String[] pluralPeriods = {"seconds", "minutes", "hours", "days", "weeks", "months", "years", "decades"};
        String timeAgoString = seconds == 1
                ? singularPeriods[periodIndex]
                : pluralPeriods[periodIndex];

        if(seconds > 0) {
            if (seconds == 1)
                timeAgoString = seconds + " " + timeAgoString;
            else
                timeAgoString = seconds + " " + timeAgoString;
        } else {
            timeAgoString = "0 " + timeAgoString;
        }
        return timeAgoString;
    }

    public static String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis()/1000);
    }


}
