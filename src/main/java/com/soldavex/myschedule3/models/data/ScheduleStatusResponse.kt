package com.soldavex.myschedule3.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The response from the scheduling status service.
 */
@JsonClass(generateAdapter = true)
data class ScheduleStatusResponse(@Json(name = "orgId") val orgId: Int?,
    @Json(name="orgName") val orgName: String?,
    @Json(name = "scheduleStatus") val scheduleStatus: Int?,
    @Json(name = "statusLabel") val statusLabel: String?,
    @Json(name = "weekDate") val weekDate: String?)
