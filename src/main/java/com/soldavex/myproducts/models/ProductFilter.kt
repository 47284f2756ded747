/*
 * Carries optional lists of UPC and product ID strings, read from the JSON keys upc and prodId.
 */
package com.soldavex.myproducts.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductFilter(
        @Json(name = "upc") val upc: List<String>? = null,
        @Json(name = "prodId") val productId: List<String>? = null
)
