/*
 * Models a punch submission that is sent as JSON and passed as a Parcelable. It holds the
 * employee, an optional reason code or free-text reason, and the punch entries, which default to
 * empty.
 */
package com.soldavex.myschedule2.logile

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository
import retrofit2.Response

/**
 * Model for submit punch request
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PunchRequest(
    @Json(name = "requestId")
    val requestId: Int?,

    @Json(name = "employeeId")
    val employeeId: String,

    @Json(name = "reasonCodeId")
    val reasonCodeId: Int? = null,

    @Json(name = "freeTextReason")
    val freeTextReason: String? = null,

    @Json(name = "punchDetails")
    val punchDetails: List<PunchDetail> = emptyList()
) : Parcelable

/**
 * Converts the response with punchRequestResponse, then returns what handleResponse yields; it
 * must be called from a coroutine.
 */
internal suspend fun TimecardEditsRepository.punchRequest(
  response: Response<EmployeeRequest>,
) = handleResponse(punchRequestResponse(response))
