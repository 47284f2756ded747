/*
 * Carries a timesheet punch request as an Android Parcelable and as JSON through a Moshi-generated
 * adapter.
 */
package com.soldavex.myschedule3.models.data.timesheetrequests

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Missing JSON keys take these defaults: an empty employeeId, an empty punchDetails list and a
 * null requestId. startDate, endDate and freeTextReason have no defaults.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PunchRequest(
    @Json(name = "employeeId") val employeeId: String = "",
    @Json(name = "startDate") val startDate: String,
    @Json(name = "endDate") val endDate: String,
    @Json(name = "freeTextReason") val freeTextReason: String,
    @Json(name = "punchDetails") val punchDetails: List<PunchDetail> = listOf(),
    @Json(name = "requestId") val requestId: Int? = null,
) :Parcelable
