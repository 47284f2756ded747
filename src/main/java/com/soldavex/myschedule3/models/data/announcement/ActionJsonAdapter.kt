/*
 * Converts Action to and from JSON with Moshi. fromJson walks the object's keys, matches each
 * against a fixed options list and fills local variables. It then builds the Action from them.
 * toJson writes both fields back under the same key names. One nullable string adapter serves both
 * fields, so a missing or null field becomes null rather than an error.
 */
package com.soldavex.myschedule3.models.data.announcement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [com.soldavex.myschedule3.models.data.announcement.Action]
 */
@Suppress("unused")
class ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {
  /**
   * selectName returns 0 for "buttonText" and 1 for "url", so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buttonText", "url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "buttonText")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Action").append(')') }

  /**
   * Unknown keys give -1 and are skipped along with their values. For example,
   * {"buttonText":"Open","extra":1} yields Action("Open", null).
   */
  override fun fromJson(reader: JsonReader): Action {
    reader.beginObject()
    var buttonText: String? = null
    var url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> buttonText = nullableStringAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Action(
        buttonText = buttonText,
        url = url
    )
  }

  /**
   * A null Action is rejected here, while null fields inside a non-null Action go to the nullable
   * string adapter.
   */
  override fun toJson(writer: JsonWriter, value_: Action?) {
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
