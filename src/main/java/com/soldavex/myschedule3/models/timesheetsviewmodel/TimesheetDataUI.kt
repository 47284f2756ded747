/*
 * Holds a shift's display strings and its optional list of punch rows.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

public data class TimesheetDataUI(
    val startTime: String,
    val endTime: String,
    val storeInformation: String,
    val shiftDuration: String,
    val formattedPunchesList: List<PunchDataUI>? = emptyList(),
)
