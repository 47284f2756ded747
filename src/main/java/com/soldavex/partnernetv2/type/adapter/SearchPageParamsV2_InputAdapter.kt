/*
 * Writes a SearchPageParamsV2 input object as JSON for a GraphQL request; it can't read one back.
 * toJson emits only name/value pairs and never opens or closes braces, so the caller must already
 * be inside a JSON object. query, storeId and shoppingContext are always written. Each other field
 * is written only when it is Optional.Present, so an Absent field is left out entirely and
 * Present(null) writes an explicit null.
 */
package com.soldavex.partnernetv2.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.soldavex.partnernetv2.type.SearchPageParamsV2

object SearchPageParamsV2_InputAdapter : Adapter<SearchPageParamsV2> {
  /**
   * Always throws IllegalStateException via error(), so this adapter can't parse a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchPageParamsV2 = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchPageParamsV2
  ) {
    // The required fields come first and have no presence check, so an empty query is still
    // written as "".
    writer.name("query")
    StringAdapter.toJson(writer, customScalarAdapters, value.query)
    writer.name("storeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("shoppingContext")
    ShoppingContext_ResponseAdapter.toJson(writer, customScalarAdapters, value.shoppingContext)
    // The same pattern repeats below. Absent skips both the name and the value, so the key never
    // appears, while Present(null) writes "filter": null, which the server can tell apart from
    // leaving it out.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.filter)
    }
    if (value.sortBy is Optional.Present) {
      writer.name("sortBy")
      // nullable() lets a Present(null) sortBy be written as null, and present() unwraps the
      // Optional before the enum adapter sees the value.
      SearchSortBy_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.sortBy)
    }
    if (value.sortDirection is Optional.Present) {
      writer.name("sortDirection")
      SearchSortDirection_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.sortDirection)
    }
    if (value.ignoreRules is Optional.Present) {
      writer.name("ignoreRules")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.ignoreRules)
    }
    if (value.ignoreSynonyms is Optional.Present) {
      writer.name("ignoreSynonyms")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.ignoreSynonyms)
    }
    if (value.relaxedQuery is Optional.Present) {
      writer.name("relaxedQuery")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.relaxedQuery)
    }
    if (value.doNotSuggestPhrase is Optional.Present) {
      writer.name("doNotSuggestPhrase")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.doNotSuggestPhrase)
    }
    if (value.timeSlotStartTime is Optional.Present) {
      writer.name("timeSlotStartTime")
      // timeSlotStartTime has no typed adapter here, so NullableAnyAdapter writes the value
      // according to its runtime type, such as a String or a Map.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.timeSlotStartTime)
    }
    if (value.addressAllowAlcohol is Optional.Present) {
      writer.name("addressAllowAlcohol")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.addressAllowAlcohol)
    }
    if (value.includeFullCategoryHierarchy is Optional.Present) {
      writer.name("includeFullCategoryHierarchy")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.includeFullCategoryHierarchy)
    }
    if (value.includeOutOfStock is Optional.Present) {
      writer.name("includeOutOfStock")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.includeOutOfStock)
    }
    if (value.excludeSponsoredContent is Optional.Present) {
      writer.name("excludeSponsoredContent")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.excludeSponsoredContent)
    }
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
    // pageIndex and pageSize are passed through unchecked, so a zero or negative number is written
    // as given.
    if (value.pageIndex is Optional.Present) {
      writer.name("pageIndex")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.pageIndex)
    }
    if (value.pageSize is Optional.Present) {
      writer.name("pageSize")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.pageSize)
    }
    if (value.excludeProductIds is Optional.Present) {
      writer.name("excludeProductIds")
      // The order of the wrappers matters: list() encodes each id with StringAdapter, nullable()
      // allows a null list, and present() unwraps the Optional. The ids inside the list can't be
      // null.
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.excludeProductIds)
    }
  }
}
