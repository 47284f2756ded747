package com.soldavex.core.sharedmodels.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("Location_Number_Padded__c", "HEB_Pay_Location__r")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "locationNumberFormatted")

  private val nullablePayLocationAdapter: JsonAdapter<Location.PayLocation?> =
      moshi.adapter(Location.PayLocation::class.java, emptySet(), "locationNameAndNumberFormatted")

  override fun toString(): String = "GeneratedJsonAdapter(Location)"

  override fun fromJson(reader: JsonReader): Location {
    var locationNumberFormatted: String? = null
    var locationNameAndNumberFormatted: Location.PayLocation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> locationNumberFormatted = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("locationNumberFormatted", "Location_Number_Padded__c", reader)
        1 -> locationNameAndNumberFormatted = nullablePayLocationAdapter.fromJson(reader)
        -1 -> {
          // Unknown names (the record's attributes, Id, ...) are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Location(
        locationNumberFormatted = locationNumberFormatted
            ?: throw Util.missingProperty("locationNumberFormatted", "Location_Number_Padded__c", reader),
        locationNameAndNumberFormatted = locationNameAndNumberFormatted,
    )
  }

  override fun toJson(writer: JsonWriter, value_: Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Location_Number_Padded__c")
    stringAdapter.toJson(writer, value_.locationNumberFormatted)
    writer.name("HEB_Pay_Location__r")
    nullablePayLocationAdapter.toJson(writer, value_.locationNameAndNumberFormatted)
    writer.endObject()
  }
}
