/*
 * Reads and writes a PicklistEntry as a JSON object with "label" and "value" keys. fromJson
 * records in a bitmask which keys appeared. When both appear, it calls the constructor directly.
 * Otherwise it calls Kotlin's default-argument constructor through reflection, so absent keys take
 * their empty-string defaults. That reflected constructor is looked up once and cached for later
 * calls.
 */
package com.soldavex.core.sharedmodels.picklist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PicklistEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PicklistEntry>() {
  /**
   * The order here sets the numbers that selectName returns: 0 for label and 1 for value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  /**
   * Holds the cached reflective constructor; if two threads race, both look it up and either
   * result may be stored.
   */
  @Volatile
  private var constructorRef: Constructor<PicklistEntry>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PicklistEntry").append(')') }

  override fun fromJson(reader: JsonReader): PicklistEntry {
    reader.beginObject()

    var label: String? = null
    var value_: String? = null
    // Each set bit marks a parameter that is still missing, and -1 starts with every bit set.
    var mask0: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default.
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Both properties present: call the primary constructor directly
    if (mask0 == 0xfffffffc.toInt()) {
      return PicklistEntry(
          label =
              label!!,
          value =
              value_!!
      )
    } else {
      @Suppress("UNCHECKED_CAST") var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = PicklistEntry::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          label,
          value_,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PicklistEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
