/*
 * Moshi model of one timesheet exception record. Only date is non-null, and the JSON keys approved
 * and timesheetDate map to isApproved and date.
 */
package com.soldavex.myschedule3.models.data.timesheetrequests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimesheetExceptionsRemote (
    @Json(name = "id") val id: String?,
    @Json(name = "exceptionTypeId") val exceptionTypeId: Int?,
    @Json(name = "isActive") val isActive: Boolean?,
    @Json(name = "approved") val isApproved: Boolean?,
    @Json(name = "timesheetDate") val date: String,
    @Json(name = "chargeStore") val chargeStore: String?,
    @Json(name = "chargeSubDeptName") val chargeSubDeptName: String?
)
