/*
 * Reads and writes WfmSessionData as a JSON object holding a single authToken string, using Moshi.
 * Unknown keys are skipped while reading. A missing or null authToken fails with an exception
 * rather than producing an empty value. Writing emits exactly the one field.
 */
package com.soldavex.msm2.models.scheduleContext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WfmSessionDataJsonAdapter(moshi: Moshi) : JsonAdapter<WfmSessionData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("authToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authToken")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WfmSessionData").append(')') }

  override fun fromJson(reader: JsonReader): WfmSessionData {
    // The local stays null until the authToken key is matched, so the check after endObject can
    // detect a missing token.
    var authToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          authToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authToken",
              "authToken", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the entire value under an unrecognised key, so other fields may appear in any
          // order or with nested content.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WfmSessionData(
        authToken = authToken ?: throw Util.missingProperty("authToken", "authToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WfmSessionData?) {
    // Writing a null WfmSessionData is rejected here; callers that need JSON null must wrap the
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authToken")
    stringAdapter.toJson(writer, value_.authToken)
    writer.endObject()
  }
}
