/*
 * Moshi model for a JSON object whose optional "priceLocation" key holds a list of price
 * locations.
 */
package com.soldavex.core.sharedmodels.products

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiHubPriceLocation(
        @Json(name = "priceLocation") val priceLocation: List<PriceLocation>?
)
