/*
 * Converts JSON objects to and from AvailabilityItem with Moshi's streaming API. fromJson matches
 * each key against the options table and decodes its value with the String or
 * List<RequestTimeRange> adapter into locals. It builds the item only after the object closes.
 * toJson always writes startDate, endDate and timeRanges in that fixed order.
 */
package com.soldavex.myschedule3.models.data.availability

import com.soldavex.myschedule3.models.data.requests.RequestTimeRange
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AvailabilityItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvailabilityItem>() {
  /**
   * The order of these keys sets the indices 0, 1 and 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate",
      "timeRanges")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "startDate")

  private val listOfRequestTimeRangeAdapter: JsonAdapter<List<RequestTimeRange>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RequestTimeRange::class.java),
      emptySet(), "timeRanges")

  /**
   * Capacity 38 is the exact text length: 21 prefix characters, 16 for the class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AvailabilityItem").append(')') }

  override fun fromJson(reader: JsonReader): AvailabilityItem {
    var startDate: String? = null
    var endDate: String? = null
    var timeRanges: List<RequestTimeRange>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one. An explicit JSON null throws
      // at once rather than counting as missing.
      when (reader.selectName(options)) {
        0 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "startDate", reader)
        1 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
            "endDate", reader)
        2 -> timeRanges = listOfRequestTimeRangeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timeRanges", "timeRanges", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Once the object closes, any key that never appeared leaves its local null, and a
    // missing-property error is thrown.
    reader.endObject()
    return AvailabilityItem(
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        timeRanges = timeRanges ?: throw Util.missingProperty("timeRanges", "timeRanges",
            reader)
    )
  }

  /**
   * A null value is rejected; wrapping the adapter in nullSafe() lets nulls be written as JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: AvailabilityItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("timeRanges")
    listOfRequestTimeRangeAdapter.toJson(writer, value_.timeRanges)
    writer.endObject()
  }
}
