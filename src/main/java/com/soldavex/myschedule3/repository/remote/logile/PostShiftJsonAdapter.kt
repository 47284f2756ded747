/*
 * Reads and writes PostShift as a JSON object whose only key is hasBid. fromJson collects hasBid
 * while skipping other keys, throws if its value is null, and after endObject throws if it never
 * appeared. toJson rejects a null PostShift and writes hasBid through the boolean adapter.
 */
package com.soldavex.myschedule3.repository.remote.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostShiftJsonAdapter(moshi: Moshi) : JsonAdapter<PostShift>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hasBid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "hasBid")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PostShift").append(')')
  }

  public override fun fromJson(reader: JsonReader): PostShift {
    var hasBid: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once rather than leaving hasBid unset.
        0 -> hasBid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasBid", "hasBid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} hasBid is still null, so missingProperty throws.
    return PostShift(
        hasBid = hasBid ?: throw Util.missingProperty("hasBid", "hasBid", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PostShift?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasBid")
    booleanAdapter.toJson(writer, value_.hasBid)
    writer.endObject()
  }
}
