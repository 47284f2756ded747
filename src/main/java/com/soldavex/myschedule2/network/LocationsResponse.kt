/*
 * Holds a location's name and padded number; each is nullable and defaults to empty when its key
 * is absent.
 */
package com.soldavex.myschedule2.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationsResponse(
    @Json(name = "Location_Name__c")
    val storeInfo: String? = "",
    @Json(name = "Location_Number_Padded__c")
    val storeNumber: String? = ""
)
