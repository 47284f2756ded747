/*
 * Holds one job code assigned to an employee in an organization, read from and written to JSON
 * through Moshi; only endDate and lastModified may be null, and lastModified defaults to null when
 * omitted.
 */
package com.soldavex.myschedule3.models.data.employeeDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks for an adapter class named EmployeeJobCodeJsonAdapter
 * for this type.
 */
@JsonClass(generateAdapter = true)
data class EmployeeJobCode(
    @Json(name = "id")
    val id: String,
    @Json(name = "orgId")
    val orgId: String,
    @Json(name = "orgCode")
    val orgCode: String,
    @Json(name = "orgName")
    val orgName: String,
    @Json(name = "jobCodeId")
    val jobCodeId: Int,
    @Json(name = "jobCode")
    val jobCode: String,
    @Json(name = "jobCodeName")
    val jobCodeName: String,
    @Json(name = "primary")
    val primary: Boolean,
    @Json(name = "startDate")
    val startDate: String,
    @Json(name = "endDate")
    val endDate: String?,
    @Json(name = "lastModified")
    val lastModified: String? = null
)
