/*
 * Describes, as Apollo compiled selections, the field tree that a product search requests and
 * reads back. Each private list holds the fields under one object. A parent field attaches that
 * list with selections(), so the lists nest from productSearch down to prices, store locations and
 * date restrictions. Only __root is public, and it alone carries arguments, mixing fixed values
 * with operation variables. Object properties initialize top to bottom, so every list is declared
 * above the list that refers to it; moving a child below its parent would break initialization.
 */
package com.soldavex.centralmarket.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.soldavex.centralmarket.type.DateRestriction
import com.soldavex.centralmarket.type.GraphQLBoolean
import com.soldavex.centralmarket.type.GraphQLFloat
import com.soldavex.centralmarket.type.GraphQLID
import com.soldavex.centralmarket.type.GraphQLInt
import com.soldavex.centralmarket.type.GraphQLString
import com.soldavex.centralmarket.type.OnEvent
import com.soldavex.centralmarket.type.Price
import com.soldavex.centralmarket.type.Product
import com.soldavex.centralmarket.type.ProductComponent
import com.soldavex.centralmarket.type.ProductPrice
import com.soldavex.centralmarket.type.ProductSearchResult
import com.soldavex.centralmarket.type.Restrictions
import com.soldavex.centralmarket.type.StoreLocation

/**
 * Holds no mutable state: each list is built once, when the object is first accessed, and then
 * shared by every caller.
 */
object ProductSearchQuerySelections {
  /**
   * Fields read from a product's on_event object; neither is wrapped in notNull(), so either may
   * come back null.
   */
  private val __on_event: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image_url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Start and end of one date restriction, both typed as plain strings, so no date type is applied
   * at this level.
   */
  private val __dates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "end",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "start",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Attaches __dates under dates; because the type is wrapped in list(), dates is an array and
   * each element is read with the start and end fields.
   */
  private val __restrictions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dates",
      type = DateRestriction.type.list()
    ).selections(__dates).build()
  )

  /**
   * Where a component product sits in a store: aisle, commodity, and sub-commodity id and
   * description, all nullable strings.
   */
  private val __store_location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "aisle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "commodity",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sub_commodity_id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sub_commodity_desc",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Numeric amount, its text form and its unit of measure for the list price; amount is a Float
   * while price is a String.
   */
  private val __list_price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "uom",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Same three fields as __list_price but kept as a separate list, so editing one price shape
   * leaves the other three unchanged.
   */
  private val __sale_price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "uom",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Unit list price uses the same amount, price and uom shape, again as its own list.
   */
  private val __unit_list_price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "uom",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Unit sale price is the fourth copy of the amount, price and uom shape.
   */
  private val __unit_sale_price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "uom",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Price block of a component product, with four Price-typed fields each bound to its own list.
   * on_sale is declared non-null, unlike its siblings and savings; apart from productSearch, it is
   * the only non-null field in the whole tree.
   */
  private val __price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "list_price",
      type = Price.type
    ).selections(__list_price).build(),
    CompiledField.Builder(
      name = "on_sale",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sale_price",
      type = Price.type
    ).selections(__sale_price).build(),
    CompiledField.Builder(
      name = "savings",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "unit_list_price",
      type = Price.type
    ).selections(__unit_list_price).build(),
    CompiledField.Builder(
      name = "unit_sale_price",
      type = Price.type
    ).selections(__unit_sale_price).build()
  )

  /**
   * Fields of the product inside a component. Only this level pulls in restrictions,
   * store_location and price; the top-level product list requests none of them.
   */
  private val __component_product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "alternate_description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "available",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "average_weight",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "base_image_url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "nutrifacts_url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "max_quantity",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "min_quantity",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "average_weight",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "order_increment",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "product_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "restrictions",
      type = Restrictions.type
    ).selections(__restrictions).build(),
    CompiledField.Builder(
      name = "uom",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sold_by",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "store_location",
      type = StoreLocation.type
    ).selections(__store_location).build(),
    CompiledField.Builder(
      name = "price",
      type = ProductPrice.type
    ).selections(__price).build()
  )

  /**
   * One entry of a product's components: its name, the nested product, and component_product_id
   * typed as Int, while product_id inside the nested product is typed as ID.
   */
  private val __product_components: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "component_product",
      type = Product.type
    ).selections(__component_product).build(),
    CompiledField.Builder(
      name = "component_product_id",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Fields read for each product in the search results. product_components goes one level deeper
   * through __product_components, and the nested products there do not ask for their own
   * components, so the tree stops at two product levels.
   */
  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "product_presentation",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "upc",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "brand",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "category_name_path",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "on_event",
      type = OnEvent.type
    ).selections(__on_event).build(),
    CompiledField.Builder(
      name = "product_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "available",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "upc",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "base_image_url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sold_by",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "order_increment",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "average_weight",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "uom",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "min_quantity",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "max_quantity",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "ebt_eligible",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "product_components",
      type = ProductComponent.type.list()
    ).selections(__product_components).build()
  )

  /**
   * The only field selected under productSearch is products, a nullable list whose Product entries
   * are each nullable too.
   */
  private val __productSearch: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "products",
      type = Product.type.list()
    ).selections(__products).build()
  )

  /**
   * Public entry point of the whole tree, with productSearch declared non-null. allBrands and
   * fulfillmentChannel are fixed as true and CURBSIDE for every search. q, sort, storeId, page and
   * per_page are taken from operation variables of those names. pagination is an input object
   * built from two variables: with page 2 and per_page 20, it resolves to page 2 and per_page 20.
   * Renaming a variable here requires the operation to declare the new name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productSearch",
      type = ProductSearchResult.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "allBrands",
        value = true
      ).build(),
      CompiledArgument.Builder(
        name = "fulfillmentChannel",
        value = "CURBSIDE"
      ).build(),
      CompiledArgument.Builder(
        name = "pagination",
        value = mapOf<String, Any?>("page" to CompiledVariable("page"),"per_page" to CompiledVariable("per_page"))
      ).build(),
      CompiledArgument.Builder(
        name = "q",
        value = CompiledVariable("q")
      ).build(),
      CompiledArgument.Builder(
        name = "sort",
        value = CompiledVariable("sort")
      ).build(),
      CompiledArgument.Builder(
        name = "storeId",
        value = CompiledVariable("storeId")
      ).build()
    )).selections(__productSearch).build()
  )
}
