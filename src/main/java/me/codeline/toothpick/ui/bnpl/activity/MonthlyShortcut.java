/*
 * Calendar range shortcut labelled "this month". It starts on the first day of the current month
 * and ends on that month's last actual day, for example day 1 to 30 in a 30-day month; the time of
 * day stays as it was when built.
 */
package me.codeline.toothpick.ui.bnpl.activity;

import android.content.Context;

import at.obteto.amcalendar.base.AMCalendarRangeShortcut;

import java.util.Calendar;

import me.codeline.toothpick.R;

public final class MonthlyShortcut extends AMCalendarRangeShortcut {
    public MonthlyShortcut(Context context) {
        super();
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, cal.getMinimum(Calendar.DAY_OF_MONTH));
        Calendar end1 = Calendar.getInstance();
        end1.set(Calendar.DAY_OF_MONTH, end1.getActualMaximum(Calendar.DAY_OF_MONTH));
        setCal1(cal);
        setCal2(end1);
        setText(context.getString(R.string.this_month));
    }
}
