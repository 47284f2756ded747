/*
 * Response model extending Msm2BaseResponse, whose required "staffGroups" JSON key holds a list of
 * StaffGroup.
 */
package com.soldavex.msm2.models.location

import com.soldavex.msm2.models.Msm2BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StaffGroupsResponse(
        @Json(name = "staffGroups") val staffGroups: List<StaffGroup>
) : Msm2BaseResponse()
