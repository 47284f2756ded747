/*
 * Sends and receives ShoppingContext as a JSON string, resolving reads with safeValueOf and
 * writing the value's rawValue.
 */
package com.soldavex.partnernetv2.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.soldavex.partnernetv2.type.ShoppingContext

object ShoppingContext_ResponseAdapter : Adapter<ShoppingContext> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShoppingContext {
    // The !! throws if the read gives null, so a nullable field must wrap this adapter.
    val rawValue = reader.nextString()!!
    return ShoppingContext.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ShoppingContext,
  ) {
    writer.value(value.rawValue)
  }
}
