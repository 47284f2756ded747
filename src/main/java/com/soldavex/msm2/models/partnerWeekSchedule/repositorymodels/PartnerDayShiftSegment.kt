/*
 * Holds one timed block within a shift and offers display helpers: start and end times formatted
 * through DateUtils2, and a check for a lunch activity.
 */
package com.soldavex.msm2.models.partnerWeekSchedule.repositorymodels

import com.soldavex.core.utils.DateUtils2
import com.soldavex.msm2.models.shiftsResponse.ActivityType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerDayShiftSegment(
        @Json(name = "taskId") val taskId: String,
        @Json(name = "startTime") val startTime: Double,
        @Json(name = "endTime") val endTime: Double,
        @Json(name = "duration") val duration: Double,
        @Json(name = "activityType") val activityType: ActivityType
) {
    /**
     * toInt truncates, so 540.9 is passed as 540, and a null result becomes an empty string.
     */
    fun getFormattedStartTime() = DateUtils2.minutesTo12hour(startTime.toInt()) ?: ""

    fun getFormattedEndTime() = DateUtils2.minutesTo12hour(endTime.toInt()) ?: ""

    fun isLunch() = activityType == ActivityType.LUNCH
}
