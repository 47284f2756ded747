package com.soldavex.core.utils

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The envelope of a Salesforce SOQL query response.
 */
@JsonClass(generateAdapter = true)
data class RestSoqlResponse<T>(
    val records: List<T>,
    val totalSize: Int,
    @Json(name = "done") val boolean: Boolean
)
