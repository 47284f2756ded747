/*
 * Serializes InventoryState as a JSON string, reading through safeValueOf and writing rawValue,
 * with no object around the value.
 */
package com.soldavex.partnernetv2.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.soldavex.partnernetv2.type.InventoryState

object InventoryState_ResponseAdapter : Adapter<InventoryState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InventoryState {
    // If the read yields null, the !! throws, so null handling belongs to a wrapping adapter.
    val rawValue = reader.nextString()!!
    return InventoryState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InventoryState,
  ) {
    writer.value(value.rawValue)
  }
}
