/*
 * Models each row of an available-shifts list as either a day header or one shift entry.
 */
package com.soldavex.myschedule3.models.data.employeeschedule

sealed class AvailableShiftsListRow {
    class DayHeader(val day: String, val date: String, val scheduledShiftsOnSameDay: List<String>?): AvailableShiftsListRow()
    class Shift(val day: Day, val date: String, val shift: AvailableShiftItem): AvailableShiftsListRow()
}
