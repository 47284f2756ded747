/*
 * Pairs a start and end date with an already formatted range string.
 */
package com.soldavex.myschedule3.models.data.employeeschedule

import java.time.LocalDate

data class ScheduleWeekHeader(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val formattedDateRange: String
)
