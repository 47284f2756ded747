/*
 * Converts PunchDetail to and from a JSON object keyed punchType, punchTime and orgId, using
 * Moshi's nullable Int and String adapters for the values. Reading records in a bit mask whether
 * orgId was present, then picks the plain constructor or a cached reflective one that also takes
 * the mask. Writing emits all three keys in this order.
 */
package com.soldavex.myschedule3.models.data.timesheetrequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PunchDetailJsonAdapter(moshi: Moshi) : JsonAdapter<PunchDetail>() {
  /**
   * The indices 0 to 2 that selectName returns follow this key order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("punchType", "punchTime",
      "orgId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "punchType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "punchTime")

  /**
   * Filled the first time the mask constructor is needed. Volatile makes the cached value visible
   * to other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PunchDetail>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PunchDetail)"

  override fun fromJson(reader: JsonReader): PunchDetail {
    var punchType: Int? = null
    var punchTime: String? = null
    var orgId: Int? = null
    // Starts with all bits set, and reading orgId clears bit 2: -1 and 0xfffffffb gives -5.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          punchType = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          punchTime = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          orgId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -5 means orgId was read, so every value came from the JSON. Otherwise the mask stays -1, and
    // it tells the other constructor which arguments take their defaults.
    if (mask == -5) {
      return PunchDetail(
          punchType = punchType,
          punchTime = punchTime,
          orgId = orgId
      )
    } else {
      val localConstructor: Constructor<PunchDetail>? = this.constructorRef
      return (localConstructor ?: PunchDetail::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
          punchType,
          punchTime,
          orgId,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PunchDetail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("punchType")
    nullableIntAdapter.toJson(writer, value.punchType)

    writer.name("punchTime")
    nullableStringAdapter.toJson(writer, value.punchTime)

    writer.name("orgId")
    nullableIntAdapter.toJson(writer, value.orgId)

    writer.endObject()
  }
}
