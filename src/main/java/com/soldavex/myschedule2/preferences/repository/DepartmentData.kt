package com.soldavex.myschedule2.preferences.repository

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  A department with its id, name and number
 */
@JsonClass(generateAdapter = true)
data class DepartmentData(
    @Json(name = "deptId")
    val deptId: Int,

    @Json(name = "deptName")
    val deptName: String?,

    @Json(name = "deptNumber")
    val deptNumber: String?
)
