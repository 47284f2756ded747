/*
 * Holds one task assigned to an employee in an organization, mapped to JSON through Moshi. It has
 * the same shape as EmployeeJobCode, but with taskId and taskName and no primary flag; only
 * endDate and lastModified may be null.
 */
package com.soldavex.myschedule3.models.data.employeeDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeeTask(
    @Json(name = "id")
    val id: String,
    @Json(name = "orgId")
    val orgId: String,
    @Json(name = "orgCode")
    val orgCode: String,
    @Json(name = "orgName")
    val orgName: String,
    @Json(name = "taskId")
    val taskId: Int,
    @Json(name = "taskName")
    val taskName: String,
    @Json(name = "startDate")
    val startDate: String,
    @Json(name = "endDate")
    val endDate: String?,
    @Json(name = "lastModified")
    val lastModified: String? = null
)
