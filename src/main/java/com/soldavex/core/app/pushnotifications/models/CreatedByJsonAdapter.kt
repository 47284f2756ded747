/*
 * Turns a JSON object such as {"Name": "..."} into a CreatedBy and back, using only the Name key.
 * fromJson walks the object's keys once and keeps the last Name it sees. It skips every other key
 * together with its value, and builds the object only after the closing brace. toJson always
 * writes exactly one Name entry.
 */
package com.soldavex.core.app.pushnotifications.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes a CreatedBy object; its Name is required. */
class CreatedByJsonAdapter(moshi: Moshi) : JsonAdapter<CreatedBy>() {
  /**
   * A key's position in this list is the number selectName returns, so branch 0 in fromJson means
   * Name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdByName")

  override fun toString(): String = "GeneratedJsonAdapter(CreatedBy)"

  override fun fromJson(reader: JsonReader): CreatedBy {
    var createdByName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> createdByName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("createdByName", "Name", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreatedBy(createdByName ?: throw Util.missingProperty("createdByName", "Name", reader))
  }

  override fun toJson(writer: JsonWriter, value_: CreatedBy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    stringAdapter.toJson(writer, value_.createdByName)
    writer.endObject()
  }
}
