/*
 * Moshi model for a JSON object whose non-null "products" key holds a list of products.
 */
package com.soldavex.core.sharedmodels.products

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiHubProductList(
        @Json(name = "products") val products: List<ApiHubProduct>
)
