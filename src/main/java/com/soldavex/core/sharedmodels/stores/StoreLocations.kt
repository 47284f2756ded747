package com.soldavex.core.sharedmodels.stores

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model of wrapper class around list of stores so it can be read from/written to json
 */
@JsonClass(generateAdapter = true)
data class StoreLocations(
    @Json(name = "stores")
    val storeList: List<StoreInformation>)
