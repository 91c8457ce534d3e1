/*
 * Serializable base for shortcuts, whose label defaults to "-" until set.
 */
package at.obteto.amcalendar.base

import java.io.Serializable

open class AMCalendarShortcut : Serializable {
    var text: String = "-"
}
