/*
 * Converts WorkDayLocation to and from a JSON object with Moshi. fromJson matches each name
 * against an eleven-entry table and stores each match in a local variable. It skips unknown names
 * together with their values, then builds the object after endObject. Input order therefore does
 * not matter, and when a name repeats, the later value replaces the earlier one. Only
 * departmentQualifier is required. toJson always writes all eleven names in table order and writes
 * null for absent values.
 */
package com.soldavex.core.features.storeLocations.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WorkDayLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WorkDayLocation>() {
  /**
   * Table position sets the indices 0 to 10 used in fromJson, so inserting or reordering a name
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("HEB_Pay_Location__r",
      "Department_Id_Qualifier__c", "Customer_Friendly_Name__c", "Location_Abbreviation__c",
      "Street_One__c", "City__c", "State__c", "Zip_Code__c", "Phone_Number__c",
      "Geolocation__Latitude__s", "Geolocation__Longitude__s")

  private val nullablePayLocationAdapter: JsonAdapter<PayLocation?> = moshi.adapter(PayLocation::class.java, emptySet(),
      "payLocation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "departmentQualifier")

  /**
   * This one adapter serves all seven nullable string fields, even though it is requested under
   * the name customStoreName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "customStoreName")

  /**
   * Also reused for longitude.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.java,
      emptySet(), "latitude")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("WorkDayLocation").append(')') }

  override fun fromJson(reader: JsonReader): WorkDayLocation {
    var payLocation: PayLocation? = null
    var departmentQualifier: String? = null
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
        0 -> payLocation = nullablePayLocationAdapter.fromJson(reader)
        // A departmentQualifier that is present but null fails here, while one that is absent
        // fails later, at construction.
        1 -> departmentQualifier = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("departmentQualifier", "Department_Id_Qualifier__c", reader)
        2 -> customStoreName = nullableStringAdapter.fromJson(reader)
        3 -> locationAbbreviation = nullableStringAdapter.fromJson(reader)
        4 -> street = nullableStringAdapter.fromJson(reader)
        5 -> city = nullableStringAdapter.fromJson(reader)
        6 -> state = nullableStringAdapter.fromJson(reader)
        7 -> zipCode = nullableStringAdapter.fromJson(reader)
        8 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        // Latitude and longitude are read independently, so one can be set while the other stays
        // null.
        9 -> latitude = nullableDoubleAdapter.fromJson(reader)
        10 -> longitude = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any nullable field whose name never appeared in the input is still null at this point.
    return WorkDayLocation(
        payLocation = payLocation,
        departmentQualifier = departmentQualifier ?: throw
            Util.missingProperty("departmentQualifier", "Department_Id_Qualifier__c", reader),
        customStoreName = customStoreName,
        locationAbbreviation = locationAbbreviation,
        street = street,
        city = city,
        state = state,
        zipCode = zipCode,
        phoneNumber = phoneNumber,
        latitude = latitude,
        longitude = longitude
    )
  }

  override fun toJson(writer: JsonWriter, value_: WorkDayLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The written names mirror the options table, so output from toJson reads back into the same
    // fields through fromJson.
    writer.name("HEB_Pay_Location__r")
    nullablePayLocationAdapter.toJson(writer, value_.payLocation)
    writer.name("Department_Id_Qualifier__c")
    // departmentQualifier is non-null in the model, so the plain string adapter is used with no
    // null handling.
    stringAdapter.toJson(writer, value_.departmentQualifier)
    writer.name("Customer_Friendly_Name__c")
    nullableStringAdapter.toJson(writer, value_.customStoreName)
    writer.name("Location_Abbreviation__c")
    nullableStringAdapter.toJson(writer, value_.locationAbbreviation)
    writer.name("Street_One__c")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("City__c")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("State__c")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("Zip_Code__c")
    nullableStringAdapter.toJson(writer, value_.zipCode)
    writer.name("Phone_Number__c")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("Geolocation__Latitude__s")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("Geolocation__Longitude__s")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
