/*
 * Request payload carrying one required, non-null store identifier.
 */
package com.soldavex.core.features.ipm.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpmRequestBody (
    @Json(name = "storeId")
    val storeId: String
)
