/*
 * Request body that wraps a required ProductFilter under the name productFilter.
 */
package com.soldavex.myproducts.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProductsByFilterSearchRequest(
    @Json(name = "productFilter")
    val productFilter: ProductFilter
)
