/*
 * Reads and writes the JSON object for an ApiHubProductList, whose only mapped key is "products",
 * using a Moshi adapter for the element list. fromJson walks the object's names, decodes the list
 * when the name matches, and skips every other name and value before building the result. toJson
 * writes that single key back.
 */
package com.soldavex.core.sharedmodels.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for the [ApiHubProductList] json
 *
 */
class ApiHubProductListJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ApiHubProductList>() {

    private val options: JsonReader.Options = JsonReader.Options.of("products")
    /**
     * Resolved from the Moshi instance for List<ApiHubProduct>, so each element is handled by
     * whatever adapter Moshi holds for ApiHubProduct.
     */
    private val listOfApiHubProductAdapter =
            moshi.adapter<List<ApiHubProduct>>(Types.newParameterizedType(MutableList::class.java, ApiHubProduct::class.java),
                    emptySet(), "products")

    override fun toString(): String = "GeneratedJsonAdapter(ApiHubProductList)"

    override fun fromJson(reader: JsonReader): ApiHubProductList {
        var apiHubProducts: List<ApiHubProduct>? = null


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> apiHubProducts = listOfApiHubProductAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("products", "products", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A JSON null for products throws as soon as it is read, but an absent key throws only
        // here, after the whole object is consumed.
        return ApiHubProductList(
                products = apiHubProducts ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    override fun toJson( writer: JsonWriter, value_: ApiHubProductList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("products")
        listOfApiHubProductAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
