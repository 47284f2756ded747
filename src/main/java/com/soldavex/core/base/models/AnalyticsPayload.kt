/*
 * Analytics record serialized by Moshi through a generated adapter, with JSON keys identical to
 * property names. isHourly is the only nullable field and defaults to false when omitted at
 * construction.
 */
package com.soldavex.core.base.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsPayload(
    @Json(name = "userId")
    val userId: String,
    @Json(name = "regionNumber")
    val regionNumber: Int,
    @Json(name = "payLocationType")
    val payLocationType: String,
    @Json(name = "jobCode")
    val jobCode: String,
    @Json(name = "isHourly")
    val isHourly: Boolean? = false,
    @Json(name = "department")
    val department: String,
    @Json(name = "appVersion")
    val appVersion: String
)
