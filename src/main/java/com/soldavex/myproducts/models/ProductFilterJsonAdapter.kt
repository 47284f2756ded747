/*
 * Reads and writes ProductFilter JSON using the keys upc and prodId, with one list-of-strings
 * adapter serving both fields. fromJson clears one of two mask bits as each key is read. The
 * result chooses between the primary constructor and the cached synthetic defaults constructor.
 * Unknown keys are skipped, and toJson rejects a null value.
 */
package com.soldavex.myproducts.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductFilterJsonAdapter(moshi: Moshi) : JsonAdapter<ProductFilter>() {

    private val options: JsonReader.Options = JsonReader.Options.of("upc", "prodId")
    /**
     * Built from a parameterized List<String> type through Types.newParameterizedType, so the
     * element type is not lost to erasure.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "upc")

    @Volatile
    private var constructorRef: Constructor<ProductFilter>? = null

    override fun toString(): String {
        return StringBuilder(35).apply {
            append("GeneratedJsonAdapter(").append("ProductFilter").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): ProductFilter {
        var result: ProductFilter? = null
        // Bit 0 stands for upc and bit 1 for prodId; both start set.
        var mask = -1
        var upc: List<String>? = null
        var productId: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    upc = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    productId = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // Reading both keys leaves 0xfffffffc. Example: if only prodId is present, -1 and ~2 gives
        // 0xfffffffd, so the else branch runs and the set bit 0 tells the constructor to apply
        // upc's default of null.
        if (mask == 0xfffffffc.toInt()) {
            result = ProductFilter(upc, productId)
        } else {
            val localConstructor: Constructor<ProductFilter>? = this.constructorRef
            // Looked up by parameter types List, List, int and the marker class, then cached for
            // later calls.
            val constructor: Constructor<ProductFilter> = localConstructor ?: ProductFilter::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            result = constructor.newInstance(upc, productId, mask, null)
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: ProductFilter?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("upc")
        // Output order is always upc then prodId, whatever order the input had.
        nullableListOfStringAdapter.toJson(writer, value.upc)
        writer.name("prodId")
        nullableListOfStringAdapter.toJson(writer, value.productId)
        writer.endObject()
    }
}
