/*
 * Reads and writes PostBidResponse as a JSON object with one required key, postShift, and hands
 * the nested value to the PostShift adapter taken from the given Moshi. fromJson walks the
 * object's keys, skips unknown ones, and fails when postShift is null or absent. toJson writes
 * only that key.
 */
package com.soldavex.myschedule3.repository.remote.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostBidResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostBidResponse>() {
  /**
   * selectName gives 0 for postShift and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("postShift")

  private val postShiftAdapter: JsonAdapter<PostShift> =
      moshi.adapter<PostShift>(PostShift::class.java, emptySet(), "postShiftObject")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PostBidResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): PostBidResponse {
    var postShiftObject: PostShift? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated postShift key replaces the value read before it.
        0 -> postShiftObject = postShiftAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postShiftObject", "postShift", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-key check happens only after the whole object is consumed, so {"other":1} fails
    // here, not in the loop.
    return PostBidResponse(
        postShiftObject = postShiftObject ?: throw Util.missingProperty("postShiftObject",
            "postShift", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PostBidResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("postShift")
    postShiftAdapter.toJson(writer, value_.postShiftObject)
    writer.endObject()
  }
}
