/*
 * Reads and writes one Logile request time range: a required integer dayNum plus optional integer
 * offsets and durations and optional string day, time and modification fields. fromJson files each
 * value under its key's index in one of two scratch arrays. It builds the object only after the
 * JSON object closes. toJson writes every key in the same fixed order, writing JSON null for unset
 * ones.
 */
package com.soldavex.myschedule2.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for RequestTimeRange, in the shape codegen gives @JsonClass(generateAdapter = true)
 * (looked up by name). dayNum is required; every other key may be absent or null.
 */
class RequestTimeRangeJsonAdapter(moshi: Moshi) : JsonAdapter<RequestTimeRange>() {
  /**
   * The index of each name here is also the slot it uses in the ints or strings array of fromJson.
   * Reordering this list means changing the when branches and the constructor call as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dayNum", "startOffset",
      "endOffset", "day", "startTime", "endTime", "durationOffset", "durationMin", "lastModified")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "dayNum")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "startOffset")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "day")

  override fun toString(): String = "GeneratedJsonAdapter(RequestTimeRange)"

  override fun fromJson(reader: JsonReader): RequestTimeRange {
    var dayNum: Int? = null
    // Both arrays cover all nine key indices, so the selectName result can address a slot
    // directly; slot 0 and the slots of the other type stay unused. For example, startOffset
    // (index 1) lands in ints[1] and lastModified (index 8) lands in strings[8].
    val ints = arrayOfNulls<Int>(9)
    val strings = arrayOfNulls<String>(9)
    reader.beginObject()
    while (reader.hasNext()) {
      when (val index = reader.selectName(options)) {
        // A dayNum that is present but null fails here; an absent dayNum fails only after
        // endObject.
        0 -> dayNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayNum", "dayNum", reader)
        // A repeated key overwrites its slot, so the last occurrence wins.
        1, 2, 6, 7 -> ints[index] = nullableIntAdapter.fromJson(reader)
        3, 4, 5, 8 -> strings[index] = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          // skipValue also skips a nested object or array, so extra fields of any shape are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RequestTimeRange(
        dayNum = dayNum ?: throw Util.missingProperty("dayNum", "dayNum", reader),
        startOffset = ints[1], endOffset = ints[2], day = strings[3], startTime = strings[4],
        endTime = strings[5], durationOffset = ints[6], durationMin = ints[7], lastModified = strings[8]
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestTimeRange?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("dayNum")
    intAdapter.toJson(writer, value_.dayNum)
    // The pairs keep the key order of options, and each group goes through the adapter for its
    // value type.
    listOf("startOffset" to value_.startOffset, "endOffset" to value_.endOffset).forEach { (name, value) ->
      writer.name(name)
      nullableIntAdapter.toJson(writer, value)
    }
    listOf("day" to value_.day, "startTime" to value_.startTime, "endTime" to value_.endTime).forEach { (name, value) ->
      writer.name(name)
      nullableStringAdapter.toJson(writer, value)
    }
    listOf("durationOffset" to value_.durationOffset, "durationMin" to value_.durationMin).forEach { (name, value) ->
      writer.name(name)
      nullableIntAdapter.toJson(writer, value)
    }
    writer.name("lastModified")
    nullableStringAdapter.toJson(writer, value_.lastModified)
    writer.endObject()
  }
}
