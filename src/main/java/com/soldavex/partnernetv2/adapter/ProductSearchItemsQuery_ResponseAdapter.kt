/*
 * Converts the JSON response of ProductSearchItemsQuery into its Kotlin model objects and back,
 * with one Apollo Adapter object per selection level. Parsing starts at Data and descends into
 * ProductSearchItems, which reads __typename and then rereads the same buffered object through
 * OnSearchPageError or OnProductSearchItemsResult. The result branch leads through SearchGrid to a
 * list of Item, and each Item may reread itself as OnProduct with its image URLs, inventory and
 * location. Each fromJson gathers fields into local nulls through selectName against its
 * RESPONSE_NAMES, then builds the model, using !! on the fields the model requires. Serialization
 * walks the same tree and writes fragment fields into the enclosing object rather than as nested
 * objects.
 */
package com.soldavex.partnernetv2.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.soldavex.partnernetv2.ProductSearchItemsQuery
import com.soldavex.partnernetv2.type.ImageSize
import com.soldavex.partnernetv2.type.InventoryState
import com.soldavex.partnernetv2.type.LocationAvailabilityType
import com.soldavex.partnernetv2.type.SearchPageErrorCode
import com.soldavex.partnernetv2.type.adapter.ImageSize_ResponseAdapter
import com.soldavex.partnernetv2.type.adapter.InventoryState_ResponseAdapter
import com.soldavex.partnernetv2.type.adapter.LocationAvailabilityType_ResponseAdapter
import com.soldavex.partnernetv2.type.adapter.SearchPageErrorCode_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ProductSearchItemsQuery_ResponseAdapter {
  /**
   * Adapter for the top-level data object, whose only field, productSearchItems, is required.
   */
  object Data : Adapter<ProductSearchItemsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("productSearchItems")

    /**
     * Fields are stored by their index in RESPONSE_NAMES, and any other result from selectName
     * ends the loop. If productSearchItems never appears, the !! below throws
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSearchItemsQuery.Data {
      var productSearchItems: ProductSearchItemsQuery.ProductSearchItems? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object. ProductSearchItems needs that buffer because it
          // rewinds the reader to parse the same object a second time.
          0 -> productSearchItems =
              ProductSearchItems.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return ProductSearchItemsQuery.Data(
        productSearchItems = productSearchItems!!
      )
    }

    /**
     * No object is opened here, only a field name is written, so whatever calls this adapter must
     * already have the enclosing JSON object open.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSearchItemsQuery.Data
    ) {
      writer.name("productSearchItems")
      ProductSearchItems.obj(true).toJson(writer, customScalarAdapters,
          value.productSearchItems)
    }
  }

  /**
   * Polymorphic adapter that chooses the branch from __typename and then parses each matching
   * fragment from the same object.
   */
  object ProductSearchItems : Adapter<ProductSearchItemsQuery.ProductSearchItems> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Example: for an object with __typename SearchPageError plus code and message, the first pass
     * keeps only __typename. The first check then matches, the reader rewinds, and
     * OnSearchPageError reads code and message, while onProductSearchItemsResult stays null. A
     * typename matching neither type leaves both fragments null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSearchItemsQuery.ProductSearchItems {
      var __typename: String?  = null
      var onSearchPageError: ProductSearchItemsQuery.OnSearchPageError? = null
      var onProductSearchItemsResult: ProductSearchItemsQuery.OnProductSearchItemsResult? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent __typename key leaves the variable null, and without it no branch can be chosen,
      // so parsing fails here.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The two checks are independent, and each compares the typename with a single type name, so
      // a given typename fills at most one fragment here.
      if (possibleTypes("SearchPageError").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        // rewind returns to the start of the buffered object. It works only because the caller
        // wrapped this adapter with obj(true).
        reader.rewind()
        onSearchPageError = OnSearchPageError.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ProductSearchItemsResult").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onProductSearchItemsResult =
            OnProductSearchItemsResult.fromJson(reader, customScalarAdapters)
      }
      return ProductSearchItemsQuery.ProductSearchItems(
        __typename = __typename,
        onSearchPageError = onSearchPageError,
        onProductSearchItemsResult = onProductSearchItemsResult
      )
    }

    /**
     * Writes __typename and then the fields of whichever fragments are set, all into the same JSON
     * object, so the output is as flat as the response it came from.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSearchItemsQuery.ProductSearchItems
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onSearchPageError != null) {
        OnSearchPageError.toJson(writer, customScalarAdapters, value.onSearchPageError)
      }
      if (value.onProductSearchItemsResult != null) {
        OnProductSearchItemsResult.toJson(writer, customScalarAdapters,
            value.onProductSearchItemsResult)
      }
    }
  }

  /**
   * Fields of the SearchPageError branch. Both code and message are required, so a missing one
   * throws NullPointerException at the !! in fromJson.
   */
  object OnSearchPageError : Adapter<ProductSearchItemsQuery.OnSearchPageError> {
    val RESPONSE_NAMES: List<String> = listOf("code", "message")

    /**
     * The rewound object still contains __typename, but that key is not listed in RESPONSE_NAMES,
     * so no branch of the when stores it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSearchItemsQuery.OnSearchPageError {
      var code: SearchPageErrorCode? = null
      var message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = SearchPageErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProductSearchItemsQuery.OnSearchPageError(
        code = code!!,
        message = message!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSearchItemsQuery.OnSearchPageError
    ) {
      writer.name("code")
      SearchPageErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Fields of the ProductSearchItemsResult branch, where searchGrid is required.
   */
  object OnProductSearchItemsResult : Adapter<ProductSearchItemsQuery.OnProductSearchItemsResult> {
    val RESPONSE_NAMES: List<String> = listOf("searchGrid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSearchItemsQuery.OnProductSearchItemsResult {
      var searchGrid: ProductSearchItemsQuery.SearchGrid? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() without buffering is enough here because SearchGrid never rewinds.
          0 -> searchGrid = SearchGrid.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProductSearchItemsQuery.OnProductSearchItemsResult(
        searchGrid = searchGrid!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSearchItemsQuery.OnProductSearchItemsResult
    ) {
      writer.name("searchGrid")
      SearchGrid.obj().toJson(writer, customScalarAdapters, value.searchGrid)
    }
  }

  object SearchGrid : Adapter<ProductSearchItemsQuery.SearchGrid> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSearchItemsQuery.SearchGrid {
      var items: List<ProductSearchItemsQuery.Item>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is wrapped with obj(true) because Item rewinds to parse itself as a
          // Product. list() maps the JSON array element by element, and a missing items key makes
          // the !! below throw.
          0 -> items =
              Item.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProductSearchItemsQuery.SearchGrid(
        items = items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSearchItemsQuery.SearchGrid
    ) {
      writer.name("items")
      Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Polymorphic list element. Only the typename Product fills onProduct, and any other typename
   * yields an Item whose onProduct is null.
   */
  object Item : Adapter<ProductSearchItemsQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSearchItemsQuery.Item {
      var __typename: String?  = null
      var onProduct: ProductSearchItemsQuery.OnProduct? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      if (possibleTypes("Product").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        // Rereads the buffered element from its start so OnProduct can pick up the product fields
        // that sit beside __typename.
        reader.rewind()
        onProduct = OnProduct.fromJson(reader, customScalarAdapters)
      }
      return ProductSearchItemsQuery.Item(
        __typename = __typename,
        onProduct = onProduct
      )
    }

    /**
     * Produces flat output as in ProductSearchItems: __typename first, then the product fields
     * only when onProduct is set.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSearchItemsQuery.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onProduct != null) {
        OnProduct.toJson(writer, customScalarAdapters, value.onProduct)
      }
    }
  }

  /**
   * Product fields. id and fullDisplayName are required, while the other four accept a JSON null
   * or an absent key.
   */
  object OnProduct : Adapter<ProductSearchItemsQuery.OnProduct> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "fullDisplayName",
      "isEbtSnapProduct",
      "productImageUrls",
      "inventory",
      "productLocation"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSearchItemsQuery.OnProduct {
      var id: String? = null
      var fullDisplayName: String? = null
      var isEbtSnapProduct: Boolean? = null
      var productImageUrls: List<ProductSearchItemsQuery.ProductImageUrl?>? = null
      var inventory: ProductSearchItemsQuery.Inventory? = null
      var productLocation: ProductSearchItemsQuery.ProductLocation? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fullDisplayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isEbtSnapProduct = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // The chain reads outside-in: the outer nullable() allows a null list, list() iterates
          // the array, and the inner nullable() allows null entries. Example: [null, {url, size}]
          // becomes a two-element list whose first entry is null.
          3 -> productImageUrls =
              ProductImageUrl.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> inventory = Inventory.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> productLocation = ProductLocation.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id and fullDisplayName are forced with !!. An absent key and an explicit JSON null
      // both leave the other fields null.
      return ProductSearchItemsQuery.OnProduct(
        id = id!!,
        fullDisplayName = fullDisplayName!!,
        isEbtSnapProduct = isEbtSnapProduct,
        productImageUrls = productImageUrls,
        inventory = inventory,
        productLocation = productLocation
      )
    }

    /**
     * Every key is written, optional ones included, so a null field appears as an explicit JSON
     * null instead of being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSearchItemsQuery.OnProduct
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("fullDisplayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.fullDisplayName)
      writer.name("isEbtSnapProduct")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEbtSnapProduct)
      writer.name("productImageUrls")
      // This chain mirrors the one in fromJson, so the nullability of both the list and its
      // entries survives a round trip.
      ProductImageUrl.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.productImageUrls)
      writer.name("inventory")
      Inventory.obj().nullable().toJson(writer, customScalarAdapters, value.inventory)
      writer.name("productLocation")
      ProductLocation.obj().nullable().toJson(writer, customScalarAdapters,
          value.productLocation)
    }
  }

  /**
   * Wraps a single inventory state, which may itself be null.
   */
  object Inventory : Adapter<ProductSearchItemsQuery.Inventory> {
    val RESPONSE_NAMES: List<String> = listOf("inventoryState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSearchItemsQuery.Inventory {
      var inventoryState: InventoryState? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts a JSON null. Mapping the enum string itself is left to
          // InventoryState_ResponseAdapter.
          0 -> inventoryState =
              InventoryState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProductSearchItemsQuery.Inventory(
        inventoryState = inventoryState
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSearchItemsQuery.Inventory
    ) {
      writer.name("inventoryState")
      InventoryState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.inventoryState)
    }
  }

  object ProductImageUrl : Adapter<ProductSearchItemsQuery.ProductImageUrl> {
    val RESPONSE_NAMES: List<String> = listOf("url", "size")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSearchItemsQuery.ProductImageUrl {
      var url: String? = null
      var size: ImageSize? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> size = ImageSize_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both url and size are required, so a missing key throws NullPointerException here.
      return ProductSearchItemsQuery.ProductImageUrl(
        url = url!!,
        size = size!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSearchItemsQuery.ProductImageUrl
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("size")
      ImageSize_ResponseAdapter.toJson(writer, customScalarAdapters, value.size)
    }
  }

  /**
   * Location entry in which availability is required and location may be null.
   */
  object ProductLocation : Adapter<ProductSearchItemsQuery.ProductLocation> {
    val RESPONSE_NAMES: List<String> = listOf("availability", "location")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSearchItemsQuery.ProductLocation {
      var availability: LocationAvailabilityType? = null
      var location: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> availability = LocationAvailabilityType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          // A JSON null and an absent key both leave location null.
          1 -> location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // availability!! throws NullPointerException when the availability key is absent.
      return ProductSearchItemsQuery.ProductLocation(
        availability = availability!!,
        location = location
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSearchItemsQuery.ProductLocation
    ) {
      writer.name("availability")
      LocationAvailabilityType_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.availability)
      writer.name("location")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.location)
    }
  }
}
