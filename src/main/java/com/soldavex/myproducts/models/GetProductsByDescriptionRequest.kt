/*
 * Request body that carries a single required description string.
 */
package com.soldavex.myproducts.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProductsByDescriptionRequest(
    @Json(name = "description")
    val description: String
)
