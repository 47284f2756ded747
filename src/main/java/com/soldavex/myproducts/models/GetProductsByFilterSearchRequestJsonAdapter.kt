/*
 * Converts GetProductsByFilterSearchRequest to and from JSON, handing the nested productFilter
 * object to whatever adapter Moshi supplies for ProductFilter.
 */
package com.soldavex.myproducts.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetProductsByFilterSearchRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetProductsByFilterSearchRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("productFilter")

    /**
     * Looked up once per adapter instance; the nested object's fields are read and written
     * entirely by that adapter.
     */
    private val productFilterAdapter: JsonAdapter<ProductFilter> =
            moshi.adapter(ProductFilter::class.java, emptySet(), "productFilter")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("GetProductsByFilterSearchRequest").append(')') }

    override fun fromJson(reader: JsonReader): GetProductsByFilterSearchRequest {
        var productFilter: ProductFilter? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names and their values are skipped, so extra keys beside
                    // productFilter do not fail the read.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected here with the reader path, because the property is
                    // non-nullable.
                    productFilter = productFilterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productFilter",
                            "productFilter", reader)
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so an absent productFilter is reported as missing rather
        // than as null.
        return GetProductsByFilterSearchRequest(
            productFilter = productFilter ?: throw Util.missingProperty("productFilter", "productFilter", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetProductsByFilterSearchRequest?) {
        // A null value throws; callers that need null support wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productFilter")
        productFilterAdapter.toJson(writer, value_.productFilter)
        writer.endObject()
    }
}
