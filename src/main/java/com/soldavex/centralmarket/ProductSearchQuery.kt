/*
 * Describes one GraphQL product search in a store as an Apollo query. The constructor holds the
 * variables, serializeVariables passes them to the variables adapter, and adapter() returns the
 * response adapter that builds the nested Data tree. Apollo writes the variables when it builds
 * the request, then parses the reply with adapter(), while rootField gives the same selection tree
 * for caching.
 */
package com.soldavex.centralmarket

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.soldavex.centralmarket.adapter.ProductSearchQuery_ResponseAdapter
import com.soldavex.centralmarket.adapter.ProductSearchQuery_VariablesAdapter
import com.soldavex.centralmarket.selections.ProductSearchQuerySelections

/**
 * In Apollo, an Absent variable is left out of the request, so the server applies the document's
 * defaults: page 1 and per_page 200. sort has no default value, so every caller must pass it, even
 * as null.
 */
data class ProductSearchQuery(
  val storeId: Int,
  val q: String,
  val page: Optional<Int> = Optional.Absent,
  val per_page: Optional<Int> = Optional.Absent,
  val sort: String?
) : Query<ProductSearchQuery.Data> {
  /**
   * Apollo can send this fixed identifier in place of the document text when persisted queries are
   * enabled.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    ProductSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ProductSearchQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Query type. It is given the generated
   * selections so that Apollo's normalized cache can walk the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.soldavex.centralmarket.type.Query.type
  ).selections(ProductSearchQuerySelections.__root).build()

  /**
   * productSearch is the only non-null link in the response chain. The products list and each of
   * its entries are nullable, so readers must check for null at both levels.
   */
  data class Data(
    val productSearch: ProductSearch
  ) : Query.Data

  data class ProductSearch(
    val products: List<Product?>?
  )

  /**
   * upc is selected twice in the document but maps to this one property. Quantities and weights
   * arrive as Double, not Int.
   */
  data class Product(
    val product_presentation: Boolean?,
    val upc: Double?,
    val brand: String?,
    val category_name_path: String?,
    val on_event: On_event?,
    val product_id: String?,
    val title: String?,
    val available: Boolean?,
    val base_image_url: String?,
    val sold_by: String?,
    val order_increment: Double?,
    val average_weight: Double?,
    val uom: String?,
    val min_quantity: Double?,
    val max_quantity: Double?,
    val description: String?,
    val ebt_eligible: Boolean?,
    val product_components: List<Product_component?>?
  )

  data class On_event(
    val title: String?,
    val image_url: String?
  )

  data class Product_component(
    val name: String?,
    val component_product: Component_product?,
    val component_product_id: Int?
  )

  data class Component_product(
    val alternate_description: String?,
    val available: Boolean?,
    val average_weight: Double?,
    val base_image_url: String?,
    val nutrifacts_url: String?,
    val description: String?,
    val max_quantity: Double?,
    val min_quantity: Double?,
    val order_increment: Double?,
    val product_id: String?,
    val restrictions: Restrictions?,
    val uom: String?,
    val sold_by: String?,
    val title: String?,
    val store_location: Store_location?,
    val price: Price?
  )

  data class Store_location(
    val aisle: String?,
    val commodity: String?,
    val sub_commodity_id: String?,
    val sub_commodity_desc: String?
  )

  /**
   * on_sale is the only non-null value below productSearch. A reader can use it to choose between
   * sale_price and list_price.
   */
  data class Price(
    val list_price: List_price?,
    val on_sale: Boolean,
    val sale_price: Sale_price?,
    val savings: String?,
    val unit_list_price: Unit_list_price?,
    val unit_sale_price: Unit_sale_price?
  )

  /**
   * List_price, Unit_list_price, Sale_price and Unit_sale_price share one shape but are separate
   * types. A value of one cannot be passed where another is expected.
   */
  data class List_price(
    val amount: Double?,
    val price: String?,
    val uom: String?
  )

  data class Unit_list_price(
    val amount: Double?,
    val price: String?,
    val uom: String?
  )

  data class Sale_price(
    val amount: Double?,
    val price: String?,
    val uom: String?
  )

  data class Unit_sale_price(
    val amount: Double?,
    val price: String?,
    val uom: String?
  )

  data class Restrictions(
    val dates: List<Date?>?
  )

  /**
   * end and start stay raw strings, and no date parsing happens here.
   */
  data class Date(
    val end: String?,
    val start: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "11d98c6d265d5b1839e27cdef7f2d00e7d97f7dab7486f1758ea16736e666d4c"

    // The dollar signs are escaped so Kotlin does not interpolate them. The document also fixes
    // allBrands to true and fulfillmentChannel to CURBSIDE, which no constructor argument can
    // change.
    val OPERATION_DOCUMENT: String
      get() =
          "query ProductSearch(\$storeId: Int!, \$q: String!, \$page: Int! = 1 , \$per_page: Int! = 200 , \$sort: String) { productSearch(storeId: \$storeId, q: \$q, pagination: { page: \$page per_page: \$per_page } , sort: \$sort, allBrands: true, fulfillmentChannel: CURBSIDE) { products { product_presentation upc brand category_name_path on_event { title image_url } product_id title available upc base_image_url sold_by order_increment average_weight uom min_quantity max_quantity description ebt_eligible product_components { name component_product { alternate_description available average_weight base_image_url nutrifacts_url description max_quantity min_quantity average_weight order_increment product_id restrictions { dates { end start } } uom sold_by title store_location { aisle commodity sub_commodity_id sub_commodity_desc } price { list_price { amount price uom } on_sale sale_price { amount price uom } savings unit_list_price { amount price uom } unit_sale_price { amount price uom } } } component_product_id } } } }"

    // This value matches the operation name written in the document.
    const val OPERATION_NAME: String = "ProductSearch"
  }
}
