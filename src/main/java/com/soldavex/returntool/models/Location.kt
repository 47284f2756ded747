package com.soldavex.returntool.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents store location details in the return tool.
 */
@JsonClass(generateAdapter = true)
data class Location(
    @Json(name = "Id")
    val id: String,
    @Json(name = "Location_Name__c")
    val locationName: String,
    @Json(name = "LocationNumber_Formatted__c")
    val locationNumberFormatted: String
)
