/*
 * Converts ProductCapacity to and from JSON objects with keys depth, facings, height and total,
 * skipping any other keys. fromJson records in a bit mask which keys appeared. If all four
 * appeared, it calls the primary constructor. Otherwise it uses the Kotlin synthetic defaults
 * constructor, found once by reflection and cached, so absent fields take their declared defaults.
 * toJson writes the four keys in fixed order through one shared string adapter.
 */
package com.soldavex.myproducts.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductCapacityJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCapacity>() {

    /**
     * The index of each name here is what selectName returns, matching the when branches below: 0
     * depth, 1 facings, 2 height, 3 total.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("depth", "facings",
            "height", "total")
    /**
     * One nullable String adapter serves all four fields, since each is String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "depth")

    /**
     * Volatile so a constructor looked up on one thread is visible to others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductCapacity>? = null

    override fun toString(): String {
        return StringBuilder(37).apply {
            append("GeneratedJsonAdapter(").append("ProductCapacity").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): ProductCapacity {
        var result: ProductCapacity? = null
        // All bits start set, and each key read clears its own bit: depth bit 0, facings bit 1,
        // height bit 2, total bit 3.
        var mask = -1
        var depth: String? = null
        var facings: String? = null
        var height: String? = null
        var total: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is skipped together with its value, so extra keys do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    depth = nullableStringAdapter.fromJson(reader)
                    // Example: if only depth and total appear, the mask becomes -1 and ~1 and ~8,
                    // which is 0xfffffff6.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    facings = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    height = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    total = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        // With all four bits cleared the mask is 0xfffffff0, so every value came from the JSON and
        // the plain constructor is enough. A mask like 0xfffffff6 goes to the else branch, where
        // the set bits 1 and 2 make the defaults constructor use the defaults for facings and
        // height.
        if (mask == 0xfffffff0.toInt()) {
            result = ProductCapacity(depth, facings, height, total)
        } else {
            val localConstructor: Constructor<ProductCapacity>? = this.constructorRef
            // The synthetic constructor takes the four fields, the mask as a primitive int and a
            // marker argument; it is stored in constructorRef after the first lookup.
            val constructor: Constructor<ProductCapacity> = localConstructor ?: ProductCapacity::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            result = constructor.newInstance(depth, facings, height, total, mask, null)
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: ProductCapacity?) {
        if(value == null){
            // A null value is rejected outright; callers that need null written must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("depth")
        nullableStringAdapter.toJson(writer, value.depth)
        writer.name("facings")
        nullableStringAdapter.toJson(writer, value.facings)
        writer.name("height")
        nullableStringAdapter.toJson(writer, value.height)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value.total)
        writer.endObject()
    }

}
