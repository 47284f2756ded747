/*
 * Holds one pay location read from JSON: an optional description and a required identifier.
 */
package com.soldavex.core.features.storeLocations.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayLocation(
    @Json(name="Pay_Location_Desc__c")
    val payLocationDescription: String?,
    @Json(name="Pay_Location__c")
    val payLocationId: String,
)
