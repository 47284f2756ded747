/*
 * Moshi adapter pair for Location and its nested LocationName. fromJson walks the object key by
 * key and matches each name against a fixed option list. It keeps each known value in a local,
 * skips everything else, then builds the model. It throws JsonDataException when a required field
 * is absent or null. toJson writes the five keys back in a fixed order, and the LocationName
 * adapter follows the same pattern with one optional key.
 */
package com.soldavex.core.sharedmodels.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes a Location__c record; Id and LocationNumber_Formatted__c are required. */
class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  /**
   * selectName returns the index in this list, so the order must match the when branches 0 to 4 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Location_Number__c",
      "LocationNumber_Formatted__c", "Location_Abbreviation__c", "Location_Name_Number__r")

  /**
   * Shared by the two required fields; on a JSON null it yields null, which fromJson turns into an
   * exception.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Used only when writing; reading the number goes through nextDouble instead.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "locationNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storeNameAbbreviation")

  private val nullableLocationNameAdapter: JsonAdapter<Location.LocationName?> =
      moshi.adapter(Location.LocationName::class.java, emptySet(), "locationNameAndNumberFormatted")

  override fun toString(): String = "GeneratedJsonAdapter(Location)"

  override fun fromJson(reader: JsonReader): Location {
    var id: String? = null
    var locationNumber: Int? = null
    var locationNumberFormatted: String? = null
    var storeNameAbbreviation: String? = null
    var locationName: Location.LocationName? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null Id fails here with unexpectedNull; an absent Id fails after the loop
        // with missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        // Salesforce sends number fields as decimals (42.0); nextDouble reads either form.
        1 -> locationNumber = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Int>() else reader.nextDouble().toInt()
        2 -> locationNumberFormatted = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("locationNumberFormatted", "LocationNumber_Formatted__c", reader)
        3 -> storeNameAbbreviation = nullableStringAdapter.fromJson(reader)
        4 -> locationName = nullableLocationNameAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra fields in a record do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"Id":"a1","Location_Number__c":42.0,"LocationNumber_Formatted__c":"0042"} gives
    // Location("a1", 42, "0042", null, null); a value of 42.7 would truncate to 42.
    return Location(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        locationNumber = locationNumber,
        locationNumberFormatted = locationNumberFormatted
            ?: throw Util.missingProperty("locationNumberFormatted", "LocationNumber_Formatted__c", reader),
        storeNameAbbreviation = storeNameAbbreviation,
        locationNameAndNumberFormatted = locationName
    )
  }

  override fun toJson(writer: JsonWriter, value_: Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writing mirrors reading key for key, so fromJson can read back what this method writes.
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("Location_Number__c")
    nullableIntAdapter.toJson(writer, value_.locationNumber)
    writer.name("LocationNumber_Formatted__c")
    stringAdapter.toJson(writer, value_.locationNumberFormatted)
    writer.name("Location_Abbreviation__c")
    nullableStringAdapter.toJson(writer, value_.storeNameAbbreviation)
    writer.name("Location_Name_Number__r")
    nullableLocationNameAdapter.toJson(writer, value_.locationNameAndNumberFormatted)
    writer.endObject()
  }
}

/** Reads and writes the related record that carries a location's display name. */
class Location_LocationNameJsonAdapter(moshi: Moshi) : JsonAdapter<Location.LocationName>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(Location.LocationName)"

  override fun fromJson(reader: JsonReader): Location.LocationName {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Name may be absent or null; either way the result is LocationName(null).
        0 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Location.LocationName(name)
  }

  override fun toJson(writer: JsonWriter, value_: Location.LocationName?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
