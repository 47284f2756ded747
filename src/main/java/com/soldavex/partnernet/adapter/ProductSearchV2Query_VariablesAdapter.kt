/*
 * Writes the variables of ProductSearchV2Query into request JSON and only supports that direction.
 * query and storeId are always written. sortBy, shoppingContext, limit and includeOutOfStock are
 * written only when they hold Optional.Present, so absent variables are left out of the request
 * entirely. includeOutOfStock alone has a fallback that writes a default of true, controlled by a
 * flag in the adapter context.
 */
package com.soldavex.partnernet.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.soldavex.partnernet.ProductSearchV2Query
import com.soldavex.partnernet.type.adapter.SearchSortBy_ResponseAdapter
import com.soldavex.partnernet.type.adapter.ShoppingContext_ResponseAdapter

/**
 * Variables adapter for [ProductSearchV2Query].
 */
object ProductSearchV2Query_VariablesAdapter : Adapter<ProductSearchV2Query> {
  /**
   * Variables are only ever written into a request, so reading them back is rejected with an
   * exception.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchV2Query {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSearchV2Query) {
    writer.name("query")
    StringAdapter.toJson(writer, customScalarAdapters, value.query)

    writer.name("storeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.storeId)

    // Each optional variable is wrapped with present(), which unwraps the Present value before
    // handing it to the inner adapter.
    if (value.sortBy is Optional.Present) {
      writer.name("sortBy")
      SearchSortBy_ResponseAdapter.present().toJson(writer, customScalarAdapters, value.sortBy)
    }

    if (value.shoppingContext is Optional.Present) {
      writer.name("shoppingContext")
      ShoppingContext_ResponseAdapter.present().toJson(writer, customScalarAdapters, value.shoppingContext)
    }

    if (value.limit is Optional.Present) {
      writer.name("limit")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }

    if (value.includeOutOfStock is Optional.Present) {
      writer.name("includeOutOfStock")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeOutOfStock)
    } else if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
      // This runs only when includeOutOfStock is absent and the context flag is on. With the flag
      // on, the request gets "includeOutOfStock": true; with it off, the key is omitted.
      writer.name("includeOutOfStock")
      BooleanAdapter.toJson(writer, customScalarAdapters, true)
    }
  }
}
