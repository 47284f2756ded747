/*
 * Pairs a department id with its name; Moshi requires both as non-null strings.
 */
package com.soldavex.msm2.models.scheduleContext

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StaffGroupIdToStaffGroupNameMap(
    @Json(name = "deptId") val deptId: String,
    @Json(name = "deptName") val deptName: String,
)
