/*
 * Bundles preformatted timesheet totals, punch display rows and missing-punch status.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

data class TimesheetDetailsUI (
    val totalShiftDuration: String,
    val totalHours: String,
    val formattedPunchesList: List<PunchDataUI>,
    val missingPunchStatus: MissingPunchStatus
)
