/*
 * Converts PostShiftRequest to and from a JSON object with keys employeeId, transitionScheduleId
 * and freeTextReason. It holds a non-null string adapter, an int adapter and a nullable string
 * adapter. fromJson fills one local per key, skips unknown keys, and builds the request only after
 * the object ends. The first two keys must be present and non-null, while freeTextReason may be
 * null or absent. toJson always writes all three keys in that order.
 */
package com.soldavex.myschedule3.repository.remote.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostShiftRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostShiftRequest>() {
  /**
   * Key positions 0, 1 and 2 select the branches in fromJson, so their order must match the when
   * cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("employeeId",
      "transitionScheduleId", "freeTextReason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "employeeId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "transitionScheduleId")

  /**
   * A separate nullable adapter lets freeTextReason accept a JSON null, which the non-null
   * stringAdapter would reject.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "comment")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PostShiftRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): PostShiftRequest {
    var employeeId: String? = null
    var transitionScheduleId: Int? = null
    var comment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> employeeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("employeeId", "employeeId", reader)
        1 -> transitionScheduleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transitionScheduleId", "transitionScheduleId", reader)
        // Null or absent both leave comment null, so {"employeeId":"a","transitionScheduleId":3}
        // yields comment = null.
        2 -> comment = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only employeeId and transitionScheduleId are checked here. For {"employeeId":"a"}
    // transitionScheduleId is null, and missingProperty throws.
    return PostShiftRequest(
        employeeId = employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
        transitionScheduleId = transitionScheduleId ?: throw Util.missingProperty("transitionScheduleId",
            "transitionScheduleId", reader),
        comment = comment
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PostShiftRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("employeeId")
    stringAdapter.toJson(writer, value_.employeeId)
    writer.name("transitionScheduleId")
    intAdapter.toJson(writer, value_.transitionScheduleId)
    writer.name("freeTextReason")
    // The key is written even when comment is null, and the nullable adapter writes that null
    // value.
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }
}
