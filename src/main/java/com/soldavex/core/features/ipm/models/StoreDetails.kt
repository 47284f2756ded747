/*
 * Holds one store's ID, its optional daily and week-to-date IPM values and its required historic
 * IPM, bound to JSON keys by Moshi.
 */
package com.soldavex.core.features.ipm.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreDetails(
    @Json(name = "storeId") val storeId: Int,
    @Json(name = "dailyIPM") val dailyIpm: Int?,
    @Json(name = "weekToDateIPM") val weekToDateIpm: Int?,
    @Json(name = "historicIPM") val historicIpm: HistoricIpm
) {
    companion object
}
