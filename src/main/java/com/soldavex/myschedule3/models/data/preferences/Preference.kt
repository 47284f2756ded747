package com.soldavex.myschedule3.models.data.preferences

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Class for storing an employee's desired max and min weekly working hours as well
 * as storing their unique id and schedule
 */
@JsonClass(generateAdapter = true)
data class Preference (
    @Json(name = "Id")
    val id: String,
    @Json(name = "Schedule__c")
    val schedule: String?,
    @Json(name = "Max_Hours_Preference__c")
    val maxHoursPreference: Int?,
    @Json(name = "Min_Hours_Preference__c")
    val minHoursPreference: Int?
)
