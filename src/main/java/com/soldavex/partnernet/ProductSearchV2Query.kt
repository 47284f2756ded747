/*
 * Defines the ProductSearchV2 Apollo GraphQL query: its variables as constructor properties, the
 * operation text, and the typed response tree from Data down to each product's images, inventory
 * and location. Apollo calls serializeVariables to write the variables, and uses adapter() with
 * rootField() to parse the response. Both delegate to the response, variables and selections
 * objects named in the imports. A variable left Absent is not sent, so the document's default
 * applies. In the response, records and image entries may be null individually, and several
 * product fields are nullable.
 */
package com.soldavex.partnernet

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.soldavex.partnernet.adapter.ProductSearchV2Query_ResponseAdapter
import com.soldavex.partnernet.adapter.ProductSearchV2Query_VariablesAdapter
import com.soldavex.partnernet.selections.ProductSearchV2QuerySelections
import com.soldavex.partnernet.type.ImageSize
import com.soldavex.partnernet.type.InventoryState
import com.soldavex.partnernet.type.LocationAvailabilityType
import com.soldavex.partnernet.type.SearchSortBy
import com.soldavex.partnernet.type.ShoppingContext

/**
 * sortBy, shoppingContext, limit and includeOutOfStock are non-null variables with defaults in the
 * document, so an Absent one is left out and the default applies.
 */
data class ProductSearchV2Query(
  val query: String,
  val storeId: Int,
  val sortBy: Optional<SearchSortBy> = Optional.Absent,
  val shoppingContext: Optional<ShoppingContext> = Optional.Absent,
  val limit: Optional<Int> = Optional.Absent,
  val includeOutOfStock: Optional<Boolean> = Optional.Absent,
) : Query<ProductSearchV2Query.Data> {
  /**
   * The id is a hash of the document text, so any edit to OPERATION_DOCUMENT, even to spacing,
   * needs a matching new OPERATION_ID.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The Kotlin property limit is sent as $limit, which the document passes on as pageSize.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProductSearchV2Query_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = ProductSearchV2Query_ResponseAdapter.Data.obj()

  /**
   * The selections tree rooted at the schema's Query type describes which fields the response is
   * expected to contain.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.soldavex.partnernet.type.Query.type
  ).selections(ProductSearchV2QuerySelections.__root).build()

  data class Data(
    val productSearchV2: ProductSearchV2,
  ) : Query.Data

  /**
   * previousCursor and nextCursor are typed Any?, so callers must cast them. Each element of
   * records may be null.
   */
  data class ProductSearchV2(
    val total: Int,
    val hasMoreRecords: Boolean,
    val previousCursor: Any?,
    val nextCursor: Any?,
    val records: List<Record?>,
  )

  data class Record(
    val product: Product,
  )

  /**
   * Only id and fullDisplayName are guaranteed. Images, inventory and location may be null, and
   * the image list may also contain null entries.
   */
  data class Product(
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

  /**
   * availability is always present, while location may be null.
   */
  data class ProductLocation(
    val availability: LocationAvailabilityType,
    val location: String?,
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String = "f583dd1312a5fc5df7ffdd99549b5f05aa43932e0500812f41891963b6c6f7c1"

    /**
     * The defaults are the values the app's other product search sends (score order, Explore My
     * Store, 100 per page, out-of-stock items included).
     */
    val OPERATION_DOCUMENT: String
      get() = "query ProductSearchV2(\$query: String!, \$storeId: Int!, \$sortBy: SearchSortBy! = SCORE , \$shoppingContext: ShoppingContext! = EXPLORE_MY_STORE , \$limit: Int! = 100 , \$includeOutOfStock: Boolean! = true ) { productSearchV2(params: { query: \$query storeId: \$storeId sortBy: \$sortBy shoppingContext: \$shoppingContext pageSize: \$limit includeOutOfStock: \$includeOutOfStock } ) { total hasMoreRecords previousCursor nextCursor records { product { id fullDisplayName isEbtSnapProduct productImageUrls { url size } inventory { inventoryState } productLocation { availability location } } } } }"

    /**
     * This name must equal the operation name in OPERATION_DOCUMENT, "ProductSearchV2".
     */
    const val OPERATION_NAME: String = "ProductSearchV2"
  }
}
