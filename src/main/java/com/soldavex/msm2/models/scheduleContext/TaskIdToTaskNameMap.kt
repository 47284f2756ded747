package com.soldavex.msm2.models.scheduleContext

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Map object pairing a task ID with its task name
 */
@JsonClass(generateAdapter = true)
data class TaskIdToTaskNameMap(
        @Json(name = "taskId") val taskId: String,
        @Json(name = "taskName") val taskName: String
)
