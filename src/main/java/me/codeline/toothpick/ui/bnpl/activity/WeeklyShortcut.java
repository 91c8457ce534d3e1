package me.codeline.toothpick.ui.bnpl.activity;

import android.content.Context;

import at.obteto.amcalendar.base.AMCalendarRangeShortcut;

import java.util.Calendar;

import me.codeline.toothpick.R;

public final class WeeklyShortcut extends AMCalendarRangeShortcut {
    public WeeklyShortcut(Context context) {
        super();
        Calendar cal = Calendar.getInstance();
        // The start is the locale's first day of the week in the current week, with the current
        // time of day kept.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        Calendar end = (Calendar) cal.clone();
        // The end is the sixth day after the start, so the range spans the locale's whole week.
        end.add(Calendar.DAY_OF_MONTH, 6);
        setCal1(cal);
        setCal2(end);
        setText(context.getString(R.string.this_week));
    }
}
