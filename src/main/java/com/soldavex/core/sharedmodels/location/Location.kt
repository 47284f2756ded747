package com.soldavex.core.sharedmodels.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A store of the Salesforce store list (`HEB_Location__c` records): its zero-padded number and its
 * pay location, whose name reads as the store's name and number.
 */
@JsonClass(generateAdapter = true)
data class Location(
    @Json(name = "Location_Number_Padded__c") val locationNumberFormatted: String,
    @Json(name = "HEB_Pay_Location__r") val locationNameAndNumberFormatted: PayLocation? = null,
) {
    // The store number without its padding; null when it is not a number
    val locationNumber: Int?
        get() = locationNumberFormatted.toIntOrNull()

    @JsonClass(generateAdapter = true)
    data class PayLocation(@Json(name = "Name") val name: String?)
}
