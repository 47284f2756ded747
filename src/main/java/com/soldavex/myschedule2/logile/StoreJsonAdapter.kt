/*
 * Converts Store to and from a JSON object with the keys id, name and parentOrgName, all of them
 * required. fromJson matches keys through the options table and rejects an explicit JSON null as
 * soon as it is read. After the object closes, it rejects any key that never appeared. toJson
 * writes the three keys in a fixed order.
 */
package com.soldavex.myschedule2.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreJsonAdapter(moshi: Moshi) : JsonAdapter<Store>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name", "parentOrgName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Store").append(')')
  }

  override fun fromJson(reader: JsonReader): Store {
    var id: Int? = null
    var name: String? = null
    var parentOrgName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // Throws at once on a null value, whereas an absent key is only caught after
            // endObject; a repeated key keeps the last value.
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        }
        1 -> {
            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)

        }
        2 -> {
            parentOrgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentOrgName",
                    "parentOrgName", reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For the input {"id":7,"name":"A"}, the loop ends with parentOrgName still null, so
    // missingProperty throws here.
    return Store(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        parentOrgName = parentOrgName ?: throw Util.missingProperty("parentOrgName", "parentOrgName",
                reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Store?) {
    // Only non-null values are accepted here; wrapping the adapter with nullSafe() writes a JSON
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("parentOrgName")
    stringAdapter.toJson(writer, value_.parentOrgName)
    writer.endObject()
  }
}
