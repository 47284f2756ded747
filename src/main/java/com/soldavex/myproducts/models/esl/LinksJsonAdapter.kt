/*
 * Converts a Links value to and from a JSON object with the keys "here" and "next", both nullable
 * strings, using one String adapter obtained from Moshi. Reading tolerates missing, null and
 * unknown keys. Writing always emits both keys, and writes null where a link is absent.
 */
package com.soldavex.myproducts.models.esl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Links>() {
  /**
   * The order here fixes what selectName returns: 0 means "here" and 1 means "next".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("here", "next")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currentPageLink")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Links").append(')') }

  override fun fromJson(reader: JsonReader): Links {
    var currentPageLink: String? = null
    var nextPageLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currentPageLink = nullableStringAdapter.fromJson(reader)
        1 -> nextPageLink = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key of the
          // object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Links(
        currentPageLink = currentPageLink,
        nextPageLink = nextPageLink
    )
  }

  override fun toJson(writer: JsonWriter, value_: Links?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("here")
    nullableStringAdapter.toJson(writer, value_.currentPageLink)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.nextPageLink)
    writer.endObject()
  }
}
