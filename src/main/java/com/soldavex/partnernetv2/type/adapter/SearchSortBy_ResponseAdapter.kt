/*
 * Encodes SearchSortBy as a bare JSON string: safeValueOf maps the incoming string, and the
 * outgoing string is the value's rawValue.
 */
package com.soldavex.partnernetv2.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.soldavex.partnernetv2.type.SearchSortBy

object SearchSortBy_ResponseAdapter : Adapter<SearchSortBy> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSortBy {
    // A null read throws at the !!, which leaves nulls to a wrapping adapter.
    val rawValue = reader.nextString()!!
    return SearchSortBy.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchSortBy,
  ) {
    writer.value(value.rawValue)
  }
}
