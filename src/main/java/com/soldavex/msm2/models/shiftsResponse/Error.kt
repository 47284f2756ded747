/*
 * An error payload with three optional strings, each empty when its JSON key is missing.
 */
package com.soldavex.msm2.models.shiftsResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "userMessage") val userMessage: String? = "",
    @Json(name = "systemMessage") val systemMessage: String? = "",
    @Json(name = "statusCode") val statusCode: String? = ""
)
