/*
 * Holds one shift from the schedule reply: staff group, start date and duration as strings, plus
 * its timed segments.
 */
package com.soldavex.msm2.models.partnerWeekSchedule.repositorymodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerDayShift(
        @Json(name = "staffGroupId") val staffGroupId: String,
        @Json(name = "startDate") val startDate: String,
        @Json(name = "duration") val duration: String,
        @Json(name = "shiftSegments") val shiftSegments: List<PartnerDayShiftSegment>
)
