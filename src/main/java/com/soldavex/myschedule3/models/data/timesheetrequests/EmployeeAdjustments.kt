/*
 * Maps one employee adjustment record from JSON to Kotlin with Moshi, with one property per JSON
 * key of the same name.
 */
package com.soldavex.myschedule3.models.data.timesheetrequests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi's code generator builds an adapter for this class at compile
 * time, so parsing does not rely on reflection.
 */
@JsonClass ( generateAdapter = true )
/**
 * Nullable properties become null when their key is missing or null. displayName, lastModified and
 * chargeDepartment are non-null and have no defaults, so the generated adapter throws
 * JsonDataException if any of them is absent or null. Date-like values such as week, day and
 * lastModified stay as raw strings and are not parsed.
 */
data class EmployeeAdjustments (
    @Json ( name = "homeLocId" ) val homeLocId: Int?,
    @Json ( name = "homeLocName" ) val homeLocName: String?,
    @Json ( name = "id" ) val id: Int?,
    @Json ( name = "employeeId" ) val employeeId: String?,
    @Json ( name = "firstName" ) val firstName: String?,
    @Json ( name = "lastName" ) val lastName: String?,
    @Json ( name = "displayName" ) val displayName: String,
    @Json ( name = "scheduleShiftId" ) val scheduleShiftId: String?,
    @Json ( name = "isActive" ) val isActive: Boolean?,
    @Json ( name = "isWeekly" ) val isWeekly: Boolean?,
    @Json ( name = "week" ) val week: String?,
    @Json ( name = "day" ) val day: String?,
    @Json ( name = "lastModified" ) val lastModified: String,
    @Json ( name = "chargeStore" ) val chargeStore: String?,
    @Json ( name = "chargeDepartment" ) val chargeDepartment: String,
    @Json ( name = "subDeptId" ) val subDeptId: Int?,
    @Json ( name = "subDeptName" ) val subDeptName: String?,
    @Json ( name = "jobCodeId" ) val jobCodeId: Int?,
    @Json ( name = "jobCode" ) val jobCode: String?,
    @Json ( name = "jobCodeName" ) val jobCodeName: String?,
    @Json ( name = "payTypeId" ) val payTypeId: Int?,
    @Json ( name = "payType" ) val payType: String?,
    @Json ( name = "isBackpay" ) val isBackpay: Boolean?,
    @Json ( name = "backpayWeek" ) val backpayWeek: String?,
    @Json ( name = "backpayDay" ) val backpayDay: String?,
    @Json ( name = "amount" ) val amount: Double?,
    @Json ( name = "cost" ) val cost: Double?,
    @Json ( name = "otHourAmount" ) val otHourAmount: Double?
)
