/*
 * Holds schedule context read from JSON: session data, user details, and two lists mapping task
 * and staff-group ids to names; all four properties are required.
 */
package com.soldavex.msm2.models.scheduleContext

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerScheduleContextMap(
    @Json(name = "wfmSessionData") val wfmSessionData: WfmSessionData,
    @Json(name = "userDetails") val userDetails: UserDetails,
    @Json(name = "taskIdToTaskNameMap") val taskIdToTaskNameMap: List<TaskIdToTaskNameMap>,
    @Json(name = "staffGroupIdToStaffGroupNameMap") val staffGroupIdToStaffGroupNameMap: List<StaffGroupIdToStaffGroupNameMap>,
)
