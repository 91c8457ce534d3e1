/*
 * A stand-in for AMCalendar's YesterdayShortcut (at.obteto.amcalendar.prepared), which no registry
 * here serves (the rest of AMCalendar is vendored in src/main/java as Kotlin). Like
 * TodayRangeShortcut it starts the range one day earlier, at the current time of day, and leaves
 * the end open.
 */
package at.obteto.amcalendar.prepared;

import android.content.Context;

import at.obteto.amcalendar.base.AMCalendarRangeShortcut;

import java.util.Calendar;

import me.codeline.toothpick.R;

public class YesterdayShortcut extends AMCalendarRangeShortcut {
    public YesterdayShortcut(Context context) {
        super();
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -1);
        setCal1(cal);
        setCal2(null);
        setText(context.getResources().getString(R.string.amcalendar_yesterday));
    }
}
