/*
 * Models one GraphQL product-search query as an Apollo Query. The four constructor fields are the
 * query variables, which the variables adapter writes to JSON. The nested data classes mirror the
 * selection set, and the response adapter reads the reply back into Data. The companion holds the
 * operation text, name and id that the Query methods return, so the document string, the Data
 * classes and the selections object must change together.
 */
package com.soldavex.partnernetv2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.soldavex.partnernetv2.adapter.ProductSearchItemsQuery_ResponseAdapter
import com.soldavex.partnernetv2.adapter.ProductSearchItemsQuery_VariablesAdapter
import com.soldavex.partnernetv2.selections.ProductSearchItemsQuerySelections
import com.soldavex.partnernetv2.type.ImageSize
import com.soldavex.partnernetv2.type.InventoryState
import com.soldavex.partnernetv2.type.LocationAvailabilityType
import com.soldavex.partnernetv2.type.SearchMode
import com.soldavex.partnernetv2.type.SearchPageErrorCode
import com.soldavex.partnernetv2.type.SearchPageLayout
import com.soldavex.partnernetv2.type.SearchPageParamsV2

/**
 * searchContextToken and searchMode are nullable to match the optional String and SearchMode
 * variables in the document, while params and searchPageLayout match the non-null
 * SearchPageParamsV2! and SearchPageLayout! declarations.
 */
data class ProductSearchItemsQuery(
  val params: SearchPageParamsV2,
  val searchContextToken: String?,
  val searchMode: SearchMode?,
  val searchPageLayout: SearchPageLayout,
) : Query<ProductSearchItemsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProductSearchItemsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ProductSearchItemsQuery_ResponseAdapter.Data.obj()

  /**
   * Pairs the schema's Query type with the prebuilt selections under the "data" field, so Apollo
   * can walk the response field by field when caching it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.soldavex.partnernetv2.type.Query.type
  ).selections(ProductSearchItemsQuerySelections.__root).build()

  data class Data(
    val productSearchItems: ProductSearchItems,
  ) : Query.Data

  /**
   * __typename decides which inline fragment is filled: a SearchPageError reply sets
   * onSearchPageError, a ProductSearchItemsResult reply sets onProductSearchItemsResult, and the
   * other stays null.
   */
  data class ProductSearchItems(
    val __typename: String,
    val onSearchPageError: OnSearchPageError?,
    val onProductSearchItemsResult: OnProductSearchItemsResult?,
  )

  data class OnProductSearchItemsResult(
    val searchGrid: SearchGrid,
  )

  data class SearchGrid(
    val items: List<Item>,
  )

  /**
   * onProduct is set only for grid items whose __typename is Product; other item kinds keep just
   * their typename.
   */
  data class Item(
    val __typename: String,
    val onProduct: OnProduct?,
  )

  data class OnProduct(
    val id: String,
    val fullDisplayName: String,
    val isEbtSnapProduct: Boolean?,
    val productImageUrls: List<ProductImageUrl?>?,
    val inventory: Inventory?,
    val productLocation: ProductLocation?,
  )

  data class ProductImageUrl(
    val url: String,
    val size: ImageSize,
  )

  data class Inventory(
    val inventoryState: InventoryState?,
  )

  data class ProductLocation(
    val availability: LocationAvailabilityType,
    val location: String?,
  )

  data class OnSearchPageError(
    val code: SearchPageErrorCode,
    val message: String,
  )

  companion object {
    const val OPERATION_ID: String = "b66257ba3d33a169c991f75658910a815fe9175bc1debd0cc31d951059dc4150"

    /**
     * ${'$'} puts a literal dollar sign before each variable name, since a bare $ would start
     * Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = """
      query ProductSearchItems(${'$'}params: SearchPageParamsV2!, ${'$'}searchContextToken: String, ${'$'}searchMode: SearchMode, ${'$'}searchPageLayout: SearchPageLayout!) { productSearchItems(params: ${'$'}params, searchContextToken: ${'$'}searchContextToken, searchMode: ${'$'}searchMode, searchPageLayout: ${'$'}searchPageLayout) { __typename ... on SearchPageError { code message } ... on ProductSearchItemsResult { searchGrid { items { __typename ... on Product { id fullDisplayName isEbtSnapProduct productImageUrls { url size } inventory { inventoryState } productLocation { availability location } } } } } } }
      """.trimIndent()

    const val OPERATION_NAME: String = "ProductSearchItems"
  }
}
