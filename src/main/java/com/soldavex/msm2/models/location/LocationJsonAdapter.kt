/*
 * Reads and writes a Location as a JSON object with name and id keys. fromJson records in a bit
 * mask whether name was seen. It then either calls the Location constructor directly or, when name
 * was absent, invokes Kotlin's defaults constructor through reflection so that name gets its
 * empty-string default.
 */
package com.soldavex.msm2.models.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Holds the reflective constructor after the first lookup so later reads skip
   * getDeclaredConstructor. Volatile makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Location>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Location").append(')')
    }

  override fun fromJson(reader: JsonReader): Location {
    var name: String? = null
    var id: String? = null
    // All bits start set, and reading name clears bit 0. The mask therefore equals 0xfffffffe
    // exactly when name appeared, even if its value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Location(
          name = name,
          id = id ?: throw Util.missingProperty("id", "id", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    var localConstructor = this.constructorRef
    if (localConstructor == null) {
      localConstructor = Location::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    }
    // With name absent, mask0 is still -1, and its set bit 0 tells the constructor to use the
    // default. For example, {"id":"7"} gives name "" rather than null, while a missing id throws
    // before any reflective call.
    return localConstructor.newInstance(
        name,
        id ?: throw Util.missingProperty("id", "id", reader),
        mask0,
        /* DefaultConstructorMarker */ null)
  }

  override fun toJson(writer: JsonWriter, value_: Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
