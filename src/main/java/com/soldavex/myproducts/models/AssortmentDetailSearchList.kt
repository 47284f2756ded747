/*
 * Response model whose results list is optional and defaults to null when absent.
 */
package com.soldavex.myproducts.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssortmentDetailSearchList(
    @Json(name = "results")
    val results: List<AssortmentDetailItem>? = null
)
