/*
 * Holds pagination links, mapping "here" to currentPageLink and "next" to nextPageLink; both may
 * be null.
 */
package com.soldavex.myproducts.models.esl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(
        @Json(name = "here") val currentPageLink: String?,
        @Json(name = "next") val nextPageLink: String?
)
