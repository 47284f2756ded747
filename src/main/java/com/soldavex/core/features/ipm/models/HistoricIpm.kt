/*
 * Holds five weekly slots, each pairing an average IPM count with a description. Every field is
 * nullable, so any week or any part of a week may be absent.
 */
package com.soldavex.core.features.ipm.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the historic 5 weeks IPM
 */
@JsonClass(generateAdapter = true)
data class HistoricIpm (
    @Json(name = "avgIPMWeek1")
    val avgIpmWeekOne: Int?,
    @Json(name = "descriptionWeek1")
    val descriptionWeekOne: String?,
    @Json(name = "avgIPMWeek2")
    val avgIpmWeekTwo: Int?,
    @Json(name = "descriptionWeek2")
    val descriptionWeekTwo: String?,
    @Json(name = "avgIPMWeek3")
    val avgIpmWeekThree: Int?,
    @Json(name = "descriptionWeek3")
    val descriptionWeekThree: String?,
    @Json(name = "avgIPMWeek4")
    val avgIpmWeekFour: Int?,
    @Json(name = "descriptionWeek4")
    val descriptionWeekFour: String?,
    @Json(name = "avgIPMWeek5")
    val avgIpmWeekFive: Int?,
    @Json(name = "descriptionWeek5")
    val descriptionWeekFive: String?
) {
    /**
     * This empty companion object lets extension functions be declared on it and called as
     * HistoricIpm.name().
     */
    companion object
}
