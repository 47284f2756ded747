/*
 * Reads and writes ApiHubProduct JSON and maps wire names such as "prodId" and "foodStamp" to the
 * Kotlin properties. fromJson collects each recognized key into a local variable, rejects explicit
 * nulls for non-nullable fields, and records in a bit mask which defaulted parameters it saw. When
 * all six defaulted keys were present, it calls the normal constructor. Otherwise it uses
 * reflection to call the Kotlin-generated constructor, which takes the mask and fills each missing
 * value with its declared default. toJson writes all eight keys in a fixed order.
 */
package com.soldavex.core.sharedmodels.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiHubProductJsonAdapter(moshi: Moshi) : JsonAdapter<ApiHubProduct>() {

    @Volatile
    private var constructorRef: Constructor<ApiHubProduct>? = null

    /**
     * Order matters: selectName returns the position in this table, and the when branches below
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "prodId",
            "upc",
            "checkDigitUpc",
            "displayName",
            "departmentName",
            "imgUri",
            "wic",
            "foodStamp"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "checkDigitUpc")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "wicEligible")

    override fun toString(): String = "GeneratedJsonAdapter(ApiHubProduct)"

    override fun fromJson(reader: JsonReader): ApiHubProduct {
        var productId: String? = null
        var upc: String? = null
        var checkDigitUpc: String? = null
        var displayName: String? = null
        var department: String? = null
        var imageUri: String? = null
        // These start as false rather than null, but when their keys are absent the mask still
        // tells the defaults constructor to use the declared defaults.
        var wicEligible: Boolean? = false
        var snapEligible: Boolean? = false
        // Each cleared bit marks a parameter with a default value that was present in the JSON.
        var mask = -1

        reader.beginObject()
        // Bit positions follow constructor parameter order: 0x1 productId, 0x2 upc, 0x8
        // displayName, 0x10 department, 0x40 wicEligible, 0x80 snapEligible. Bits 0x4 and 0x20
        // (checkDigitUpc, imageUri) belong to parameters without defaults and are never cleared.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                // An explicit JSON null for a non-nullable field throws through
                // Util.unexpectedNull, which names both the property and the JSON key; a missing
                // key falls back to the default instead.
                productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "prodId", reader)
                mask = mask and 0x1.inv()
            }
            1 -> {
                upc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upc", "upc", reader)
                mask = mask and 0x2.inv()
            }
            // Nullable fields without defaults stay null when the key is absent or its value is
            // null.
            2 -> checkDigitUpc = nullableStringAdapter.fromJson(reader)
            3 -> {
                displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                mask = mask and 0x8.inv()
            }
            4 -> {
                department = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("department", "departmentName", reader)
                mask = mask and 0x10.inv()
            }
            5 -> imageUri = nullableStringAdapter.fromJson(reader)
            6 -> {
                wicEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wicEligible", "wic", reader)
                mask = mask and 0x40.inv()
            }
            7 -> {
                snapEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("snapEligible", "foodStamp", reader)
                mask = mask and 0x80.inv()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        // All parameters with defaults were present.
        if (mask == -220) {
            return ApiHubProduct(
                    productId = productId!!,
                    upc = upc!!,
                    checkDigitUpc = checkDigitUpc,
                    displayName = displayName!!,
                    department = department!!,
                    imageUri = imageUri,
                    wicEligible = wicEligible!!,
                    snapEligible = snapEligible!!
            )
        }

        // Otherwise let the synthetic defaults constructor fill in the missing values.
        val localConstructor = constructorRef ?: ApiHubProduct::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                java.lang.Boolean.TYPE,
                java.lang.Boolean.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Example: JSON without "wic" leaves bit 0x40 set, so mask is -220 + 64 = -156 and the
        // constructor substitutes false for wicEligible. The trailing null fills the
        // DefaultConstructorMarker slot.
        return localConstructor.newInstance(
                productId,
                upc,
                checkDigitUpc,
                displayName,
                department,
                imageUri,
                wicEligible,
                snapEligible,
                mask,
                null
        )
    }

    /**
     * A null value throws rather than being written; wrap the adapter with nullSafe() for nullable
     * values. Keys are written in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value: ApiHubProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("prodId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("upc")
        stringAdapter.toJson(writer, value.upc)
        writer.name("checkDigitUpc")
        nullableStringAdapter.toJson(writer, value.checkDigitUpc)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("departmentName")
        stringAdapter.toJson(writer, value.department)
        writer.name("imgUri")
        nullableStringAdapter.toJson(writer, value.imageUri)
        writer.name("wic")
        booleanAdapter.toJson(writer, value.wicEligible)
        writer.name("foodStamp")
        booleanAdapter.toJson(writer, value.snapEligible)
        writer.endObject()
    }
}
