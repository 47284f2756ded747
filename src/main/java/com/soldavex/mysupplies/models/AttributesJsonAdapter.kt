/*
 * Converts Attributes to and from a two-key JSON object. Values are read into a small array
 * indexed by selectName position, and the constructor is called once the object ends. A JSON null
 * fails immediately, and an absent key fails after the closing brace. Unknown keys are skipped.
 */
package com.soldavex.mysupplies.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes a record's "attributes": "type" and "url", both required and non-null. */
class AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<Attributes>() {
  /**
   * Index 0 is "type" and 1 is "url", which fixes the slots of the values array in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url")

  /**
   * Both keys are strings, so this one adapter reads and writes both of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  override fun toString(): String = "GeneratedJsonAdapter(Attributes)"

  override fun fromJson(reader: JsonReader): Attributes {
    val values = arrayOfNulls<String>(2)
    reader.beginObject()
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      if (index == -1) {
        reader.skipName()
        reader.skipValue()
      } else {
        // options.strings() supplies both the property name and the JSON key for the error. This
        // works only because each property is named exactly like its key.
        values[index] = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(options.strings()[index], options.strings()[index], reader)
      }
    }
    reader.endObject()
    // For example, {"type":"T"} throws missingProperty for url, while {"type":"T","url":null}
    // already failed inside the loop with unexpectedNull.
    return Attributes(
      type = values[0] ?: throw Util.missingProperty("type", "type", reader),
      url = values[1] ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
