/*
 * Reads and writes AvailabilityList with Moshi. The single availabilityList array goes to a
 * List<AvailabilityItem> adapter, which uses the AvailabilityItem adapter for each element. Any
 * other key is skipped along with its value.
 */
package com.soldavex.myschedule3.models.data.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AvailabilityListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvailabilityList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("availabilityList")

  private val listOfAvailabilityItemAdapter: JsonAdapter<List<AvailabilityItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AvailabilityItem::class.java),
      emptySet(), "availabilityList")

  /**
   * Capacity 38 equals the text length: 21 prefix characters, 16 for the class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AvailabilityList").append(')') }

  override fun fromJson(reader: JsonReader): AvailabilityList {
    var availabilityList: List<AvailabilityItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is the only known key. If it appears twice, the last array wins, and a null array
      // throws at once.
      when (reader.selectName(options)) {
        0 -> availabilityList = listOfAvailabilityItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("availabilityList", "availabilityList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without availabilityList, such as {}, fails here with a missing-property error.
    return AvailabilityList(
        availabilityList = availabilityList ?: throw Util.missingProperty("availabilityList",
            "availabilityList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AvailabilityList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availabilityList")
    listOfAvailabilityItemAdapter.toJson(writer, value_.availabilityList)
    writer.endObject()
  }
}
