/*
 * Holds the single required object found under the JSON key "here".
 */
package com.soldavex.myproducts.models.esl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Metadata(
    @Json(name = "here")
    val currentMetadata: CurrentMetadata
)
