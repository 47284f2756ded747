/*
 * Pairs a task's integer id with its name, mapped from JSON keys.
 */
package com.soldavex.msm2.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftTask(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String
)
