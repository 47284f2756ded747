/*
 * Maps the ProductId model to and from a JSON object with the single key Prod_ID__c. Unlike the
 * other adapters here, it performs no missing-key or null check, so the id can end up null. toJson
 * writes the key unconditionally and leaves the handling of a null value to the string adapter.
 */
package com.soldavex.core.sharedmodels.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductIdJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ProductId>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Prod_ID__c")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "productId")

    override fun toString(): String = "GeneratedJsonAdapter(ProductId)"

    override fun fromJson(reader: JsonReader): ProductId {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Whatever the string adapter returns, null included, is stored unchecked, so an
                // absent key and a null result both produce a null productId.
                0 -> id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ProductId(productId = id)
    }

    override fun toJson( writer: JsonWriter, value_: ProductId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Prod_ID__c")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.endObject()
    }
}
