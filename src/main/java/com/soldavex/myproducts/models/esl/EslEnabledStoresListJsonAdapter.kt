/*
 * Converts EslEnabledStoresList to and from a JSON object whose only recognized key is "results".
 * That array is decoded through a List<EslStore> adapter built by Moshi. Any other key is skipped
 * along with its value. The results property is required. fromJson throws as soon as it reads an
 * explicit null for it. It throws again after the object closes if the key never appeared.
 */
package com.soldavex.myproducts.models.esl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EslEnabledStoresListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EslEnabledStoresList>() {

  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val listOfEslStoreAdapter: JsonAdapter<List<EslStore>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EslStore::class.java),
  emptySet(), "results")

  override fun toString(): String = StringBuilder(42)
      .append("GeneratedJsonAdapter(").append("EslEnabledStoresList").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): EslEnabledStoresList {
    var results: List<EslStore>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here at once, so results is never left unset.
        0 -> results = listOfEslStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after endObject, so {"other":1} throws a missing-property error for
    // results.
    return EslEnabledStoresList(
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EslEnabledStoresList?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfEslStoreAdapter.toJson(writer, value.results)
    writer.endObject()
  }
}
