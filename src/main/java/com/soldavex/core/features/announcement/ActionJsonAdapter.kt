/*
 * Reads and writes an Action as a JSON object with the keys buttonText and url, using one nullable
 * string adapter taken from the given Moshi for both. fromJson accepts the keys in any order,
 * skips unknown ones and leaves absent keys null, while toJson always emits buttonText before url.
 */
package com.soldavex.core.features.announcement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Action>() {
  private val options: JsonReader.Options = JsonReader.Options.of("buttonText",
      "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "buttonText")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Action").append(')') }

  override fun fromJson(reader: JsonReader): Action {
    reader.beginObject()
    var buttonText: String? = null
    var url: String? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0 means buttonText, 1 means url and -1
      // means any other name.
      when (reader.selectName(options)) {
        0 -> buttonText = nullableStringAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Action(
        buttonText = buttonText,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: Action?) {
    // A null Action itself is rejected here; null fields inside a non-null Action are passed on to
    // the string adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttonText")
    nullableStringAdapter.toJson(writer, value_.buttonText)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
