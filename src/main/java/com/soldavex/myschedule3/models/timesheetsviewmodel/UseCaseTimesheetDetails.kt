package com.soldavex.myschedule3.models.timesheetsviewmodel

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.MonthDay
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

object UseCaseTimesheetDetails {
    fun isPunchDateWithinRange(date: LocalDate, minDate: LocalDate, maxDate: LocalDate): Boolean {
        // Both bounds are inclusive.
        return (date == minDate || date == maxDate) || (date.isBefore(maxDate) && date.isAfter(minDate))
    }

    /**
     * Returns whether the timesheet date and the pending punch date fall on the same month and
     * day. The year is ignored.
     */
    fun getPendingPunchesForDate(
        timesheetDate: String,
        missedPunchDate: String? = null,
        addPunchDate: String? = null
    ): Boolean {
        val datePattern = DateTimeFormatter.ofPattern("M/d/yyyy")
        val date = MonthDay.parse(timesheetDate, datePattern)

        // The missed punch date takes priority over the add punch date. If both are null, parsing
        // a null addPunchDate fails.
        val date2 = missedPunchDate?.let {
            MonthDay.parse(it, DateTimeFormatter.ofPattern("M/d"))
        } ?: MonthDay.parse(addPunchDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        // Valid date formats that may come in: "yyyy-MM-dd" / "M/d"

        // if the missed punch month does not match timesheets month, then no punch matches
        return date.month == date2.month && date.dayOfMonth == date2.dayOfMonth
    }

    /** A punch date ("M/d/yyyy", as the date picker stores it) is valid when set and not in the future. */
    fun validatePunchDate(date: String, today: LocalDate = LocalDate.now()): Boolean =
        try {
            !LocalDate.parse(date, DateTimeFormatter.ofPattern("M/d/yyyy")).isAfter(today)
        } catch (e: DateTimeParseException) {
            false
        }

    /** Punches of one request must follow each other in time: each strictly after the one before. */
    fun validatePunchesInOrder(punchTimes: List<LocalDateTime>): Boolean =
        punchTimes.zipWithNext().all { (earlier, later) -> later.isAfter(earlier) }
}
