/*
 * Moshi-mapped model in which JSON subDeptName becomes name and subDeptCode becomes id.
 */
package com.soldavex.msm2.models.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubDeptRbac(
  @Json(name = "subDeptName")
  val name: String,
  @Json(name = "subDeptCode")
  val id: String,
)
