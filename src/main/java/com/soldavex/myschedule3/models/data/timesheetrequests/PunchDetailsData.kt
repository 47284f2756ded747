/*
 * Holds a nullable punch type plus non-null punchLabel and punchTime strings.
 */
package com.soldavex.myschedule3.models.data.timesheetrequests

data class PunchDetailsData(
    val punchType: Int?,
    val punchLabel: String,
    val punchTime: String,
)
