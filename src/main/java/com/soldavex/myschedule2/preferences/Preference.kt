/*
 * Holds one schedule preference record: a required Id, an optional schedule value, and optional
 * maximum and minimum hour limits.
 */
package com.soldavex.myschedule2.preferences

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Preference(
    @Json(name = "Id") val id : String,
    @Json(name = "Schedule__c") val schedule : String?,
    @Json(name = "Max_Hours_Preference__c") val maxHoursPreference : Int?,
    @Json(name = "Min_Hours_Preference__c") val minHoursPreference : Int?,
)
