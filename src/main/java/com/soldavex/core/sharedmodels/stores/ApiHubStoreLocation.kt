/*
 * Abbreviation strings that MyProductsStoreTypeJsonAdapter matches to pick a StoreType; any other
 * string becomes StoreType.NA.
 */
package com.soldavex.core.sharedmodels.stores

const val MY_PRODUCTS_STORE_TYPE_PLUS_VALUE = "P"
const val MY_PRODUCTS_STORE_TYPE_CENTRAL_MARKET_VALUE = "CM"
const val MY_PRODUCTS_STORE_TYPE_MI_TIENDA_VALUE = "MT"
const val MY_PRODUCTS_STORE_TYPE_REGULAR_VALUE = "NP"
const val MY_PRODUCTS_STORE_TYPE_CONVENIENCE_VALUE = "CNV"
const val MY_PRODUCTS_STORE_TYPE_JOE_V_VALUE = "JVSS"
