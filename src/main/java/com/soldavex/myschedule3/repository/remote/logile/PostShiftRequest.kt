/*
 * Request body naming the employee and transition schedule; comment is sent under freeTextReason
 * and may be null.
 */
package com.soldavex.myschedule3.repository.remote.logile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostShiftRequest(
    @Json(name = "employeeId")
    val employeeId: String,
    @Json(name = "transitionScheduleId")
    val transitionScheduleId: Int,
    @Json(name = "freeTextReason")
    val comment: String?
)
