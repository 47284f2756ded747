/*
 * Holds one focus assignment for an employee, with JSON keys identical to the property names. Only
 * effectiveEndDate and lastModified may be null, and lastModified alone falls back to a default
 * when its key is absent.
 */
package com.soldavex.myschedule3.models.data.employeeDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeeFocus(
    @Json(name = "id") val id: Int,
    @Json(name = "orgId") val orgId: Int,
    @Json(name = "focusOrg") val focusOrg: String,
    @Json(name = "roleId") val roleId: Int,
    @Json(name = "focusRole") val focusRole: String,
    @Json(name = "homeFocus") val homeFocus: Boolean,
    @Json(name = "effectiveStartDate") val effectiveStartDate: String,
    @Json(name = "effectiveEndDate") val effectiveEndDate: String?,
    @Json(name = "lastModified") val lastModified: String? = null,
    @Json(name = "loginFocus") val loginFocus: Boolean,
)
