package com.soldavex.myschedule2.requests.timecard.models

/**
 * Enum to describe type of timecard request an employee makes
 */
enum class TimecardRequestType {
    /**
     * Singular names, separate from EmployeeRequestType's Punches and Benefits values.
     */
    Benefit, Punch
}
