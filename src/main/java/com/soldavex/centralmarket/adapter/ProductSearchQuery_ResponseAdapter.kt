/*
 * Converts the product search response between JSON and the ProductSearchQuery model classes, with
 * one Apollo Adapter for each object type in the response tree. Reading starts at Data, which
 * passes productSearch to ProductSearch, which reads a list of Product. Each Product may hold an
 * On_event and a list of Product_component. Each component's Component_product carries
 * Restrictions (a list of Date), Store_location and Price, and Price holds four amount/price/uom
 * objects. Every nested object is reached through obj(), so each adapter reads and writes only the
 * fields inside braces that the wrapper opens and closes. No adapter holds mutable state:
 * RESPONSE_NAMES is a fixed list, and fromJson keeps its working values in locals.
 */
package com.soldavex.centralmarket.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.soldavex.centralmarket.ProductSearchQuery

/**
 * Groups the adapters by type. Inside this object a bare name such as Price or Restrictions refers
 * to the sibling adapter below, while the model classes are always written in full as
 * ProductSearchQuery.X.
 */
object ProductSearchQuery_ResponseAdapter {
  /**
   * Reads a component product of sixteen fields. Every field uses a nullable adapter and none is
   * forced with !!, so an empty object still yields a Component_product whose fields are all null.
   */
  object Component_product : Adapter<ProductSearchQuery.Component_product> {
    /**
     * A name's position in this list is the number selectName returns, and the when branches in
     * fromJson are keyed on those positions. Inserting or reordering a name therefore shifts every
     * later branch. For example, "restrictions" at position 10 must stay paired with branch 10, or
     * its object would be handed to the wrong adapter.
     */
    val RESPONSE_NAMES = listOf<String>(
      "alternate_description", 
      "available", 
      "average_weight", 
      "base_image_url", 
      "nutrifacts_url", 
      "description", 
      "max_quantity", 
      "min_quantity", 
      "order_increment", 
      "product_id", 
      "restrictions", 
      "uom", 
      "sold_by", 
      "title", 
      "store_location", 
      "price"
    )

    /**
     * Each field starts as null and is filled when its name is read. A name absent from the input
     * leaves its field null. A name that appears twice is assigned twice, so the later value wins.
     * Quantities and weights are read as Double, so fractional values such as 0.5 are kept.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchQuery.Component_product {
      var _alternate_description: String? = null
      var _available: Boolean? = null
      var _average_weight: Double? = null
      var _base_image_url: String? = null
      var _nutrifacts_url: String? = null
      var _description: String? = null
      var _max_quantity: Double? = null
      var _min_quantity: Double? = null
      var _order_increment: Double? = null
      var _product_id: String? = null
      var _restrictions: ProductSearchQuery.Restrictions? = null
      var _uom: String? = null
      var _sold_by: String? = null
      var _title: String? = null
      var _store_location: ProductSearchQuery.Store_location? = null
      var _price: ProductSearchQuery.Price? = null
      // Runs once per name in the object. When selectName yields a value that none of the branches
      // 0 to 15 match, the loop ends, and a caller going through obj() then closes the object.
      loop@ while (true) {
        // For input {"title":"Milk","available":true}, selectName returns 13, then 1, then a value
        // outside 0..15. The result has _title = "Milk" and _available = true, and the other
        // fourteen fields stay null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _alternate_description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _available = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _average_weight = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _base_image_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _nutrifacts_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _max_quantity = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> _min_quantity = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> _order_increment = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> _product_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() consumes the braces around Restrictions.fromJson. nullable() turns a JSON null
          // into a null field without calling the inner adapter, so "restrictions": null and a
          // missing "restrictions" give the same result.
          10 -> _restrictions = Restrictions.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> _uom = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _sold_by = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _store_location = Store_location.obj().nullable().fromJson(reader, customScalarAdapters)
          // The price field itself may be null, but a non-null price object must contain on_sale,
          // or Price.fromJson below fails part way through this product.
          15 -> _price = Price.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All sixteen values go straight to the constructor with no defaults and no checks. Callers
      // therefore cannot tell a field sent as null from one never sent.
      return ProductSearchQuery.Component_product(
        alternate_description = _alternate_description,
        available = _available,
        average_weight = _average_weight,
        base_image_url = _base_image_url,
        nutrifacts_url = _nutrifacts_url,
        description = _description,
        max_quantity = _max_quantity,
        min_quantity = _min_quantity,
        order_increment = _order_increment,
        product_id = _product_id,
        restrictions = _restrictions,
        uom = _uom,
        sold_by = _sold_by,
        title = _title,
        store_location = _store_location,
        price = _price
      )
    }

    /**
     * Writes every field, null ones included, as a name followed by its value, in the same order
     * as RESPONSE_NAMES. It writes no braces itself, so it must run inside an object opened by the
     * caller, as obj() arranges.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductSearchQuery.Component_product
    ) {
      // Each writer.name must be followed by exactly one value call. Removing a value line would
      // leave a name with no value and pair the next value with the wrong key.
      writer.name("alternate_description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alternate_description)
      writer.name("available")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.available)
      writer.name("average_weight")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.average_weight)
      writer.name("base_image_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.base_image_url)
      writer.name("nutrifacts_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nutrifacts_url)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("max_quantity")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.max_quantity)
      writer.name("min_quantity")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.min_quantity)
      writer.name("order_increment")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.order_increment)
      writer.name("product_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.product_id)
      writer.name("restrictions")
      // Uses the same wrappers as fromJson. nullable() writes a JSON null for a null restrictions;
      // otherwise obj() opens and closes braces around Restrictions.toJson.
      Restrictions.obj().nullable().toJson(writer, customScalarAdapters, value.restrictions)
      writer.name("uom")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uom)
      writer.name("sold_by")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sold_by)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("store_location")
      Store_location.obj().nullable().toJson(writer, customScalarAdapters, value.store_location)
      writer.name("price")
      // price is written last, matching its position 15 in RESPONSE_NAMES. Output read back
      // through fromJson therefore visits the branches in ascending order.
      Price.obj().nullable().toJson(writer, customScalarAdapters, value.price)
    }
  }

  /**
   * Root of the response: a single productSearch object, which is the only entry point into the
   * rest of these adapters.
   */
  object Data : Adapter<ProductSearchQuery.Data> {
    val RESPONSE_NAMES = listOf<String>(
      "productSearch"
    )

    /**
     * Uses the same name loop as the other adapters, but the one field it reads is required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchQuery.Data {
      var _productSearch: ProductSearchQuery.ProductSearch? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ProductSearch is read with obj() but without nullable(). An explicit "productSearch":
          // null therefore reaches the object adapter, which expects an opening brace, instead of
          // becoming a null value.
          0 -> _productSearch = ProductSearch.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! throws NullPointerException when the response has no productSearch name. Data and
      // Price are the only adapters here that require a field this way.
      return ProductSearchQuery.Data(
        productSearch = _productSearch!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductSearchQuery.Data
    ) {
      writer.name("productSearch")
      // Written without nullable(), matching the non-null productSearch property. The value is
      // always emitted as an object.
      ProductSearch.obj().toJson(writer, customScalarAdapters, value.productSearch)
    }
  }

  /**
   * A restriction period made of end and start. Both are kept as the strings that arrive, with no
   * date parsing or ordering check between them.
   */
  object Date : Adapter<ProductSearchQuery.Date> {
    /**
     * end comes before start in this list, so branch 0 is end and branch 1 is start. The names run
     * opposite to their reading order in a sentence, so keep this in mind when editing.
     */
    val RESPONSE_NAMES = listOf<String>(
      "end", 
      "start"
    )

    /**
     * Either bound may be missing or null independently. For {"start":"x"} the result is Date(end
     * = null, start = "x").
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchQuery.Date {
      var _end: String? = null
      var _start: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _end = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _start = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ProductSearchQuery.Date(
        end = _end,
        start = _start
      )
    }

    /**
     * Writes end before start, mirroring the list so a round trip keeps the same key order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductSearchQuery.Date
    ) {
      writer.name("end")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("start")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.start)
    }
  }

  /**
   * Reads amount as a Double and price as a String. The two are read independently, and nothing
   * here checks one against the other. Sale_price, Unit_list_price and Unit_sale_price have the
   * same three fields.
   */
  object List_price : Adapter<ProductSearchQuery.List_price> {
    val RESPONSE_NAMES = listOf<String>(
      "amount", 
      "price", 
      "uom"
    )

    /**
     * Example: {"amount":2.5,"price":"2.50","uom":"lb"} gives List_price(amount = 2.5, price =
     * "2.50", uom = "lb"), and {} gives all three fields as null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchQuery.List_price {
      var _amount: Double? = null
      var _price: String? = null
      var _uom: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _price = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _uom = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ProductSearchQuery.List_price(
        amount = _amount,
        price = _price,
        uom = _uom
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductSearchQuery.List_price
    ) {
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("price")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("uom")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uom)
    }
  }

  /**
   * Holds an event's title and image URL. Product reads it as an optional object, so a product
   * with no event has on_event = null.
   */
  object On_event : Adapter<ProductSearchQuery.On_event> {
    val RESPONSE_NAMES = listOf<String>(
      "title", 
      "image_url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchQuery.On_event {
      var _title: String? = null
      var _image_url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _image_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ProductSearchQuery.On_event(
        title = _title,
        image_url = _image_url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductSearchQuery.On_event
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("image_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image_url)
    }
  }

  /**
   * Groups the four price objects with the on_sale flag and the savings text. on_sale is the only
   * field in this adapter that must be present.
   */
  object Price : Adapter<ProductSearchQuery.Price> {
    val RESPONSE_NAMES = listOf<String>(
      "list_price", 
      "on_sale", 
      "sale_price", 
      "savings", 
      "unit_list_price", 
      "unit_sale_price"
    )

    /**
     * The four price objects and savings may each be null or absent. on_sale is the exception: it
     * has no null path.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchQuery.Price {
      var _list_price: ProductSearchQuery.List_price? = null
      var _on_sale: Boolean? = null
      var _sale_price: ProductSearchQuery.Sale_price? = null
      var _savings: String? = null
      var _unit_list_price: ProductSearchQuery.Unit_list_price? = null
      var _unit_sale_price: ProductSearchQuery.Unit_sale_price? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _list_price = List_price.obj().nullable().fromJson(reader, customScalarAdapters)
          // BooleanAdapter is the non-null variant, so a JSON null for on_sale fails inside the
          // adapter rather than producing null.
          1 -> _on_sale = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _sale_price = Sale_price.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _savings = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _unit_list_price = Unit_list_price.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _unit_sale_price = Unit_sale_price.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // on_sale!! throws when the name never appeared. Together with the line above, this means
      // the input must contain a real true or false for on_sale.
      return ProductSearchQuery.Price(
        list_price = _list_price,
        on_sale = _on_sale!!,
        sale_price = _sale_price,
        savings = _savings,
        unit_list_price = _unit_list_price,
        unit_sale_price = _unit_sale_price
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductSearchQuery.Price
    ) {
      writer.name("list_price")
      List_price.obj().nullable().toJson(writer, customScalarAdapters, value.list_price)
      writer.name("on_sale")
      // Written with the non-null adapter, matching the Boolean type of on_sale. A Price value
      // always serializes a true or false here.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.on_sale)
      writer.name("sale_price")
      Sale_price.obj().nullable().toJson(writer, customScalarAdapters, value.sale_price)
      writer.name("savings")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.savings)
      writer.name("unit_list_price")
      Unit_list_price.obj().nullable().toJson(writer, customScalarAdapters, value.unit_list_price)
      writer.name("unit_sale_price")
      Unit_sale_price.obj().nullable().toJson(writer, customScalarAdapters, value.unit_sale_price)
    }
  }

  /**
   * Reads one search result of eighteen fields. Unlike Component_product it has upc, brand,
   * category path, event, EBT flag and components, but no price, store location or restrictions.
   */
  object Product : Adapter<ProductSearchQuery.Product> {
    /**
     * Shared names sit at different positions than in Component_product: title is 6 here but 13
     * there. Branch numbers cannot be copied between the two adapters.
     */
    val RESPONSE_NAMES = listOf<String>(
      "product_presentation", 
      "upc", 
      "brand", 
      "category_name_path", 
      "on_event", 
      "product_id", 
      "title", 
      "available", 
      "base_image_url", 
      "sold_by", 
      "order_increment", 
      "average_weight", 
      "uom", 
      "min_quantity", 
      "max_quantity", 
      "description", 
      "ebt_eligible", 
      "product_components"
    )

    /**
     * Every field here is nullable, and no !! is applied. upc is read as a Double, so any digit
     * string sent as a JSON number arrives as a floating-point value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchQuery.Product {
      var _product_presentation: Boolean? = null
      var _upc: Double? = null
      var _brand: String? = null
      var _category_name_path: String? = null
      var _on_event: ProductSearchQuery.On_event? = null
      var _product_id: String? = null
      var _title: String? = null
      var _available: Boolean? = null
      var _base_image_url: String? = null
      var _sold_by: String? = null
      var _order_increment: Double? = null
      var _average_weight: Double? = null
      var _uom: String? = null
      var _min_quantity: Double? = null
      var _max_quantity: Double? = null
      var _description: String? = null
      var _ebt_eligible: Boolean? = null
      var _product_components: List<ProductSearchQuery.Product_component?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _product_presentation = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _upc = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _category_name_path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _on_event = On_event.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _product_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _available = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _base_image_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _sold_by = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _order_increment = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          11 -> _average_weight = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          12 -> _uom = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _min_quantity = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          14 -> _max_quantity = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          15 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> _ebt_eligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Read the chain from the outside in. The outer nullable() allows "product_components":
          // null, list() reads the array, the inner nullable() allows null elements, and obj()
          // reads each element's braces. For example, [{"name":"A"}, null] gives a two-element
          // list whose second entry is null.
          17 -> _product_components = Product_component.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The list is passed as read, so element order and null entries are preserved for callers.
      return ProductSearchQuery.Product(
        product_presentation = _product_presentation,
        upc = _upc,
        brand = _brand,
        category_name_path = _category_name_path,
        on_event = _on_event,
        product_id = _product_id,
        title = _title,
        available = _available,
        base_image_url = _base_image_url,
        sold_by = _sold_by,
        order_increment = _order_increment,
        average_weight = _average_weight,
        uom = _uom,
        min_quantity = _min_quantity,
        max_quantity = _max_quantity,
        description = _description,
        ebt_eligible = _ebt_eligible,
        product_components = _product_components
      )
    }

    /**
     * Writes the eighteen fields in RESPONSE_NAMES order, each followed by its value or null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductSearchQuery.Product
    ) {
      writer.name("product_presentation")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.product_presentation)
      writer.name("upc")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.upc)
      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("category_name_path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.category_name_path)
      writer.name("on_event")
      On_event.obj().nullable().toJson(writer, customScalarAdapters, value.on_event)
      writer.name("product_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.product_id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("available")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.available)
      writer.name("base_image_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.base_image_url)
      writer.name("sold_by")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sold_by)
      writer.name("order_increment")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.order_increment)
      writer.name("average_weight")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.average_weight)
      writer.name("uom")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uom)
      writer.name("min_quantity")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.min_quantity)
      writer.name("max_quantity")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.max_quantity)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("ebt_eligible")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ebt_eligible)
      writer.name("product_components")
      // Uses the same chain as fromJson, so a list read here is written back with its null entries
      // in place and in the same order.
      Product_component.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.product_components)
    }
  }

  /**
   * Wraps the list of products. A null or absent "products" gives null, while an empty array gives
   * an empty list, so callers can tell the two cases apart.
   */
  object ProductSearch : Adapter<ProductSearchQuery.ProductSearch> {
    val RESPONSE_NAMES = listOf<String>(
      "products"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchQuery.ProductSearch {
      var _products: List<ProductSearchQuery.Product?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements are parsed in array order. A null element stays null instead of being
          // dropped, so indices match the JSON array.
          0 -> _products = Product.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ProductSearchQuery.ProductSearch(
        products = _products
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductSearchQuery.ProductSearch
    ) {
      writer.name("products")
      // Writes null when products is null, otherwise an array with one object or null per element.
      Product.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.products)
    }
  }

  /**
   * Holds a name, a nested Component_product and a component_product_id read as Int. That id is
   * separate from the String product_id inside Component_product, and nothing here compares the
   * two.
   */
  object Product_component : Adapter<ProductSearchQuery.Product_component> {
    val RESPONSE_NAMES = listOf<String>(
      "name", 
      "component_product", 
      "component_product_id"
    )

    /**
     * All three fields are optional. For {"component_product_id":7} the result is
     * Product_component(name = null, component_product = null, component_product_id = 7).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchQuery.Product_component {
      var _name: String? = null
      var _component_product: ProductSearchQuery.Component_product? = null
      var _component_product_id: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nested product goes through Component_product, so the precondition on
          // price.on_sale applies to every component read here.
          1 -> _component_product = Component_product.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _component_product_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ProductSearchQuery.Product_component(
        name = _name,
        component_product = _component_product,
        component_product_id = _component_product_id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductSearchQuery.Product_component
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("component_product")
      Component_product.obj().nullable().toJson(writer, customScalarAdapters, value.component_product)
      writer.name("component_product_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.component_product_id)
    }
  }

  /**
   * Holds only a list of Date entries, read with the same nullable list chain as products and
   * product_components.
   */
  object Restrictions : Adapter<ProductSearchQuery.Restrictions> {
    val RESPONSE_NAMES = listOf<String>(
      "dates"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchQuery.Restrictions {
      var _dates: List<ProductSearchQuery.Date?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // "dates": null gives null, [] gives an empty list, and [null] gives a list holding one
          // null Date.
          0 -> _dates = Date.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ProductSearchQuery.Restrictions(
        dates = _dates
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductSearchQuery.Restrictions
    ) {
      writer.name("dates")
      Date.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.dates)
    }
  }

  /**
   * Has the same fields and handling as List_price. It is a separate adapter because it builds
   * ProductSearchQuery.Sale_price, so a change to one of the four price adapters does not carry
   * over to the others.
   */
  object Sale_price : Adapter<ProductSearchQuery.Sale_price> {
    val RESPONSE_NAMES = listOf<String>(
      "amount", 
      "price", 
      "uom"
    )

    /**
     * Names are matched by position 0 to 2, in the same order as List_price. The two loops can
     * therefore be compared line by line.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchQuery.Sale_price {
      var _amount: Double? = null
      var _price: String? = null
      var _uom: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _price = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _uom = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ProductSearchQuery.Sale_price(
        amount = _amount,
        price = _price,
        uom = _uom
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductSearchQuery.Sale_price
    ) {
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("price")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("uom")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uom)
    }
  }

  /**
   * Reads four strings describing where a product sits in a store. sub_commodity_id is read as a
   * String, so a JSON number there would not be accepted by the string adapter.
   */
  object Store_location : Adapter<ProductSearchQuery.Store_location> {
    val RESPONSE_NAMES = listOf<String>(
      "aisle", 
      "commodity", 
      "sub_commodity_id", 
      "sub_commodity_desc"
    )

    /**
     * Each field is optional and independent. A partial location such as {"aisle":"5"} leaves the
     * other three fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchQuery.Store_location {
      var _aisle: String? = null
      var _commodity: String? = null
      var _sub_commodity_id: String? = null
      var _sub_commodity_desc: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _aisle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _commodity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _sub_commodity_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _sub_commodity_desc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ProductSearchQuery.Store_location(
        aisle = _aisle,
        commodity = _commodity,
        sub_commodity_id = _sub_commodity_id,
        sub_commodity_desc = _sub_commodity_desc
      )
    }

    /**
     * Writes all four names in list order, nulls included.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductSearchQuery.Store_location
    ) {
      writer.name("aisle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.aisle)
      writer.name("commodity")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.commodity)
      writer.name("sub_commodity_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sub_commodity_id)
      writer.name("sub_commodity_desc")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sub_commodity_desc)
    }
  }

  /**
   * Has the same three fields as List_price and builds ProductSearchQuery.Unit_list_price. Price
   * reads it from the unit_list_price name.
   */
  object Unit_list_price : Adapter<ProductSearchQuery.Unit_list_price> {
    val RESPONSE_NAMES = listOf<String>(
      "amount", 
      "price", 
      "uom"
    )

    /**
     * amount stays a Double and price a String, as in the other price objects. Nothing derives one
     * from the other.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchQuery.Unit_list_price {
      var _amount: Double? = null
      var _price: String? = null
      var _uom: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _price = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _uom = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ProductSearchQuery.Unit_list_price(
        amount = _amount,
        price = _price,
        uom = _uom
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductSearchQuery.Unit_list_price
    ) {
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("price")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("uom")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uom)
    }
  }

  /**
   * Mirrors Unit_list_price but builds ProductSearchQuery.Unit_sale_price. Price reads it from the
   * unit_sale_price name and may leave it null.
   */
  object Unit_sale_price : Adapter<ProductSearchQuery.Unit_sale_price> {
    val RESPONSE_NAMES = listOf<String>(
      "amount", 
      "price", 
      "uom"
    )

    /**
     * With no names present, the loop ends at once and all three fields are null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchQuery.Unit_sale_price {
      var _amount: Double? = null
      var _price: String? = null
      var _uom: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _price = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _uom = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ProductSearchQuery.Unit_sale_price(
        amount = _amount,
        price = _price,
        uom = _uom
      )
    }

    /**
     * Writes amount, price and uom in that order, the same order fromJson expects.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductSearchQuery.Unit_sale_price
    ) {
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("price")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("uom")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uom)
    }
  }
}
