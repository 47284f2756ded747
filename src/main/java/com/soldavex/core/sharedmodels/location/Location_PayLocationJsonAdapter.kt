package com.soldavex.core.sharedmodels.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Location_PayLocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location.PayLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(Location.PayLocation)"

  override fun fromJson(reader: JsonReader): Location.PayLocation {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Location.PayLocation(name = name)
  }

  override fun toJson(writer: JsonWriter, value_: Location.PayLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
