/*
 * A lane assignment mapped by Moshi. laneId and laneCount are required, while unitId, the current
 * partner record and the lane history may be null or absent.
 */
package com.soldavex.msm2.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LaneAssignment(
    @Json(name = "laneId") val laneId: String,
    @Json(name = "unitId") val unitId: Int?,
    @Json(name = "laneCount") val laneCount: Int,
    @Json(name = "currentPartnerHistory") val currentPartnerHistory: LanePartner?,
    @Json(name = "laneHistory") val laneHistory: List<LanePartner>?
) {
    companion object
}
