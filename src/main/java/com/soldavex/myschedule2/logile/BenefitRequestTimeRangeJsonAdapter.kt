/*
 * Reads and writes one benefit time range as a JSON object with three integer keys. fromJson
 * collects each key into a local as it appears, in any order, and skips unknown keys. It builds
 * the value only once the object has closed. toJson always writes all three keys, and writes JSON
 * null for an unset dayNum or durationMin.
 */
package com.soldavex.myschedule2.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for BenefitRequestTimeRange, in the shape codegen gives @JsonClass(generateAdapter
 * = true). durationOffset is required; dayNum and durationMin may be absent or null.
 */
class BenefitRequestTimeRangeJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitRequestTimeRange>() {
  /**
   * selectName returns the position of a key in this list, so the order must match the when
   * branches in fromJson: 0 is dayNum, 1 is durationOffset and 2 is durationMin, while any other
   * key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dayNum", "durationOffset", "durationMin")
  /**
   * Used only for durationOffset, whose null fromJson turns into an error. The last argument is
   * the field name Moshi puts in its error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "durationOffset")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "dayNum")

  override fun toString(): String = "GeneratedJsonAdapter(BenefitRequestTimeRange)"

  override fun fromJson(reader: JsonReader): BenefitRequestTimeRange {
    var dayNum: Int? = null
    var durationOffset: Int? = null
    var durationMin: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dayNum = nullableIntAdapter.fromJson(reader)
        // A durationOffset that is present but null fails at once, and the error names the key and
        // the reader's path.
        1 -> durationOffset = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("durationOffset", "durationOffset", reader)
        2 -> durationMin = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A durationOffset that never appeared is an error only here, after the whole object has been
    // read; dayNum and durationMin simply stay null.
    return BenefitRequestTimeRange(dayNum,
        durationOffset ?: throw Util.missingProperty("durationOffset", "durationOffset", reader), durationMin)
  }

  override fun toJson(writer: JsonWriter, value_: BenefitRequestTimeRange?) {
    // Null is refused rather than written, so a nullable field of this type needs this adapter
    // wrapped with nullSafe.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("dayNum")
    nullableIntAdapter.toJson(writer, value_.dayNum)
    writer.name("durationOffset")
    intAdapter.toJson(writer, value_.durationOffset)
    writer.name("durationMin")
    nullableIntAdapter.toJson(writer, value_.durationMin)
    writer.endObject()
  }
}
