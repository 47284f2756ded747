/*
 * Groups one day's shifts of any type T with its dates and display flags; optional fields default
 * to an empty list, null, false or NONE.
 */
package com.soldavex.myschedule3.models.data.employeeschedule

data class ShiftsDay<T>(
    val day: Day,
    val date: String,
    val logileDate: String,
    val shifts: List<T>,
    val scheduledShiftsOnSameDay: List<String>? = emptyList(),
    val hasAvailableShifts: Boolean? = null,
    val isToday: Boolean = false,
    val showClockInUi: Boolean = false,
    val clockInStatus: ClockInStatus = ClockInStatus.NONE
)
