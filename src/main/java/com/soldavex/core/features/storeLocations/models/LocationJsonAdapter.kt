/*
 * Converts Location to and from JSON for Moshi, using the same field names as Location's @Json
 * annotations. fromJson walks the object once, matching each key by its index in options to fill a
 * local variable, and then builds Location after the object closes. toJson writes all twelve
 * fields in that same order. Three delegate adapters, taken from the Moshi instance at
 * construction, read and write the String and Double values.
 */
package com.soldavex.core.features.storeLocations.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  /**
   * The order of these names fixes the index that selectName returns, so the when branches in
   * fromJson must stay in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "Pay_Location__c",
      "Department_Id_Qualifier__c",
      "Pay_Location_Description__c",
      "Customer_Friendly_Name__c",
      "Location_Abbreviation__c",
      "Street_One__c",
      "City__c",
      "State__c",
      "Zip_Code__c",
      "Phone_Number__c",
      "Geolocation__Latitude__s",
      "Geolocation__Longitude__s")

  /**
   * Serves the three required fields; a JSON null read through it is turned into an error by the
   * caller.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "payLocationId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "customStoreName")

  /**
   * javaObjectType asks for the boxed Double, so a JSON null can be held.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Location").append(')')
  }

  override fun toJson(writer: JsonWriter, value: Location?) {
    // A null Location is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Pay_Location__c")
    stringAdapter.toJson(writer, value.payLocationId)
    writer.name("Department_Id_Qualifier__c")
    stringAdapter.toJson(writer, value.departmentQualifier)
    writer.name("Pay_Location_Description__c")
    stringAdapter.toJson(writer, value.payLocationDescription)
    writer.name("Customer_Friendly_Name__c")
    nullableStringAdapter.toJson(writer, value.customStoreName)
    writer.name("Location_Abbreviation__c")
    nullableStringAdapter.toJson(writer, value.locationAbbreviation)
    writer.name("Street_One__c")
    nullableStringAdapter.toJson(writer, value.street)
    writer.name("City__c")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("State__c")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("Zip_Code__c")
    nullableStringAdapter.toJson(writer, value.zipCode)
    writer.name("Phone_Number__c")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("Geolocation__Latitude__s")
    nullableDoubleAdapter.toJson(writer, value.latitude)
    writer.name("Geolocation__Longitude__s")
    nullableDoubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }

  /**
   * Keys may arrive in any order and may repeat; a later occurrence overwrites an earlier one.
   */
  override fun fromJson(reader: JsonReader): Location {
    // Every field starts as null, so after the loop a key that never appeared can be told apart.
    var payLocationId: String? = null
    var departmentQualifier: String? = null
    var payLocationDescription: String? = null
    var customStoreName: String? = null
    var locationAbbreviation: String? = null
    var street: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    var phoneNumber: String? = null
    var latitude: Double? = null
    var longitude: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with a null value fails here at once, while a key absent altogether
          // fails only at construction below.
          payLocationId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("payLocationId", "Pay_Location__c", reader)
        }
        1 -> {
          departmentQualifier = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("departmentQualifier", "Department_Id_Qualifier__c",
                  reader)
        }
        2 -> {
          payLocationDescription = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("payLocationDescription", "Pay_Location_Description__c",
                  reader)
        }
        3 -> customStoreName = nullableStringAdapter.fromJson(reader)
        4 -> locationAbbreviation = nullableStringAdapter.fromJson(reader)
        5 -> street = nullableStringAdapter.fromJson(reader)
        6 -> city = nullableStringAdapter.fromJson(reader)
        7 -> state = nullableStringAdapter.fromJson(reader)
        8 -> zipCode = nullableStringAdapter.fromJson(reader)
        9 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        10 -> latitude = nullableDoubleAdapter.fromJson(reader)
        11 -> longitude = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A required field still null here never appeared in the object, so a missing-property error
    // is thrown; optional fields simply stay null.
    return Location(
        payLocationId
            ?: throw Util.missingProperty("payLocationId", "Pay_Location__c", reader),
        departmentQualifier
            ?: throw Util.missingProperty("departmentQualifier", "Department_Id_Qualifier__c",
                reader),
        payLocationDescription
            ?: throw Util.missingProperty("payLocationDescription", "Pay_Location_Description__c",
                reader),
        customStoreName, locationAbbreviation, street, city, state, zipCode, phoneNumber, latitude,
        longitude)
  }
}
