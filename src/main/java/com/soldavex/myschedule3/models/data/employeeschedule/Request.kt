/*
 * Describes one schedule request for JSON through Moshi: two required integer ids, then optional
 * request fields whose JSON keys match the property names exactly.
 */
package com.soldavex.myschedule3.models.data.employeeschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Five properties have defaults, so the generated adapter must build this class through the
 * defaults constructor whenever any of their keys is absent.
 */
@JsonClass(generateAdapter = true)
data class Request(
    @Json(name = "masterScheduleId") val masterScheduleId: Int,
    @Json(name = "transitionScheduleId") val transitionScheduleId: Int,
    @Json(name = "requestSource") val requestSource: Int? = null,
    @Json(name = "requestId") val requestId: Int? = null,
    @Json(name = "requestTypeId") val requestTypeId: Int? = null,
    @Json(name = "requestType") val requestType: String?,
    @Json(name = "requestStatusId") val requestStatusId: Int?,
    @Json(name = "requestStatus") val requestStatus: String?,
    @Json(name = "isPosted") val isPosted: Boolean?,
    @Json(name = "isBidOn") val isBidOn: Boolean? = false,
    @Json(name = "requestComments") val requestComments: String? = null
)
