/*
 * Models a paged tag response with optional links, required metadata and a required list of
 * results.
 */
package com.soldavex.myproducts.models.esl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EslTagResponseForLocation(
        @Json(name = "links") val links: Links?,
        @Json(name = "metadata") val metadata: Metadata,
        @Json(name = "results") val results: List<Result>
)
