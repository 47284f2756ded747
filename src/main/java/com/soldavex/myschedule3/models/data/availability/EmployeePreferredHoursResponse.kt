/*
 * Maps the JSON keys employeeId and preferredHourList to properties; the second, singular "Hour",
 * becomes preferredHoursList, a list of PreferredHoursList values.
 */
package com.soldavex.myschedule3.models.data.availability

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeePreferredHoursResponse(
    @Json(name = "employeeId")
    val employeeId: String,

    @Json(name = "preferredHourList")
    val preferredHoursList : List<PreferredHoursList>
)
