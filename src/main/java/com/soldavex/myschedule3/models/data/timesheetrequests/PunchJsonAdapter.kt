/*
 * Converts Punch to and from a JSON object keyed roundedPunchTime, punchTypeId and punchType,
 * reading each value with a Moshi nullable String or Int adapter. Keys missing from the input
 * leave their field null, unknown keys are skipped, and writing emits all three keys in order.
 */
package com.soldavex.myschedule3.models.data.timesheetrequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PunchJsonAdapter(moshi: Moshi) : JsonAdapter<Punch>() {
  private val options: JsonReader.Options = JsonReader.Options.of("roundedPunchTime", "punchTypeId",
      "punchType")

  /**
   * Used for both roundedPunchTime and punchType.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "roundedPunchTime")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "punchTypeId")

  override fun toString(): String = "GeneratedJsonAdapter(Punch)"

  override fun fromJson(reader: JsonReader): Punch {
    var roundedPunchTime: String? = null
    var punchTypeId: Int? = null
    var punchType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and JSON null gives null.
      when (reader.selectName(options)) {
        0 -> {
          roundedPunchTime = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          punchTypeId = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          punchType = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No value is required, so {} yields a Punch with all three values null.
    return Punch(
        roundedPunchTime = roundedPunchTime,
        punchTypeId = punchTypeId,
        punchType = punchType
    )
  }

  override fun toJson(writer: JsonWriter, value: Punch?) {
    // Null values must go through a nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roundedPunchTime")
    nullableStringAdapter.toJson(writer, value.roundedPunchTime)

    writer.name("punchTypeId")
    nullableIntAdapter.toJson(writer, value.punchTypeId)

    writer.name("punchType")
    nullableStringAdapter.toJson(writer, value.punchType)

    writer.endObject()
  }
}
