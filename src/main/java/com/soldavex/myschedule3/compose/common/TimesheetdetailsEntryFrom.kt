/*
 * MissedPunches passes MISSED_PUNCHES when it navigates to a day's details.
 */
package com.soldavex.myschedule3.compose.common

/** Which screen opened a day's timesheet details; it decides where a submitted punch returns to. */
enum class TimesheetdetailsEntryFrom {
    TIMESHEET,
    MISSED_PUNCHES
}
