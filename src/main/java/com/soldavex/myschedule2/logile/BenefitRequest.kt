/*
 * Defines a request model that Moshi serializes and Android parcels, and a repository extension
 * that hands a response to the shared response handling.
 */
package com.soldavex.myschedule2.logile

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository
import retrofit2.Response

/**
 * The JSON key here is `isClearData`. A missing `timeRanges` key becomes an empty list.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class BenefitRequest(
    @Json(name = "requestId")
    val requestId: Int?,
    @Json(name = "employeeId")
    val employeeId: String,
    @Json(name = "startDate")
    val startDate: String,
    @Json(name = "endDate")
    val endDate: String,
    @Json(name = "isClearData")
    val isClearData: Boolean,
    @Json(name = "reasonCodeId")
    val reasonCodeId: Int?,
    @Json(name = "freeTextReason")
    val freeTextReason: String,
    @Json(name = "payTypeId")
    val payTypeId: Int,
    @Json(name = "timeRanges")
    val timeRanges: List<BenefitRequestTimeRange> = emptyList(),
) : Parcelable

/**
 * Returns whatever `handleResponse` produces for the converted response.
 */
internal suspend fun TimecardEditsRepository.benefitRequest(
  response: Response<EmployeeRequest>,
) = handleResponse(benefitRequestResponse(response))
