/*
 * Moshi's generated adapter reads the JSON keys storeDetails and cashierDetails into these fields,
 * and parsing fails if either key is missing or null.
 */
package com.soldavex.core.features.ipm.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemPerMinuteByStore(
        @Json(name = "storeDetails")
        val storeDetails: StoreDetails,
        @Json(name = "cashierDetails")
        val cashierDetailList: List<CashierDetail>
) {
    companion object {}
}
