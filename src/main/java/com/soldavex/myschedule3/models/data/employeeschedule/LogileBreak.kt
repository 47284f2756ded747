package com.soldavex.myschedule3.models.data.employeeschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model for break data for logile jsons
 */
@JsonClass(generateAdapter = true)
data class LogileBreak(
    @Json(name = "breakId") val breakId: Int,
    @Json(name = "type") val type: Int,
    @Json(name = "breakMealName") val breakMealName: String?,
    @Json(name = "startTime") val startTime: String? = null,
    @Json(name = "endTime") val endTime: String? = null,
    @Json(name = "durationOffset") val durationOffset: Int,
    @Json(name = "durationMin") val durationMin: Int,
    @Json(name = "paid") val paid: Boolean
)
