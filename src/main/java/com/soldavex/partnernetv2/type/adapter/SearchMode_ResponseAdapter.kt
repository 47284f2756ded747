/*
 * Reads and writes SearchMode as a JSON string by way of safeValueOf and rawValue.
 */
package com.soldavex.partnernetv2.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.soldavex.partnernetv2.type.SearchMode

object SearchMode_ResponseAdapter : Adapter<SearchMode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchMode {
    // The !! makes a null read throw, which is why the variables adapter wraps this one in
    // nullable() for a searchMode that may be null.
    val rawValue = reader.nextString()!!
    return SearchMode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchMode,
  ) {
    writer.value(value.rawValue)
  }
}
