/*
 * Cashier record read through Moshi. employeeId and historicIpm are required, while the name,
 * operator id and the daily and week-to-date IPM counts may be null.
 */
package com.soldavex.core.features.ipm.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashierDetail(
    @Json(name = "employeeId") val employeeId: Double,
    @Json(name = "partnerName") val partnerName: String?,
    @Json(name = "operatorId") val operatorId: String?,
    @Json(name = "dailyIPM") val dailyIpm: Int?,
    @Json(name = "weekToDateIPM") val weekToDateIpm: Int?,
    @Json(name = "historicIPM")val historicIpm: HistoricIpm
)
