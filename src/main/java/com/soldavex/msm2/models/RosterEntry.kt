package com.soldavex.msm2.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//Provides required json adapters
@JsonClass(generateAdapter = true)
data class RosterEntry(
    @param:Json(name = "Name") val name: String,
    @param:Json(name = "FullPhotoUrl") val fullPhotoUrl: String?,
    @param:Json(name = "WFM_Home_Location__c") val location: String?,
    @param:Json(name = "Department") val department: String,
    @param:Json(name = "Employee_ID__c") val employeeIdUnformatted: String
) {

    //Employee ID without anything from the first "." on
    val employeeId: String
        get() = employeeIdUnformatted.substringBefore(".")
}
