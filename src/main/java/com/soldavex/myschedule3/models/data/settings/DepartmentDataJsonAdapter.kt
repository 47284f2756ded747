/*
 * Converts DepartmentData to and from a JSON object with Moshi. fromJson accepts keys in any
 * order, matches each against options and hands its value to the int or nullable-string adapter,
 * then builds the object after the closing brace. toJson writes the three keys in a fixed order
 * with the same adapters, and keys that fromJson skipped are not written back.
 */
package com.soldavex.myschedule3.models.data.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DepartmentDataJsonAdapter(moshi: Moshi) : JsonAdapter<DepartmentData>() {
  /**
   * The order of these keys sets the selectName indices 0, 1 and 2 used in fromJson, so reordering
   * them would send values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deptId", "deptName",
      "deptNumber")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "deptId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deptName")

  override fun toString(): String = "GeneratedJsonAdapter(DepartmentData)"

  override fun fromJson(reader: JsonReader): DepartmentData {
    // The locals start as null so that a missing deptId can be told apart from one that was read.
    // A deptId that is present but JSON null throws at once, while an absent one throws when the
    // object is built.
    var deptId: Int? = null
    var deptName: String? = null
    var deptNumber: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deptId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deptId", "deptId",
            reader)
        1 -> deptName = nullableStringAdapter.fromJson(reader)
        2 -> deptNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DepartmentData(
        deptId = deptId ?: throw Util.missingProperty("deptId", "deptId", reader),
        deptName = deptName,
        deptNumber = deptNumber
    )
  }

  /**
   * A null object throws here instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: DepartmentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("deptId")
    intAdapter.toJson(writer, value_.deptId)
    writer.name("deptName")
    nullableStringAdapter.toJson(writer, value_.deptName)
    writer.name("deptNumber")
    nullableStringAdapter.toJson(writer, value_.deptNumber)
    writer.endObject()
  }
}
