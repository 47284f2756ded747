/*
 * Reads and writes ProductReturnItemLogEntry as a JSON object with six keys, one per property.
 * fromJson collects values into locals and uses a bit mask to record which properties with
 * defaults were present. If all four defaulted strings arrived, it calls the constructor directly.
 * Otherwise it falls back to Kotlin's defaults constructor, found by reflection and cached, so
 * missing strings take their declared empty defaults. quantity is always required, while Type__c
 * may be null or absent.
 */
package com.soldavex.returntool.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    names = ["GeneratedJsonAdapterName"],
)
class ProductReturnItemLogEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductReturnItemLogEntry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Name",
        "Parent_Trip__c",
        "Type__c",
        "PR_Event_Timestamp__c",
        "Product_ID__c",
        "quantity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "eventName")

    private val nullableProductEventTypeAdapter: JsonAdapter<ProductEventType?> =
        moshi.adapter(ProductEventType::class.java, emptySet(), "productEventType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "quantity")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ProductReturnItemLogEntry").append(')') }

    override fun fromJson(reader: JsonReader): ProductReturnItemLogEntry {
        var eventName: String? = null
        var parentName: String? = null
        var productEventType: ProductEventType? = null
        var eventTime: String? = null
        var productId: String? = null
        var quantity: Int? = null
        // -1 has every bit set; bits 0, 1, 3 and 4 stand for eventName, parentName, eventTime and
        // productId, and each is cleared when its key is read, while bits 2 and 5 stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName",
                        "Name", reader)
                    mask0 = mask0 and (0xfffffffe).toInt()
                }
                1 -> {
                    parentName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentName",
                        "Parent_Trip__c", reader)
                    mask0 = mask0 and (0xfffffffd).toInt()
                }
                2 -> {
                    // No default value, so the mask is left unchanged.
                    productEventType = nullableProductEventTypeAdapter.fromJson(reader)
                }
                3 -> {
                    eventTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime",
                        "PR_Event_Timestamp__c", reader)
                    mask0 = mask0 and (0xfffffff7).toInt()
                }
                4 -> {
                    productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                        "Product_ID__c", reader)
                    mask0 = mask0 and (0xffffffef).toInt()
                }
                5 -> {
                    // quantity rejects null like the strings do, but since it has no default, its
                    // absence is only checked after the loop.
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                        "quantity", reader)
                    // No default value, so the mask is left unchanged.
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffffe4 is -1 with bits 0, 1, 3 and 4 cleared, so it matches only when all four
        // strings were read, which is what makes the casts below succeed.
        if (mask0 == (0xffffffe4).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.

            @Suppress(names = ["UNCHECKED_CAST"])
            return ProductReturnItemLogEntry(
                eventName = eventName as String,
                parentName = parentName as String,
                productEventType = productEventType,
                eventTime = eventTime as String,
                productId = productId as String,
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<ProductReturnItemLogEntry> = this.constructorRef ?: ProductReturnItemLogEntry::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                ProductEventType::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The defaults constructor takes the six values, the mask and a marker argument; each
            // mask bit still set makes it use the declared default, so a missing Parent_Trip__c
            // leaves bit 1 set and parentName becomes an empty string.
            return localConstructor.newInstance( eventName, parentName,
                productEventType,
                eventTime,
                productId,
                quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                mask0,
                null)
        }
    }

    /**
     * Writes all six keys in declaration order; a null productEventType is handed to its own
     * adapter rather than rejected here.
     */
    override fun toJson(writer: JsonWriter, value_: ProductReturnItemLogEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        stringAdapter.toJson(writer, value_.eventName)
        writer.name("Parent_Trip__c")
        stringAdapter.toJson(writer, value_.parentName)
        writer.name("Type__c")
        nullableProductEventTypeAdapter.toJson(writer, value_.productEventType)
        writer.name("PR_Event_Timestamp__c")
        stringAdapter.toJson(writer, value_.eventTime)
        writer.name("Product_ID__c")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<ProductReturnItemLogEntry>? = null
}
