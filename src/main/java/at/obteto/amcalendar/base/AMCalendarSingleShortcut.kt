package at.obteto.amcalendar.base

import java.util.Calendar

/**
 * Single-date shortcut; cal is a val fixed at null, so subclasses cannot assign it.
 */
open class AMCalendarSingleShortcut: AMCalendarShortcut() {
    val cal: Calendar? = null
}
