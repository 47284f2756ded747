/*
 * Describes the override for one segment inside a ScheduleOverrideRequest; every field except the
 * segment id is optional and defaults to null.
 */
package com.soldavex.msm2.models.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentOverride(
	@Json(name = "shiftSegmentId") var id: String,
	@Json(name = "startTimeOverride") var startTimeOverride: Int? = null,
	@Json(name = "endTimeOverride") var endTimeOverride: Int? = null,
	@Json(name = "removed") var removed: Boolean? = null,
	@Json(name = "taskId") var taskId: String? = null,
	@Json(name = "taskName") var taskName: String? = null
) {
	companion object
}
