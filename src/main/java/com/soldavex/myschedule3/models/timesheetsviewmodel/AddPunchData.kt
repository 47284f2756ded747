/*
 * Carries comments, punches and an optional request id for adding punches.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

data class AddPunchData(
    val comments: String,
    val punchList: List<PunchData>,
    val requestId: Int? = null
)
