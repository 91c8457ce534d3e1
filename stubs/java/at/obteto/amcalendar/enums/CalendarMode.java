/*
 * A stand-in for AMCalendar's CalendarMode (at.obteto.amcalendar.enums), which no registry here
 * serves (the rest of AMCalendar is vendored in src/main/java as Kotlin): whether the calendar
 * picks one date or a range.
 */
package at.obteto.amcalendar.enums;

public enum CalendarMode {
    SINGLE,
    RANGE
}
