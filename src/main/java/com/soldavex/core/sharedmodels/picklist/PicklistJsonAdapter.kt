/*
 * Reads and writes a Picklist as a JSON object with "name" and "picklistValues" keys. The list is
 * handled by an adapter for List<PicklistEntry> taken from the same Moshi instance. Neither
 * property has a default, so fromJson needs both keys to be present and non-null.
 */
package com.soldavex.core.sharedmodels.picklist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PicklistJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Picklist>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "picklistValues")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfPicklistEntryAdapter: JsonAdapter<List<PicklistEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PicklistEntry::class.java),
      emptySet(), "entries")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Picklist").append(')') }

  override fun fromJson(reader: JsonReader): Picklist {
    reader.beginObject()

    var name: String? = null
    var entries: List<PicklistEntry>? = null
    // Unknown keys are skipped, and a repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws unexpectedNull at once, while a missing key is only
        // detected after the object ends.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> entries = listOfPicklistEntryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries",
            "picklistValues", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Picklist(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        entries = entries ?: throw Util.missingProperty("entries", "picklistValues", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Picklist?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("picklistValues")
    // Entries are written in list order, and an empty list becomes an empty JSON array.
    listOfPicklistEntryAdapter.toJson(writer, value_.entries)
    writer.endObject()
  }
}
