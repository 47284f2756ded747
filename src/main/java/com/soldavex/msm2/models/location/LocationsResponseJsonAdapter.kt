/*
 * Reads and writes a LocationsResponse using only its locations key. Every other key is skipped on
 * input, and nothing else is written. Each list element is handled by the adapter Moshi supplies
 * for Location.
 */
package com.soldavex.msm2.models.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class LocationsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("locations")

  private val nullableListOfLocationAdapter: JsonAdapter<List<Location>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Location::class.java), emptySet(),
      "locations")

  /**
   * Capacity 39 matches the text built: 21 prefix characters, 17 for LocationsResponse and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LocationsResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): LocationsResponse {
    var locations: List<Location>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and a JSON null both leave locations null, while an empty array gives an
        // empty list.
        0 -> locations = nullableListOfLocationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LocationsResponse(
        locations = locations
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocationsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locations")
    nullableListOfLocationAdapter.toJson(writer, value_.locations)
    writer.endObject()
  }
}
