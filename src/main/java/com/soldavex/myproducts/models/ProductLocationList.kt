/*
 * Wraps the optional "results" array of location items as Moshi decodes it.
 */
package com.soldavex.myproducts.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductLocationList(
    @Json(name = "results")
    val results: List<ProductLocationItem>? = null
)
