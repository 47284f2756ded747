/*
 * Moves SearchPageLayout between JSON and Kotlin as a plain string, resolved by safeValueOf on
 * read and taken from rawValue on write.
 */
package com.soldavex.partnernetv2.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.soldavex.partnernetv2.type.SearchPageLayout

object SearchPageLayout_ResponseAdapter : Adapter<SearchPageLayout> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchPageLayout {
    // The !! forbids a null read, which matches the unwrapped use of this adapter for
    // searchPageLayout in the variables adapter.
    val rawValue = reader.nextString()!!
    return SearchPageLayout.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchPageLayout,
  ) {
    writer.value(value.rawValue)
  }
}
