/*
 * Department record as it appears in JSON, with its sub-departments; convertToStaffGroup turns
 * each sub-department's name and id into a StaffGroup.
 */
package com.soldavex.msm2.models.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StaffGroupRbac(
    @Json(name = "deptName") val name: String? = "",
    @Json(name = "deptCode") val id: String,
    @Json(name = "subDeptRBACs") val subDept: List<SubDeptRbac>
) {
    fun convertToStaffGroup() = subDept.map { StaffGroup(it.name, it.id) }
}
