/*
 * Converts UserTimecardLocation to and from a JSON object with three string keys. Reading matches
 * each key by its index in options, rejects explicit nulls, skips unknown keys and builds the
 * object only after the closing brace, once all three values are present. Writing emits the same
 * three keys in a fixed order.
 */
package com.soldavex.myschedule2.legacy.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTimecardLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserTimecardLocation>() {
  /**
   * The order here sets the indices fromJson matches on: 0 is "Id", 1 the formatted number, 2 the
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id",
      "LocationNumber_Formatted__c", "Location_Name__c")

  /**
   * One String adapter serves all three fields; "id" is only the field name passed to the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * 42 is just the initial builder capacity.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(")
    append("UserTimecardLocation")
    append(')')
  }

  override fun fromJson(reader: JsonReader): UserTimecardLocation {
    var id: String? = null
    var locationNumberFormatted: String? = null
    var locationName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once instead of counting as absent.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> locationNumberFormatted = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("locationNumberFormatted",
            "LocationNumber_Formatted__c", reader)
        2 -> locationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationName",
            "Location_Name__c", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next selectName would read the
          // stray value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null; an object holding only "Id" fails with
    // missingProperty for locationNumberFormatted.
    return UserTimecardLocation(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        locationNumberFormatted = locationNumberFormatted ?: throw Util.missingProperty("locationNumberFormatted",
            "LocationNumber_Formatted__c", reader),
        locationName = locationName ?: throw Util.missingProperty("locationName", "Location_Name__c",
            reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: UserTimecardLocation?) {
    if (value_ == null) {
      // Only non-null values are written; a nullSafe() wrapper is needed to emit JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("LocationNumber_Formatted__c")
    stringAdapter.toJson(writer, value_.locationNumberFormatted)
    writer.name("Location_Name__c")
    stringAdapter.toJson(writer, value_.locationName)
    writer.endObject()
  }
}
