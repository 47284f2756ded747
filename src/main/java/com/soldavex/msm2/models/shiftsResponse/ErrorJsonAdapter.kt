/*
 * Reads and writes Error objects as JSON, passing every string value through one nullable String
 * adapter taken from Moshi. fromJson records which keys appeared in a bitmask. When any key is
 * missing, it calls Error's default-argument constructor so that Kotlin's empty-string defaults
 * fill the gaps. That constructor is found by reflection once and then cached.
 */
package com.soldavex.msm2.models.shiftsResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
  @Volatile
  private var constructorRef: Constructor<Error>? = null

  private val options = JsonReader.Options.of("userMessage", "systemMessage", "statusCode")

  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
      "userMessage")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Error").append(')')
  }

  override fun fromJson(reader: JsonReader): Error? {
    var userMessage: String? = null
    var systemMessage: String? = null
    var statusCode: String? = null
    // Starts with every bit set; reading userMessage, systemMessage or statusCode clears bit 0, 1
    // or 2, so any bit still set means that field needs its default.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            userMessage = nullableStringAdapter.fromJson(reader)
            mask = mask and 1.inv()
        }
        1 -> {
            systemMessage = nullableStringAdapter.fromJson(reader)
            mask = mask and 2.inv()
        }
        2 -> {
            statusCode = nullableStringAdapter.fromJson(reader)
            mask = mask and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three fields were present, so no defaults are needed
    if (mask == 0xfffffff8.toInt()) {
      return Error(
          userMessage = userMessage,
          systemMessage = systemMessage,
          statusCode = statusCode
      )
    }

    // Example: if only userMessage is present, mask is -2, and bits 1 and 2 tell this constructor
    // to use "" for the other two fields. An explicit JSON null still clears its bit, so that
    // field stays null.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        (Error::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it })
    return localConstructor.newInstance(
        userMessage,
        systemMessage,
        statusCode,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Error?) {
    // A null Error cannot be written directly; callers that want null output must wrap the adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("userMessage")
    nullableStringAdapter.toJson(writer, value.userMessage)

    writer.name("systemMessage")
    nullableStringAdapter.toJson(writer, value.systemMessage)

    writer.name("statusCode")
    nullableStringAdapter.toJson(writer, value.statusCode)

    writer.endObject()
  }
}
