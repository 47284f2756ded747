/*
 * Reads and writes ProductLocationList JSON. fromJson walks the object's keys, decodes "results"
 * with a list adapter obtained from the Moshi instance, and skips any other key. It records in a
 * bitmask which constructor parameters were present. When every parameter was seen, it calls the
 * constructor directly. Otherwise it looks up the defaults constructor by reflection, caches it,
 * and passes the mask so Kotlin fills the missing parameters with their defaults. toJson writes
 * the results key even when the list is null.
 */
package com.soldavex.myproducts.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [ProductLocationList] in the form of generated code.
 */
class ProductLocationListJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ProductLocationList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    private val nullableListOfProductLocationItemAdapter: JsonAdapter<List<ProductLocationItem>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, ProductLocationItem::class.java),
            emptySet(), "results")

    @Volatile
    private var constructorRef: Constructor<ProductLocationList>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ProductLocationList").append(')')
    }

    override fun fromJson(
            reader: JsonReader
    ): ProductLocationList? {
        var results: List<ProductLocationItem>? = null
        // A cleared bit marks a parameter read from JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    results = nullableListOfProductLocationItemAdapter.fromJson(reader)
                    // Clearing bit 0 turns the mask from -1 (all bits set) into -2, which is the
                    // value meaning results was present.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return ProductLocationList(
                    results = results
            )
        } else {
            // The volatile field shares the cached constructor across threads; concurrent first
            // calls may each repeat the same lookup.
            val localConstructor = constructorRef ?:
            ProductLocationList::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            return localConstructor.newInstance(
                    results,
                    mask0,
                    null)
        }
    }

    override fun toJson(
            writer: JsonWriter,
            value_: ProductLocationList?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        nullableListOfProductLocationItemAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
