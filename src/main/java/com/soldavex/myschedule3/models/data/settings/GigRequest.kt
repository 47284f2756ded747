/*
 * Holds an employee id, a date range, an optional reason, department ids and a clear flag.
 * endDate, reasonCodeId and freeTextReason default to null, null and empty text.
 */
package com.soldavex.myschedule3.models.data.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GigRequest(
    @Json(name = "employeeId") val employeeId: String,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "endDate") val endDate: String? = null,
    @Json(name = "reasonCodeId") val reasonCodeId: Int? = null,
    @Json(name = "freeTextReason") val freeTextReason: String = "",
    @Json(name = "gigToDeptIdList") val gigToDeptIdList: List<Int>,
    @Json(name = "isClearData") val isClearData: Boolean,
)
