/*
 * Models a work location as it arrives in JSON: an optional nested PayLocation, a required
 * department qualifier, and optional address, phone and coordinate fields. convertToLocation
 * copies these into a Location and flattens the nested pay location into two plain values.
 */
package com.soldavex.core.features.storeLocations.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkDayLocation(
  @Json(name = "HEB_Pay_Location__r")
  val payLocation: PayLocation?,
  @Json(name = "Department_Id_Qualifier__c")
  val departmentQualifier: String,
  @Json(name = "Customer_Friendly_Name__c")
  val customStoreName: String?,
  @Json(name = "Location_Abbreviation__c")
  val locationAbbreviation: String?,
  @Json(name = "Street_One__c")
  val street: String?,
  @Json(name = "City__c")
  val city: String?,
  @Json(name = "State__c")
  val state: String?,
  @Json(name = "Zip_Code__c")
  val zipCode: String?,
  @Json(name = "Phone_Number__c")
  val phoneNumber: String?,
  @Json(name = "Geolocation__Latitude__s")
  val latitude: Double?,
  @Json(name = "Geolocation__Longitude__s")
  val longitude: Double?
) {

  /**
   * If payLocation is null, both payLocationId and payLocationDescription become empty strings. A
   * present PayLocation with a null description also gives an empty description, while every other
   * nullable field passes through as null.
   */
  fun convertToLocation() = Location(
    payLocationId = this.payLocation?.payLocationId ?: "",
    departmentQualifier = this.departmentQualifier,
    payLocationDescription = this.payLocation?.payLocationDescription ?: "",
    customStoreName = this.customStoreName,
    locationAbbreviation = this.locationAbbreviation,
    street = this.street,
    city = this.city,
    state = this.state,
    zipCode = this.zipCode,
    phoneNumber = this.phoneNumber,
    latitude = this.latitude,
    longitude = this.longitude
  )
}
