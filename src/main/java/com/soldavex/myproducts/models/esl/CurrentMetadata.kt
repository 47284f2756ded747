/*
 * Holds the "limit" value, read into tagAmount, and locationNumber from JSON; both may be null or
 * absent.
 */
package com.soldavex.myproducts.models.esl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentMetadata(
        @Json(name = "limit") val tagAmount: String?,
        @Json(name = "locationNumber") val locationNumber: Int?
)
