package com.soldavex.myschedule3.models.data.employeeDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON Adapter for OrgDetails objects
 * OrgDetailsJsonAdapter is responsible for serializing and deserializing JSON
 */

class OrgDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrgDetails>() {

  /**
   * Order fixes the indices used in fromJson: code is 0, orgTypeNumber is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "orgTypeNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("OrgDetails").append(')')
  }

  /**
   * Deserialize JSON data into OrgDetails object
   */
  override fun fromJson(reader: JsonReader): OrgDetails {
    var code: String? = null
    var orgTypeNumber: String? = null
    // Begin the object
    reader.beginObject()
    // Loop over every remaining field of the current object
    while (reader.hasNext()) {
      // Parse each known field; a null value is rejected
      when (reader.selectName(options)) {
        // A JSON null fails at once; a field that never appears is only caught after endObject as
        // a missing property.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> orgTypeNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgTypeNumber", "orgTypeNumber", reader)
        // Ignore any field it is unrecognized
        -1 -> {
          // The name must be skipped before the value, otherwise the value would be read as the
          // next field name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Case when reader is at the end of the JSON structure
    reader.endObject()
    // Throw exceptions if there are missing properties
    return OrgDetails(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        orgTypeNumber = orgTypeNumber ?: throw Util.missingProperty("orgTypeNumber",
            "orgTypeNumber", reader)
    )
  }

  /**
   * Serialize OrgDetails object into JSON
   */
  override fun toJson(writer: JsonWriter, value_: OrgDetails?) {
    // Null values are not written by this adapter; wrap it with nullSafe() where null is allowed.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Begin writing JSON sequentially
    writer.beginObject()

    // Both fields are required, so both are always written, in the same order as options.
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("orgTypeNumber")
    stringAdapter.toJson(writer, value_.orgTypeNumber)
    writer.endObject()
  }
}
