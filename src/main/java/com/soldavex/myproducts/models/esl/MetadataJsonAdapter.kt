/*
 * Reads and writes Metadata as a JSON object whose one required key "here" holds a
 * CurrentMetadata; the nested value is handled by an adapter resolved from Moshi. Unlike the
 * Links, Result and ShelfLocation adapters, reading fails instead of yielding null. An explicit
 * JSON null under "here" raises an unexpected-null error, and a missing key raises a
 * missing-property error once the object has been closed.
 */
package com.soldavex.myproducts.models.esl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Metadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("here")

  private val currentMetadataAdapter: JsonAdapter<CurrentMetadata> =
      moshi.adapter(CurrentMetadata::class.java, emptySet(), "currentMetadata")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Metadata").append(')') }

  override fun fromJson(reader: JsonReader): Metadata {
    var currentMetadata: CurrentMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The null is rejected as soon as it is read, and the error names both the property and
          // its JSON key.
          currentMetadata = currentMetadataAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("currentMetadata", "here", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Metadata(
        currentMetadata = currentMetadata ?: throw Util.missingProperty("currentMetadata", "here",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Metadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("here")
    currentMetadataAdapter.toJson(writer, value_.currentMetadata)
    writer.endObject()
  }
}
