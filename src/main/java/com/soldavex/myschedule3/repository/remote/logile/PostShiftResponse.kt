/*
 * An immutable value for the reply to a shift request post, read and written by
 * PostShiftResponseJsonAdapter; only employeeId is required, and every other property defaults to
 * null.
 */
package com.soldavex.myschedule3.repository.remote.logile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Two JSON names differ from the property names: requestType fills recordType, and freeTextReason
 * fills comments.
 */
@JsonClass(generateAdapter = true)
data class PostShiftResponse (
    @Json(name = "requestId")
    val requestId: Int? = null,
    @Json(name = "employeeId")
    val employeeId: String,
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "requestSource")
    val requestSource: Int? = null,
    @Json(name = "requestType")
    val recordType: String? = null,
    @Json(name = "requestStatusId")
    val requestStatusId: Int? = null,
    @Json(name = "requestStatus")
    val requestStatus: String? = null,
    @Json(name = "reasonCodeName")
    val reasonCodeName: String? = null,
    @Json(name = "freeTextReason")
    val comments: String? = null

)
