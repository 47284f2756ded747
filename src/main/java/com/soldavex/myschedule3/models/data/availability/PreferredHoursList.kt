/*
 * Holds one set of preferred working hours read from JSON through Moshi: a date range kept as raw
 * strings, weekly totals, and hours and shift length for each of seven day slots numbered 0 to 6.
 * Every property is nullable, so absent or null keys decode to null.
 */
package com.soldavex.myschedule3.models.data.availability

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferredHoursList(
    @Json(name = "startDate") val startDate: String?,
    @Json(name = "endDate") val endDate: String?,

    @Json(name = "preferredDays") val preferredDays : Double?,
    @Json(name = "preferredWeeklyHours") val preferredWeeklyHours: Double?,

    @Json(name = "preferredDay0Hours") val preferredDay0Hours: Double?,
    @Json(name = "preferredDay1Hours") val preferredDay1Hours: Double?,
    @Json(name = "preferredDay2Hours") val preferredDay2Hours: Double?,
    @Json(name = "preferredDay3Hours") val preferredDay3Hours: Double?,
    @Json(name = "preferredDay4Hours") val preferredDay4Hours: Double?,
    @Json(name = "preferredDay5Hours") val preferredDay5Hours: Double?,
    @Json(name = "preferredDay6Hours") val preferredDay6Hours: Double?,

    @Json(name = "preferredDay0ShiftLength") val preferredDay0ShiftLength: Double?,
    @Json(name = "preferredDay1ShiftLength") val preferredDay1ShiftLength: Double?,
    @Json(name = "preferredDay2ShiftLength") val preferredDay2ShiftLength: Double?,
    @Json(name = "preferredDay3ShiftLength") val preferredDay3ShiftLength: Double?,
    @Json(name = "preferredDay4ShiftLength") val preferredDay4ShiftLength: Double?,
    @Json(name = "preferredDay5ShiftLength") val preferredDay5ShiftLength: Double?,
    @Json(name = "preferredDay6ShiftLength") val preferredDay6ShiftLength: Double?,


)
