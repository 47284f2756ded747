/*
 * Moshi-generated model for a store location, mapping the JSON fields Id,
 * LocationNumber_Formatted__c and Location_Name__c to properties.
 */
package com.soldavex.myschedule2.legacy.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserTimecardLocation(
    @Json(name = "Id") val id: String,
    @Json(name = "LocationNumber_Formatted__c") val locationNumberFormatted: String,
    @Json(name = "Location_Name__c") val locationName: String
)
