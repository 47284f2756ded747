/*
 * Wraps the list of shift tasks returned under the JSON key tasks.
 */
package com.soldavex.msm2.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TasksResponse(
    @Json(name = "tasks")
    val tasks: List<ShiftTask>
) : Msm2BaseResponse()
