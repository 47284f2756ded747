/*
 * Converts CancelRequestResponse to and from JSON for Moshi, reading only the requestStatus key
 * and skipping all others. fromJson records in a bit mask whether requestStatus appeared. When it
 * did, fromJson calls the primary constructor directly; otherwise it uses the defaults-aware
 * constructor, looked up by reflection and kept in constructorRef. toJson always writes the
 * requestStatus key, even when it is null.
 */
package com.soldavex.myschedule3.repository.remote.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CancelRequestResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CancelRequestResponse>() {
  /**
   * Index 0 maps to requestStatus; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestStatus")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "requestStatus")

  @Volatile
  private var constructorRef: Constructor<CancelRequestResponse>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CancelRequestResponse").append(')') }

  override fun fromJson(reader: JsonReader): CancelRequestResponse {
    var requestStatus: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // requestStatus
          requestStatus = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 marks requestStatus as present, even when its JSON value was null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters default value
      return CancelRequestResponse(
          requestStatus = requestStatus
      )
    }
    // Reached only when requestStatus was absent, so bit 0 stays set and the constructor applies
    // the parameter's default. The lookup result is cached in the volatile field, so reflection
    // normally runs once per adapter.
    val localConstructor: Constructor<CancelRequestResponse> = this.constructorRef ?:
        CancelRequestResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        requestStatus,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CancelRequestResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestStatus")
    nullableStringAdapter.toJson(writer, value_.requestStatus)
    writer.endObject()
  }
}
