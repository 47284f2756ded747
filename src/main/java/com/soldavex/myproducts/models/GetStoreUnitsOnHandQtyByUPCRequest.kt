/*
 * Request body for looking up a store's on-hand unit count by UPC or PLU; both codes default to
 * "0".
 */
package com.soldavex.myproducts.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStoreUnitsOnHandQtyByUPCRequest(
    @Json(name = "storeNbr") val storeNumber: String,
    @Json(name = "upc") val upc: String = "0",
    @Json(name = "plu") val plu: String = "0",
)
