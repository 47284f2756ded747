/*
 * Holds one set of weekly work limits as a Moshi-mapped JSON record: minimum and maximum days and
 * hours per week, plus minimum and maximum hours for each of seven days, numbered 0 to 6.
 */
package com.soldavex.myschedule3.models.data.availability

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter, and each JSON key matches its property name. Because no
 * property is nullable or has a default, every key must be present with a non-null value, or
 * parsing fails.
 */
@JsonClass(generateAdapter = true)
data class WorkGroupValue (
    @Json(name = "weeklyMinDays") val weeklyMinDays: Int,
    @Json(name = "weeklyMaxDays") val weeklyMaxDays: Int,
    @Json(name = "weeklyMinHours") val weeklyMinHours:Double,
    @Json(name = "weeklyMaxHours") val weeklyMaxHours:Double,
    @Json(name = "minHoursDay0") val minHoursDay0: Double,
    @Json(name = "maxHoursDay0") val maxHoursDay0: Double,
    @Json(name = "minHoursDay1") val minHoursDay1: Double,
    @Json(name = "maxHoursDay1") val maxHoursDay1: Double,
    @Json(name = "minHoursDay2") val minHoursDay2: Double,
    @Json(name = "maxHoursDay2") val maxHoursDay2: Double,
    @Json(name = "minHoursDay3") val minHoursDay3: Double,
    @Json(name = "maxHoursDay3") val maxHoursDay3: Double,
    @Json(name = "minHoursDay4") val minHoursDay4: Double,
    @Json(name = "maxHoursDay4") val maxHoursDay4: Double,
    @Json(name = "minHoursDay5") val minHoursDay5: Double,
    @Json(name = "maxHoursDay5") val maxHoursDay5: Double,
    @Json(name = "minHoursDay6") val minHoursDay6: Double,
    @Json(name = "maxHoursDay6") val maxHoursDay6: Double
)
