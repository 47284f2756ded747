/*
 * Reads and writes ProductReturnParentId as a JSON object with a single id key, skipping any other
 * keys on input. A present id must be a non-null string. An absent id falls back to the empty
 * default through the defaults constructor, which is looked up once and then cached.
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
class ProductReturnParentIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductReturnParentId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id")

    /**
     * The capacity of 43 matches the result length: 21 characters of prefix, 21 for the class name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ProductReturnParentId").append(')') }

    override fun fromJson(reader: JsonReader): ProductReturnParentId {
        var id: String? = null
        // Bit 0 marks id and is cleared when id is read, so the mask equals 0xfffffffe only if id
        // appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (0xfffffffe).toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask0 == (0xfffffffe).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.

            @Suppress(names = ["UNCHECKED_CAST"])
            return ProductReturnParentId(
                id = id as String
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<ProductReturnParentId> = this.constructorRef ?: ProductReturnParentId::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With bit 0 still set, the constructor uses the declared default and yields an object
            // whose id is empty.
            return localConstructor.newInstance( id,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductReturnParentId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<ProductReturnParentId>? = null
}
