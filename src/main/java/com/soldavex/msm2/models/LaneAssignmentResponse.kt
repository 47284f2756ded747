/*
 * A response holding a required, non-null list of lane assignments, extending Msm2BaseResponse.
 */
package com.soldavex.msm2.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LaneAssignmentResponse(
    @Json(name = "laneAssignments") val laneAssignments: List<LaneAssignment>
) : Msm2BaseResponse()
