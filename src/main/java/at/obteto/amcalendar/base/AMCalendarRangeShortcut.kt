/*
 * Shortcut for a date range: two optional calendars plus the inherited label.
 */
package at.obteto.amcalendar.base

import java.util.Calendar

open class AMCalendarRangeShortcut: AMCalendarShortcut() {
    var cal1: Calendar? = null
    var cal2: Calendar? = null
}
