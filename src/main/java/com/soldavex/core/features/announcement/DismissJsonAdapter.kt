/*
 * Reads and writes Dismiss as a JSON object with a single buttonText field, handing the string
 * value to Moshi's String adapter. fromJson walks the object once. It keeps the last buttonText it
 * sees and skips every other name along with its value.
 */
package com.soldavex.core.features.announcement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DismissJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Dismiss>() {
  /**
   * selectName returns 0 for buttonText and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buttonText")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "buttonText")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Dismiss").append(')')
    }

  override fun fromJson(reader: JsonReader): Dismiss {
    var buttonText_: String? = null

    reader.beginObject()
    // An object with no buttonText key yields Dismiss(null) rather than an error.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> buttonText_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return Dismiss(
        buttonText = buttonText_)
  }

  override fun toJson(writer: JsonWriter, value: Dismiss?) {
    // Writing a null Dismiss is rejected here. Callers must wrap the adapter with nullSafe() to
    // allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("buttonText")
    nullableStringAdapter.toJson(writer, value.buttonText)

    writer.endObject()
  }
}
