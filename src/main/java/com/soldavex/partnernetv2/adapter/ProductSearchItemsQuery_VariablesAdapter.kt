/*
 * Writes the variables of ProductSearchItemsQuery as four named JSON members, each through its own
 * adapter; this adapter supports writing only.
 */
package com.soldavex.partnernetv2.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.soldavex.partnernetv2.ProductSearchItemsQuery
import com.soldavex.partnernetv2.type.adapter.SearchMode_ResponseAdapter
import com.soldavex.partnernetv2.type.adapter.SearchPageLayout_ResponseAdapter
import com.soldavex.partnernetv2.type.adapter.SearchPageParamsV2_InputAdapter

object ProductSearchItemsQuery_VariablesAdapter : Adapter<ProductSearchItemsQuery> {
  /**
   * Reading always throws, so this adapter must not be used to parse a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductSearchItemsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductSearchItemsQuery,
  ) {
    // The caller must already have opened the enclosing object; only names and values are written
    // here.
    writer.name("params")
    // obj() wraps the input adapter so that params is written as its own nested object.
    SearchPageParamsV2_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)
    writer.name("searchContextToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchContextToken)
    writer.name("searchMode")
    // nullable() lets a null searchMode be written as JSON null, while searchPageLayout goes
    // through the bare adapter, which takes only a non-null value.
    SearchMode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.searchMode)
    writer.name("searchPageLayout")
    SearchPageLayout_ResponseAdapter.toJson(writer, customScalarAdapters, value.searchPageLayout)
  }
}
