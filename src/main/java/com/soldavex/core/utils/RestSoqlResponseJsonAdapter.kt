/*
 * Reads and writes RestSoqlResponse<T> as a JSON object with the keys records, totalSize and done,
 * where done fills the boolean property. One instance serves one record type, because the list
 * adapter is built from the single type argument given to the constructor. fromJson gathers each
 * known key into a nullable local and skips unknown keys. It builds the response only after the
 * object closes, so an explicit null fails at once while an absent key fails at the end.
 */
package com.soldavex.core.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class RestSoqlResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<RestSoqlResponse<T>>() {
  init {
    // The records adapter is built from types[0], so exactly one type must be passed in.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * The order of these names fixes the indexes that selectName returns: 0 is records, 1 is
   * totalSize and 2 is done.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("records", "totalSize",
      "done")

  private val recordsAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      types[0]), emptySet(), "records")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "totalSize")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "boolean")

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("RestSoqlResponse").append(')') }

  override fun fromJson(reader: JsonReader): RestSoqlResponse<T> {
    var records: List<T>? = null
    var totalSize: Int? = null
    var boolean: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> records = recordsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("records", "records", reader)
        1 -> totalSize = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalSize", "totalSize", reader)
        // A JSON null for done throws here. The error names the property boolean and the JSON key
        // done.
        2 -> boolean = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("boolean", "done", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws a missing-property error. When a
    // key repeats, the last value read wins.
    return RestSoqlResponse(
        records = records ?: throw Util.missingProperty("records", "records", reader),
        totalSize = totalSize ?: throw Util.missingProperty("totalSize", "totalSize", reader),
        boolean = boolean ?: throw Util.missingProperty("boolean", "done", reader)
    )
  }

  /**
   * Writes all three keys in a fixed order, with done last. A null value is rejected rather than
   * written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: RestSoqlResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("records")
    recordsAdapter.toJson(writer, value_.records)
    writer.name("totalSize")
    intAdapter.toJson(writer, value_.totalSize)
    writer.name("done")
    booleanAdapter.toJson(writer, value_.boolean)
    writer.endObject()
  }
}
