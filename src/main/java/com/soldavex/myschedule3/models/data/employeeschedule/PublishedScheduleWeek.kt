/*
 * Holds a published schedule week's start date, read by a Moshi-generated adapter from the JSON
 * key weekDate and kept as an unparsed string.
 */
package com.soldavex.myschedule3.models.data.employeeschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishedScheduleWeek(

    /** Start date of the week. */
    @Json(name = "weekDate") val startWeekDate: String
)
