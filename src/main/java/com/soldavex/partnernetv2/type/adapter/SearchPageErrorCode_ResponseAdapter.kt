/*
 * Parses SearchPageErrorCode from its JSON string through safeValueOf and writes it back as
 * rawValue, so an error code travels as a bare string.
 */
package com.soldavex.partnernetv2.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.soldavex.partnernetv2.type.SearchPageErrorCode

object SearchPageErrorCode_ResponseAdapter : Adapter<SearchPageErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchPageErrorCode {
    // A null read throws at the !!, so nullable fields need this adapter wrapped.
    val rawValue = reader.nextString()!!
    return SearchPageErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchPageErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
