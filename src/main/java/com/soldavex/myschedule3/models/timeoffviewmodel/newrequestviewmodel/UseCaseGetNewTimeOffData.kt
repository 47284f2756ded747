package com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel

import java.time.DayOfWeek

/**
 * Maps to a Monday-based index from 0 to 6, unlike DayOfWeek.getValue, which runs from 1 to 7. For
 * example, SUNDAY gives 6.
 */
private fun DayOfWeek.toLogileDayOfWeek(): Int =
    when (this) {
        DayOfWeek.MONDAY -> 0
        DayOfWeek.TUESDAY -> 1
        DayOfWeek.WEDNESDAY -> 2
        DayOfWeek.THURSDAY -> 3
        DayOfWeek.FRIDAY -> 4
        DayOfWeek.SATURDAY -> 5
        DayOfWeek.SUNDAY -> 6
    }
