/*
 * Reads and writes EslTagResponseForLocation as a JSON object, using one Moshi adapter per
 * property: Links, Metadata and List<Result>. fromJson collects values into local nullables while
 * it scans the keys. After endObject it checks that metadata and results were both present, while
 * links may be absent or null. toJson writes the three keys in a fixed order and rejects a null
 * top-level value.
 */
package com.soldavex.myproducts.models.esl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EslTagResponseForLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EslTagResponseForLocation>() {

  /**
   * Positions 0, 1 and 2 must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("links", "metadata", "results")

  private val nullableLinksAdapter: JsonAdapter<Links?> = moshi.adapter(Links::class.java,
      emptySet(), "links")

  private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java,
      emptySet(), "metadata")

  private val listOfResultAdapter: JsonAdapter<List<Result>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Result::class.java), emptySet(),
  "results")

  override fun toString(): String = StringBuilder(47)
      .append("GeneratedJsonAdapter(").append("EslTagResponseForLocation").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): EslTagResponseForLocation {
    var links: Links? = null
    var metadata: Metadata? = null
    var results: List<Result>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> links = nullableLinksAdapter.fromJson(reader)
        // An explicit JSON null for metadata or results throws here, while links accepts null.
        1 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata", "metadata", reader)
        2 -> results = listOfResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
        -1 -> { // Unknown name, skip it.
          // Any key outside the options table is skipped together with its whole value, nested or
          // not.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"results":[]}, metadata was never seen, so construction throws a missing-property error
    // for metadata before results is checked.
    return EslTagResponseForLocation(
        links = links,
        metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EslTagResponseForLocation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("links")
    nullableLinksAdapter.toJson(writer, value.links)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value.metadata)
    writer.name("results")
    listOfResultAdapter.toJson(writer, value.results)
    writer.endObject()
  }
}
