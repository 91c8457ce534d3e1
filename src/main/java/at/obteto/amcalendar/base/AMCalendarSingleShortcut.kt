package at.obteto.amcalendar.base

import java.util.Calendar

/**
 * Single-date shortcut; cal holds the shortcut's date, null until it is assigned.
 */
open class AMCalendarSingleShortcut: AMCalendarShortcut() {
    var cal: Calendar? = null
}
