/*
 * Converts ShiftTask to and from JSON objects through Moshi's streaming reader and writer. Each
 * field goes to an Int or String adapter taken from the supplied Moshi at construction. Reading
 * collects fields in any order and builds the object only once both are present.
 */
package com.soldavex.msm2.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShiftTaskJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShiftTask>() {
  /**
   * Index order matters: selectName returns 0 for id and 1 for name, which matches the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ShiftTask").append(')')
    }

  /**
   * A JSON null for either field throws at once. An absent key throws only after the whole object
   * is read, so {"name":"x"} fails on the missing id once endObject has run.
   */
  override fun fromJson(reader: JsonReader): ShiftTask {
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShiftTask(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShiftTask?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes both keys, id first then name, whatever order they were read in.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
