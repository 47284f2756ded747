/*
 * Maps a Result to and from a JSON object with four optional keys. It takes a String, an Int and a
 * ShelfLocation adapter from Moshi once, at construction, and reuses them on every call; the
 * String adapter serves both locationNumber and tagId. Reading fills local variables as keys
 * arrive in any order, leaves absent keys null and skips unknown ones. Writing emits all four keys
 * in a fixed order, nulls included.
 */
package com.soldavex.myproducts.models.esl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Result>() {
  private val options: JsonReader.Options = JsonReader.Options.of("locationNumber", "productId",
      "shelfLocation", "tagId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "locationNumber")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null becomes a Kotlin null
   * instead of failing the way a primitive int adapter would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "productId")

  private val nullableShelfLocationAdapter: JsonAdapter<ShelfLocation?> =
      moshi.adapter(ShelfLocation::class.java, emptySet(), "shelfLocation")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Result").append(')') }

  override fun fromJson(reader: JsonReader): Result {
    var locationNumber: String? = null
    var productId: Int? = null
    var shelfLocation: ShelfLocation? = null
    var tagId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> locationNumber = nullableStringAdapter.fromJson(reader)
        1 -> productId = nullableIntAdapter.fromJson(reader)
        2 -> shelfLocation = nullableShelfLocationAdapter.fromJson(reader)
        3 -> tagId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Result(
        locationNumber = locationNumber,
        productId = productId,
        shelfLocation = shelfLocation,
        tagId = tagId
    )
  }

  override fun toJson(writer: JsonWriter, value_: Result?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locationNumber")
    nullableStringAdapter.toJson(writer, value_.locationNumber)
    writer.name("productId")
    nullableIntAdapter.toJson(writer, value_.productId)
    writer.name("shelfLocation")
    nullableShelfLocationAdapter.toJson(writer, value_.shelfLocation)
    writer.name("tagId")
    nullableStringAdapter.toJson(writer, value_.tagId)
    writer.endObject()
  }
}
