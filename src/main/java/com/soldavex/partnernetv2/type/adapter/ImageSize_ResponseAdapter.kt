/*
 * Turns ImageSize into a JSON string and back: fromJson resolves the string with safeValueOf, and
 * toJson writes the value's rawValue.
 */
package com.soldavex.partnernetv2.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.soldavex.partnernetv2.type.ImageSize

object ImageSize_ResponseAdapter : Adapter<ImageSize> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageSize {
    // The !! fails on a null read, so only non-null fields can use this adapter unwrapped.
    val rawValue = reader.nextString()!!
    return ImageSize.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ImageSize,
  ) {
    writer.value(value.rawValue)
  }
}
