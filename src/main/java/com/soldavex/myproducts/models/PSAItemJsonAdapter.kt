/*
 * Converts PSAItem to and from JSON: fromJson reads the seven known keys into locals, tracks in a
 * bitmask whether locationDescription, the one parameter with a default, was present, and then
 * calls either the ordinary constructor or the mask-taking constructor variant; toJson writes all
 * seven keys back.
 */
package com.soldavex.myproducts.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [PSAItem] in the form of generated code.
 */
@OptIn(ExperimentalStdlibApi::class)
class PSAItemJsonAdapter(moshi: Moshi) : JsonAdapter<PSAItem>() {
    /**
     * Key order sets the index selectName returns, 0 for locationDescription through 6 for
     * productCapacity, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locationDescription", "aisle",
        "area", "section", "shelf", "side", "productCapacity")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "locationDescription")

    /**
     * Non-null adapter; the JSON key is productCapacity but the property is capacity, which is why
     * both names appear in the error messages.
     */
    private val productCapacityAdapter: JsonAdapter<ProductCapacity> =
        moshi.adapter(ProductCapacity::class.java, emptySet(), "capacity")

    @Volatile
    private var constructorRef: Constructor<PSAItem>? = null

    /**
     * 29 is the exact length of "GeneratedJsonAdapter(PSAItem)": 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("PSAItem").append(')')
    }

    override fun fromJson(reader: JsonReader): PSAItem {
        var locationDescription: String? = null
        var aisle: String? = null
        var area: String? = null
        var section: String? = null
        var shelf: String? = null
        var side: String? = null
        var capacity: ProductCapacity? = null
        // -1 has every bit set, meaning every defaulted parameter is still unset; reading a key
        // clears that parameter's bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    locationDescription = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> aisle = nullableStringAdapter.fromJson(reader)
                2 -> area = nullableStringAdapter.fromJson(reader)
                3 -> section = nullableStringAdapter.fromJson(reader)
                4 -> shelf = nullableStringAdapter.fromJson(reader)
                5 -> side = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for productCapacity throws here, while an absent key is
                // caught by missingProperty below.
                6 -> capacity = productCapacityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("capacity",
                    "productCapacity", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -2; with locationDescription present mask0 became -1 and -2 = -2 and this
        // branch runs, while without it mask0 stays -1 and the reflective path lets the default
        // apply.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PSAItem(
                locationDescription = locationDescription,
                aisle = aisle,
                area = area,
                section = section,
                shelf = shelf,
                side = side,
                capacity = capacity ?: throw Util.missingProperty("capacity", "productCapacity", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PSAItem> = this.constructorRef ?:
                PSAItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    ProductCapacity::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 goes in as the defaults bitmask: bit 0 set tells the constructor to ignore the
            // passed null and use locationDescription's default; the marker argument is always
            // null.
            return localConstructor.newInstance(
                locationDescription,
                aisle,
                area,
                section,
                shelf,
                side,
                capacity ?: throw Util.missingProperty("capacity", "productCapacity", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PSAItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationDescription")
        nullableStringAdapter.toJson(writer, value_.locationDescription)
        writer.name("aisle")
        nullableStringAdapter.toJson(writer, value_.aisle)
        writer.name("area")
        nullableStringAdapter.toJson(writer, value_.area)
        writer.name("section")
        nullableStringAdapter.toJson(writer, value_.section)
        writer.name("shelf")
        nullableStringAdapter.toJson(writer, value_.shelf)
        writer.name("side")
        nullableStringAdapter.toJson(writer, value_.side)
        writer.name("productCapacity")
        productCapacityAdapter.toJson(writer, value_.capacity)
        writer.endObject()
    }
}
