/*
 * Carries a user's primary location and primary staff group, read from the primaryLocation and
 * primaryDepartment keys; either may be null.
 */
package com.soldavex.msm2.models

import com.soldavex.msm2.models.location.Location
import com.soldavex.msm2.models.location.StaffGroup
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDefaults(
    @Json(name = "primaryLocation")
    val primaryLocation: Location?,
    @Json(name = "primaryDepartment")
    val primaryStaffGroup: StaffGroup?
) : Msm2BaseResponse()
{
}
