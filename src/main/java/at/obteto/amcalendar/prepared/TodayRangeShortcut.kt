/*
 * Range shortcut starting at the moment it is constructed, with no end date, labelled from a
 * localized string resource.
 */
package at.obteto.amcalendar.prepared

import android.content.Context

import at.obteto.amcalendar.base.AMCalendarRangeShortcut

import app.resources.ids.Strings

import java.util.Calendar

class TodayRangeShortcut(context: Context) : AMCalendarRangeShortcut() {
    init {
        cal1 = Calendar.getInstance()
        cal2 = null
        text = context.resources.getString(Strings.today)
    }
}
