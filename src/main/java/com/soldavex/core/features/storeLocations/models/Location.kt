/*
 * Holds one store pay location as read from JSON, with each property mapped by @Json to its source
 * field name.
 */
package com.soldavex.core.features.storeLocations.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds LocationJsonAdapter for this class; the three non-null String fields must be
 * present and non-null in the JSON, while every other field may be missing or null.
 */
@JsonClass(generateAdapter = true)
data class Location(
  @Json(name = "Pay_Location__c") val payLocationId: String,
  @Json(name = "Department_Id_Qualifier__c") val departmentQualifier: String,
  @Json(name = "Pay_Location_Description__c") val payLocationDescription: String,
  @Json(name = "Customer_Friendly_Name__c") val customStoreName: String?,
  @Json(name = "Location_Abbreviation__c") val locationAbbreviation: String?,
  @Json(name = "Street_One__c") val street: String?,
  @Json(name = "City__c") val city: String?,
  @Json(name = "State__c") val state: String?,
  @Json(name = "Zip_Code__c") val zipCode: String?,
  @Json(name = "Phone_Number__c") val phoneNumber: String?,
  @Json(name = "Geolocation__Latitude__s") val latitude: Double?,
  @Json(name = "Geolocation__Longitude__s") val longitude: Double?
)
