/*
 * Department record read from JSON, where deptId is required and deptName and deptNumber may be
 * null or absent.
 */
package com.soldavex.myschedule3.models.data.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepartmentData(
    @Json(name = "deptId") val deptId: Int,
    @Json(name = "deptName") val deptName: String?,
    @Json(name = "deptNumber") val deptNumber: String?
)
