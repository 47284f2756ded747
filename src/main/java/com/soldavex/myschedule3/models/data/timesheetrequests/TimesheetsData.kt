package com.soldavex.myschedule3.models.data.timesheetrequests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param date timesheet date that this data corresponds to
 * @param homeLocId the home location id
 * @param startTime start time of the shift
 * @param endTime end time of the shift
 * @param subDeptId which sub dept is this timesheet for
 * @param chargeStore store which will be charged for the shift
 * @param isActive is this an active shift
 */
@JsonClass(generateAdapter = true)
data class TimesheetsData(
    @Json(name = "tsShiftId") val tsShiftId: String,
    @Json(name = "scheduleShiftId") val scheduleShiftId: String?,
    @Json(name = "timesheetDate") val date: String,
    @Json(name = "tsShiftStartTime") val startTime: String?,
    @Json(name = "tsShiftEndTime") val endTime: String?,
    @Json(name = "tsShiftDuration") val duration: Double?,
    @Json(name = "homeLocId") val homeLocId: Int?,
    @Json(name = "homeLocName") val homeLocName: String?,
    @Json(name = "chargeStore") val chargeStore: String?,
    @Json(name = "subDeptId") val subDeptId: Int?,
    @Json(name = "subDeptName") val subDeptName: String?,
    @Json(name = "punchList") val punchList: List<Punch>? = emptyList(),
    @Json(name = "isActive") val isActive: Boolean?,
)
