/*
 * Describes one product return trip as an immutable value exchanged as JSON; each property maps to
 * a differently named JSON key and has a default used when that key is absent.
 */
package com.soldavex.returntool.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductReturnTripLogEntry(
    val id : Int = 0,
    @Json(name = "Name") val name : String = "",
    @Json(name = "Start_Timestamp__c") val startTime : String = "",
    @Json(name = "End_Timstamp__c") val endTime : String = "",
    @Json(name = "Location__c") val location : String = "",
    @Json(name = "Products_Scanned__c") val scannedItemsAmount : Int = 0,
    @Json(name = "Products_Shelved__c") val shelvedItemsAmount : Int = 0,
    @Json(name = "Scanning_Rate__c") val scanningRate : Float = 0.0F,
    @Json(name = "Shelving_Rate__c") val shelvingRate : Float = 0.0F,
    @Json(name = "Total_Trip_Rate__c") val totalTripRate : Float = 0.0F,
    @Json(name = "Total_Scanning_Time__c") val totalScanTime : Int = 0,
    @Json(name = "Total_Shelving_Time__c") val totalShelveTime : Int = 0,
    @Json(name = "Total_Trip_Time__c") val totalTripTime : Int = 0
)
