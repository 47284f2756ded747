package com.soldavex.myschedule3.models.data.employeeDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Org object
 */
@JsonClass(generateAdapter = true)
public data class OrgDetails (
  @Json(name = "code") val code: String,
  @Json(name = "orgTypeNumber") val orgTypeNumber: String,

)
