/*
 * Moshi adapter for InteractionHistoryElement<T>. "code" is read and written as a string, and
 * "value" uses an adapter built for the single type argument. Unknown names are skipped, and a
 * missing name of either kind fails the read.
 */
package com.soldavex.myschedule3.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class InteractionHistoryElementJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<InteractionHistoryElement<T>>() {
  /**
   * types holds the actual type for T, so exactly one is accepted.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * Index 0 matches "code" and index 1 matches "value", as used by selectName below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "value")

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("InteractionHistoryElement").append(')') }

  override fun fromJson(reader: JsonReader): InteractionHistoryElement<T> {
    var code: String? = null
    var value: T? = null
    var valueSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for code throws at once.
        0 -> code = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("code", "code", reader)
        1 -> {
          value = tNullableAnyAdapter.fromJson(reader)
          // valueSet tells an explicit null value, which is accepted, apart from no value at all.
          valueSet = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!valueSet) throw Util.missingProperty("value", "value", reader)
    // Unchecked cast: a null value passes through as T.
    @Suppress("UNCHECKED_CAST")
    return InteractionHistoryElement(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        value = value as T
    )
  }

  override fun toJson(writer: JsonWriter, value_: InteractionHistoryElement<T>?) {
    // A null element throws; wrapping the adapter with nullSafe writes it as JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("value")
    tNullableAnyAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
