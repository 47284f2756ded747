/*
 * Models a punch as one of two data variants, so a when over PunchData can cover every case.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

import java.time.LocalTime

sealed class PunchData {

    data class PunchDataUI(
        val title: String,
        val date: String,
        val time: String,
        val localTime: LocalTime?
    ) : PunchData()

    /**
     * Keeps display and backend forms of the date and punch time side by side; orgId and punchType
     * may be null.
     */
    data class PunchDataToSubmit(
        val title: String,
        val displayDate: String,
        val backendDate: String,
        val time: String,
        val localTime: LocalTime?,
        val location: String,
        val department: String,
        val orgId: Int?,
        val backEndPunchTime: String,
        val punchType: Int?,
        val punchDescription: String
    ) : PunchData()
}
