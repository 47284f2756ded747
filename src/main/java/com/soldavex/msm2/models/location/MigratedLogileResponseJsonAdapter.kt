/*
 * Converts MigratedLogileResponse to and from a JSON object with one boolean key. The flag is
 * required: a JSON null is rejected while the key is read, and an object without the key is
 * rejected when the response is built.
 */
package com.soldavex.msm2.models.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MigratedLogileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MigratedLogileResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Migrated_Logile__c")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "migrated")

  /**
   * Capacity 44 equals the built text's length: 21 prefix characters, 22 for the class name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MigratedLogileResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): MigratedLogileResponse {
    var migrated: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> migrated = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("migrated", "Migrated_Logile__c", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value lets unknown keys appear before or after
          // Migrated_Logile__c without stopping its read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MigratedLogileResponse(
        migrated = migrated ?: throw Util.missingProperty("migrated", "Migrated_Logile__c",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MigratedLogileResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Migrated_Logile__c")
    booleanAdapter.toJson(writer, value_.migrated)
    writer.endObject()
  }
}
