/*
 * Moshi adapter mapping a SubDeptRbac to and from a JSON object, where subDeptName holds name and
 * subDeptCode holds id. One String adapter serves both fields, and unknown keys are skipped. Both
 * values must be present and non-null when read.
 */
package com.soldavex.msm2.models.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubDeptRbacJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubDeptRbac>() {
  /**
   * selectName returns 0 for subDeptName, 1 for subDeptCode and -1 for any other key, which
   * matches the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subDeptName", "subDeptCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * 33 is the length of "GeneratedJsonAdapter(SubDeptRbac)": 21 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SubDeptRbac").append(')') }

  override fun fromJson(reader: JsonReader): SubDeptRbac {
    var name: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "subDeptName",
              reader)
        }
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "subDeptCode",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked on its own, so a body containing only subDeptName throws a
    // missing-property error naming id.
    return SubDeptRbac(
        name = name ?: throw Util.missingProperty("name", "subDeptName", reader),
        id = id ?: throw Util.missingProperty("id", "subDeptCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubDeptRbac?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subDeptName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("subDeptCode")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
