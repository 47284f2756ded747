/*
 * Reads and writes UserDetails as a one-field JSON object through Moshi, handing the number itself
 * to Moshi's Int adapter. fromJson holds the value in a nullable local until the object ends and
 * then requires it. toJson throws on a null UserDetails.
 */
package com.soldavex.msm2.models.scheduleContext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<UserDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rfxPersonId")

  /**
   * javaPrimitiveType asks Moshi for the adapter of primitive int rather than boxed Integer.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "rfxPersonId")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UserDetails").append(')') }

  override fun fromJson(reader: JsonReader): UserDetails {
    // Nullable so that an absent key can be told apart from a real 0: {} ends with null and fails,
    // while {"rfxPersonId":0} yields UserDetails(0).
    var rfxPersonId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rfxPersonId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rfxPersonId",
              "rfxPersonId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so parsing
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserDetails(
        rfxPersonId = rfxPersonId ?: throw Util.missingProperty("rfxPersonId", "rfxPersonId",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rfxPersonId")
    intAdapter.toJson(writer, value_.rfxPersonId)
    writer.endObject()
  }
}
