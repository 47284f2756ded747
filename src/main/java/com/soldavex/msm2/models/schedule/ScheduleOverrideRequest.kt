/*
 * Request body for overriding a shift, serialized through Moshi; the list of segments may be null.
 */
package com.soldavex.msm2.models.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleOverrideRequest(
	@Json(name = "shiftId") var shiftId: String,
	@Json(name = "shiftSegments") var shiftSegments: List<SegmentOverride>?
) {
	companion object
}
