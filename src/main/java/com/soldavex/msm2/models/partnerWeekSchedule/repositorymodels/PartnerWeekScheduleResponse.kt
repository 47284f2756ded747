/*
 * Top-level schedule reply: a status code read from the statusCd key, a status message, and the
 * list of day shifts.
 */
package com.soldavex.msm2.models.partnerWeekSchedule.repositorymodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerWeekScheduleResponse(
        @Json(name = "statusCd") val statusCode: String,
        @Json(name = "statusMessage") val statusMessage: String,
        @Json(name = "shifts") val shifts: List<PartnerDayShift>
)
