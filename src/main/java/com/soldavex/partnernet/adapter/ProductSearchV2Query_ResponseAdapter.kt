/*
 * Converts the JSON response of ProductSearchV2Query into nested Kotlin model objects and writes
 * those objects back out as JSON. Each nested adapter reads one JSON object with the same pattern.
 * It asks the reader which of its RESPONSE_NAMES comes next and keeps each value in a local
 * nullable var. The loop stops on any result outside the list, which the reader gives once the
 * object has no more fields. It then builds the model, forcing required fields with !!. Parsing
 * runs Data → ProductSearchV2 → Record (one per list element) → Product, and Product uses
 * ProductImageUrl, Inventory, ProductLocation and the enum adapters. Each toJson writes the same
 * keys in list order.
 */
package com.soldavex.partnernet.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.soldavex.partnernet.ProductSearchV2Query
import com.soldavex.partnernet.type.ImageSize
import com.soldavex.partnernet.type.InventoryState
import com.soldavex.partnernet.type.LocationAvailabilityType
import com.soldavex.partnernet.type.adapter.ImageSize_ResponseAdapter
import com.soldavex.partnernet.type.adapter.InventoryState_ResponseAdapter
import com.soldavex.partnernet.type.adapter.LocationAvailabilityType_ResponseAdapter

/**
 * Response adapter for [ProductSearchV2Query].
 */
object ProductSearchV2Query_ResponseAdapter {

  /**
   * @link [ProductSearchV2Query.Data]
   */
  object Data : Adapter<ProductSearchV2Query.Data> {
    /**
     * The position of each name here is the index selectName returns, so it must line up with the
     * numbered branches in fromJson. Reordering this list without reordering the branches would
     * put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("productSearchV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchV2Query.Data {
      var productSearchV2: ProductSearchV2Query.ProductSearchV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that it reads the surrounding JSON object for this
          // field.
          0 -> productSearchV2 = ProductSearchV2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the var is still null and !! throws. A response body of {}
      // therefore fails here instead of producing a Data.
      return ProductSearchV2Query.Data(
        productSearchV2 = productSearchV2!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSearchV2Query.Data) {
      writer.name("productSearchV2")
      // obj() handles the object framing, so ProductSearchV2.toJson itself only writes the field
      // names and values.
      ProductSearchV2.obj().toJson(writer, customScalarAdapters, value.productSearchV2)
    }
  }

  /**
   * @link [ProductSearchV2Query.ProductSearchV2]
   */
  object ProductSearchV2 : Adapter<ProductSearchV2Query.ProductSearchV2> {
    /**
     * These are indices 0 to 4 for the when branches below. For example, the reader returns 4 for
     * "records".
     */
    val RESPONSE_NAMES: List<String> = listOf("total", "hasMoreRecords", "previousCursor", "nextCursor", "records")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchV2Query.ProductSearchV2 {
      var total: Int? = null
      var hasMoreRecords: Boolean? = null
      // Cursors are typed Any? and read with NullableAnyAdapter. Whatever JSON value arrives
      // (string, number, object or null) is kept without conversion.
      var previousCursor: Any? = null
      var nextCursor: Any? = null
      var records: List<ProductSearchV2Query.Record?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> total = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasMoreRecords = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> previousCursor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> nextCursor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // Read the adapter chain from the inside out: each element is a Record object that may
          // be null, and the list itself may not be. For example, [null, {"product":{...}}] gives
          // a list of size 2 whose first element is null.
          4 -> records = Record.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only total, hasMoreRecords and records are forced with !!. The two cursors may stay null,
      // whether the key was missing or was an explicit null.
      return ProductSearchV2Query.ProductSearchV2(
        total = total!!,
        hasMoreRecords = hasMoreRecords!!,
        previousCursor = previousCursor,
        nextCursor = nextCursor,
        records = records!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSearchV2Query.ProductSearchV2) {
      writer.name("total")
      IntAdapter.toJson(writer, customScalarAdapters, value.total)

      writer.name("hasMoreRecords")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasMoreRecords)

      writer.name("previousCursor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.previousCursor)

      writer.name("nextCursor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.nextCursor)

      writer.name("records")
      // This uses the same adapter chain as fromJson, so null elements inside records are written
      // back as JSON nulls.
      Record.obj().nullable().list().toJson(writer, customScalarAdapters, value.records)
    }
  }

  /**
   * @link [ProductSearchV2Query.Record]
   */
  object Record : Adapter<ProductSearchV2Query.Record> {
    val RESPONSE_NAMES: List<String> = listOf("product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchV2Query.Record {
      var product: ProductSearchV2Query.Product? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each Record wraps exactly one required product.
          0 -> product = Product.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductSearchV2Query.Record(
        product = product!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSearchV2Query.Record) {
      writer.name("product")
      Product.obj().toJson(writer, customScalarAdapters, value.product)
    }
  }

  /**
   * @link [ProductSearchV2Query.Product]
   */
  object Product : Adapter<ProductSearchV2Query.Product> {
    /**
     * These are indices 0 to 5. Product is the only adapter here that mixes required scalars with
     * optional nested objects.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "fullDisplayName", "isEbtSnapProduct", "productImageUrls", "inventory", "productLocation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchV2Query.Product {
      var id: String? = null
      var fullDisplayName: String? = null
      var isEbtSnapProduct: Boolean? = null
      var productImageUrls: List<ProductSearchV2Query.ProductImageUrl?>? = null
      var inventory: ProductSearchV2Query.Inventory? = null
      var productLocation: ProductSearchV2Query.ProductLocation? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fullDisplayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable adapter accepts a JSON null, and a missing key also leaves the value
          // null. The two cases are indistinguishable afterwards.
          2 -> isEbtSnapProduct = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable() lets the whole list be null. The inner nullable() lets single
          // entries be null, for example null or [null, {"url":"…","size":…}].
          3 -> productImageUrls = ProductImageUrl.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Both the inventory and productLocation objects are optional. A JSON null skips the
          // nested adapter entirely.
          4 -> inventory = Inventory.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> productLocation = ProductLocation.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and fullDisplayName are required here. Every other field passes through as null
      // when it was absent or null in the JSON.
      return ProductSearchV2Query.Product(
        id = id!!,
        fullDisplayName = fullDisplayName!!,
        isEbtSnapProduct = isEbtSnapProduct,
        productImageUrls = productImageUrls,
        inventory = inventory,
        productLocation = productLocation
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSearchV2Query.Product) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("fullDisplayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.fullDisplayName)

      writer.name("isEbtSnapProduct")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEbtSnapProduct)

      writer.name("productImageUrls")
      // Every key is written even when its value is null. A round trip therefore turns a missing
      // field into an explicit "productImageUrls": null.
      ProductImageUrl.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.productImageUrls)

      writer.name("inventory")
      Inventory.obj().nullable().toJson(writer, customScalarAdapters, value.inventory)

      writer.name("productLocation")
      ProductLocation.obj().nullable().toJson(writer, customScalarAdapters, value.productLocation)
    }
  }

  /**
   * @link [ProductSearchV2Query.ProductImageUrl]
   */
  object ProductImageUrl : Adapter<ProductSearchV2Query.ProductImageUrl> {
    val RESPONSE_NAMES: List<String> = listOf("url", "size")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchV2Query.ProductImageUrl {
      var url: String? = null
      var size: ImageSize? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // The enum value for size is parsed by the shared ImageSize adapter from the type
          // package.
          1 -> size = ImageSize_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both url and size are required, so an image entry lacking either key throws here.
      return ProductSearchV2Query.ProductImageUrl(
        url = url!!,
        size = size!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSearchV2Query.ProductImageUrl) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("size")
      ImageSize_ResponseAdapter.toJson(writer, customScalarAdapters, value.size)
    }
  }

  /**
   * @link [ProductSearchV2Query.Inventory]
   */
  object Inventory : Adapter<ProductSearchV2Query.Inventory> {
    val RESPONSE_NAMES: List<String> = listOf("inventoryState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchV2Query.Inventory {
      var inventoryState: InventoryState? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapping the enum adapter in nullable() lets a JSON null through as a null
          // inventoryState instead of handing it to the enum adapter.
          0 -> inventoryState = InventoryState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductSearchV2Query.Inventory(
        inventoryState = inventoryState
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSearchV2Query.Inventory) {
      writer.name("inventoryState")
      InventoryState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.inventoryState)
    }
  }

  /**
   * @link [ProductSearchV2Query.ProductLocation]
   */
  object ProductLocation : Adapter<ProductSearchV2Query.ProductLocation> {
    val RESPONSE_NAMES: List<String> = listOf("availability", "location")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSearchV2Query.ProductLocation {
      var availability: LocationAvailabilityType? = null
      var location: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // availability uses the enum adapter without nullable(), so it must be present and
          // non-null. location may be null.
          0 -> availability = LocationAvailabilityType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only availability is forced with !!.
      return ProductSearchV2Query.ProductLocation(
        availability = availability!!,
        location = location
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSearchV2Query.ProductLocation) {
      writer.name("availability")
      // The toJson order matches RESPONSE_NAMES: availability is written first, then location.
      LocationAvailabilityType_ResponseAdapter.toJson(writer, customScalarAdapters, value.availability)

      writer.name("location")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.location)
    }
  }
}
