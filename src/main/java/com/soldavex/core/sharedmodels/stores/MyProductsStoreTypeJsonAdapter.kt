/*
 * Turns a store-type abbreviation read from JSON into a StoreType for Moshi. Matching is exact and
 * case-sensitive, so only the six constants map to named types.
 */
package com.soldavex.core.sharedmodels.stores

import com.squareup.moshi.FromJson

class MyProductsStoreTypeJsonAdapter {
    /**
     * Any unmatched abbreviation, such as lowercase "cm", falls to StoreType.NA rather than
     * throwing.
     */
    @FromJson
    fun fromJson(abbreviation: String): StoreType =
        when (abbreviation) {
            MY_PRODUCTS_STORE_TYPE_PLUS_VALUE -> StoreType.PLUS
            MY_PRODUCTS_STORE_TYPE_CENTRAL_MARKET_VALUE -> StoreType.CENTRAL_MARKET
            MY_PRODUCTS_STORE_TYPE_MI_TIENDA_VALUE -> StoreType.MI_TIENDA
            MY_PRODUCTS_STORE_TYPE_REGULAR_VALUE -> StoreType.REGULAR
            MY_PRODUCTS_STORE_TYPE_CONVENIENCE_VALUE -> StoreType.CONVENIENCE
            MY_PRODUCTS_STORE_TYPE_JOE_V_VALUE -> StoreType.JOE_V
            else -> StoreType.NA
        }
}
