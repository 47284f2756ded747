/*
 * Holds one employee's details as decoded from JSON by the adapter beside it; employeeId, isActive
 * and employeeType are required, and every other property defaults to null when its key is absent.
 */
package com.soldavex.myschedule3.models.data.employeeDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key employeeTypeId maps onto the property employeeType.
 */
@JsonClass(generateAdapter = true)
data class EmployeeDetail(
    @Json(name = "employeeId") val employeeId: String,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "displayName") val displayName: String? = null,
    @Json(name = "isActive") val isActive: Boolean,
    @Json(name = "lastModified") val lastModified: String? = null,
    @Json(name = "focusList") val focusList: List<EmployeeFocus>? = null,
    @Json(name = "jobCodeList") val jobCodeList: List<EmployeeJobCode>? = null,
    @Json(name = "taskList") val taskList: List<EmployeeTask>? = null,
    @Json(name = "employeeTypeId") val employeeType: Int
)
