/*
 * Converts SearchSortDirection to and from its JSON string, mapping reads through safeValueOf and
 * writing the value's rawValue.
 */
package com.soldavex.partnernetv2.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.soldavex.partnernetv2.type.SearchSortDirection

object SearchSortDirection_ResponseAdapter : Adapter<SearchSortDirection> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSortDirection {
    // Because of the !!, a null read throws, so this adapter is for non-null positions unless it
    // is wrapped.
    val rawValue = reader.nextString()!!
    return SearchSortDirection.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchSortDirection,
  ) {
    writer.value(value.rawValue)
  }
}
