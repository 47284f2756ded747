package com.soldavex.myproducts.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This class is to map and associate a list of [UnitsOnHand.StoreOnHand] to a respective store number.
 *
 */
@JsonClass(generateAdapter = true)
data class StoreUnitsOnHandResponse(
        @Json(name = "storeNbr")
        val storeNumber: Int? = null,
        @Json(name = "strOnHandQty")
        val storeOnHandQuantity: List<UnitsOnHand.StoreOnHand>? = null
)
