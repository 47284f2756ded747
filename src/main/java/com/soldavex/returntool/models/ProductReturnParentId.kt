/*
 * Wraps one id string under the JSON key id, defaulting to empty.
 */
package com.soldavex.returntool.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductReturnParentId(
    @Json(name = "id")
    val id: String = ""
)
