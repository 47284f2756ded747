/*
 * Writes the variables of ProductSearchQuery as JSON for an Apollo request. storeId, q and sort
 * are written on every call. page and per_page are written only when they are Optional.Present, so
 * an absent value leaves its key out entirely instead of sending null.
 */
package com.soldavex.centralmarket.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.soldavex.centralmarket.ProductSearchQuery

object ProductSearchQuery_VariablesAdapter : Adapter<ProductSearchQuery> {
  /**
   * Variables are only ever serialized, so reading them back throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductSearchQuery
  ) {
    writer.name("storeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.storeId)

    writer.name("q")
    StringAdapter.toJson(writer, customScalarAdapters, value.q)

    // Optional.Absent skips both the key and the value; present() unwraps the Present wrapper
    // before IntAdapter writes the number.
    if (value.page is Optional.Present) {
      writer.name("page")
      IntAdapter.present()
          .toJson(writer, customScalarAdapters, value.page)
    }

    if (value.per_page is Optional.Present) {
      writer.name("per_page")
      IntAdapter.present()
          .toJson(writer, customScalarAdapters, value.per_page)
    }

    writer.name("sort")
    // The sort key is always written, and a null sort becomes a JSON null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sort)
  }
}
