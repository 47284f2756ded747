/*
 * Models one scheduled shift for an employee, read from an API response through a Moshi adapter
 * generated for the class. Each API property is bound to its JSON key, with "taskList" read into
 * shiftTasks. The app-side fields that follow take their defaults from API values when the object
 * is built, so they depend on those values and never on later changes.
 */
package com.soldavex.myschedule3.models.data.employeeschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Kotlin lets a default refer only to parameters declared before it, so the derived fields must
 * stay after their sources in the list. For example, masterScheduleId 42 and durationMin 480 give
 * id "42" and both durations 480. The plain vars, shiftPayDuration and the four flags, can be
 * changed after parsing without touching shiftTotalDuration or durationMin.
 */
@JsonClass(generateAdapter = true)
data class EmployeeSchedule(
    // These are for api response
    @Json(name = "employeeId") val employeeId: Int,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "displayName") val displayName: String,
    @Json(name = "masterScheduleId") val masterScheduleId: Int,
    @Json(name = "transitionScheduleId") val transitionScheduleId: Int,
    @Json(name = "scheduleDate") val scheduleDate: String,
    @Json(name = "startTime") val startTime: String? = null,
    @Json(name = "endTime") val endTime: String? = null,
    @Json(name = "startOffset") val startOffset: Int,
    @Json(name = "endOffset") val endOffset: Int,
    @Json(name = "durationOffset") val durationOffset: Int,
    @Json(name = "durationMin") val durationMin: Int,
    @Json(name = "chargeStoreNumber") val chargeStoreNumber: String? = null,
    @Json(name = "chargeDeptNumber") val chargeDeptNumber: String? = null,
    @Json(name = "chargeDeptName") val chargeDeptName: String? = null,
    @Json(name = "jobCode") val jobCode: String,
    @Json(name = "payTypeId") val payTypeId: Int,
    @Json(name = "payType") val payType: String? = null,
    @Json(name = "taskList") val shiftTasks: String?,
    @Json(name = "isPosted") val isPosted: Boolean? = false,
    @Json(name = "postRequestId") val postRequestId: Int?,
    @Json(name = "homeLocId") val homeLocId: Int,
    @Json(name = "subDeptId") val subDeptId: Int,
    @Json(name = "subDeptName") val subDeptName: String?,
    @Json(name = "comment") val comment: String?,
    @Json(name = "hasRequest") val hasRequest: Boolean,
    @Json(name = "request") val request: Request?,
    @Json(name = "costHour") val costHour: Float? = null,
    @Json(name = "costDollar") val costDollar: Float? = null,
    @Json(name = "lastModified") val lastModified: String? = null,
    @Json(name = "indivEjcList") val indivEjcList: List<IndivEjcList>? = emptyList(),
    @Json(name = "breakList") val breakList: List<LogileBreak>? = emptyList(),
    // These are for regular use
    val id: String = masterScheduleId.toString(),
    val name: String = displayName,
    val user: String = displayName,
    val scheduleLabel: String = jobCode,
    val department: String? = chargeDeptName,
    val shiftTotalDuration: Int? = durationMin,
    var shiftPayDuration: Int? = durationMin,
    val shiftStartTime: Int = startOffset,
    val publishStatus: Boolean = true,
    var multiShift: Boolean = false,
    var multiTask: Boolean = false,
    var noShift: Boolean = false,
    var isShiftInHomeStore: Boolean = false
)
