/*
 * Holds one employee's id, optional display name and work-group value as read from JSON; only
 * displayName may be null.
 */
package com.soldavex.myschedule3.models.data.availability

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeeWorkGroupResponse(
    @Json(name = "employeeId") val employeeId: String,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "workGroupValue") val workGroupValue: WorkGroupValue
)
