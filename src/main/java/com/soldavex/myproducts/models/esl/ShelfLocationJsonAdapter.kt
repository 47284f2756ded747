/*
 * Serializes ShelfLocation as a flat JSON object of five optional keys. One boxed Int adapter is
 * shared by aisle, section and shelf, and one String adapter by area and side. Reading accepts
 * keys in any order, treats absent and null keys alike as null, and discards unrecognized keys
 * together with their values. Writing always outputs every key in declaration order.
 */
package com.soldavex.myproducts.models.esl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShelfLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShelfLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("aisle", "area", "section", "shelf",
      "side")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "aisle")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "area")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ShelfLocation").append(')') }

  /**
   * Each local starts as null, so a key that never appears yields a null property; for example
   * {"aisle": 3} gives aisle 3 and every other field null.
   */
  override fun fromJson(reader: JsonReader): ShelfLocation {
    var aisle: Int? = null
    var area: String? = null
    var section: Int? = null
    var shelf: Int? = null
    var side: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> aisle = nullableIntAdapter.fromJson(reader)
        1 -> area = nullableStringAdapter.fromJson(reader)
        2 -> section = nullableIntAdapter.fromJson(reader)
        3 -> shelf = nullableIntAdapter.fromJson(reader)
        4 -> side = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShelfLocation(
        aisle = aisle,
        area = area,
        section = section,
        shelf = shelf,
        side = side
    )
  }

  /**
   * A null ShelfLocation is rejected here; callers that need nullable output wrap the adapter with
   * nullSafe, as the error message states.
   */
  override fun toJson(writer: JsonWriter, value_: ShelfLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aisle")
    nullableIntAdapter.toJson(writer, value_.aisle)
    writer.name("area")
    nullableStringAdapter.toJson(writer, value_.area)
    writer.name("section")
    nullableIntAdapter.toJson(writer, value_.section)
    writer.name("shelf")
    nullableIntAdapter.toJson(writer, value_.shelf)
    writer.name("side")
    nullableStringAdapter.toJson(writer, value_.side)
    writer.endObject()
  }
}
