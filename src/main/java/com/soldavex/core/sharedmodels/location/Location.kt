/*
 * Moshi model of one store row returned by the SOQL query kept in its companion; id and the
 * formatted number are required, and the other fields may be null.
 */
package com.soldavex.core.sharedmodels.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A store (Location__c record) a partner can pick: its number, formatted ("0042"), its short
 * name, and the record holding its display name ("Store name #42").
 */
@JsonClass(generateAdapter = true)
data class Location(
    @Json(name = "Id") val id: String,
    @Json(name = "Location_Number__c") val locationNumber: Int?,
    @Json(name = "LocationNumber_Formatted__c") val locationNumberFormatted: String,
    @Json(name = "Location_Abbreviation__c") val storeNameAbbreviation: String?,
    @Json(name = "Location_Name_Number__r") val locationNameAndNumberFormatted: LocationName?
) {
    /** The related record that carries a location's display name. */
    @JsonClass(generateAdapter = true)
    data class LocationName(@Json(name = "Name") val name: String?)

    companion object {
        /** Open, active stores, by number. */
        const val SOQL = "SELECT Id, Location_Number__c, LocationNumber_Formatted__c, Location_Abbreviation__c, " +
            "Location_Name_Number__r.Name FROM Location__c WHERE Active__c = true AND Is_Store_Closed__c = false " +
            "AND Location_Type_Code__c = 'S' ORDER BY Location_Number__c"
    }
}
