/*
 * Holds one cost entry. The JSON keys shiftId and costComponentId map to the properties tsShiftId
 * and scheduleShiftId.
 */
package com.soldavex.myschedule3.models.data.timesheetrequests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cost(
    @Json(name = "shiftId")
    val tsShiftId: Int,
    @Json(name = "costComponentId")
    val scheduleShiftId: Int,
    @Json(name = "hours")
    val hours: Double,
    @Json(name = "cost")
    val cost: Double

)
