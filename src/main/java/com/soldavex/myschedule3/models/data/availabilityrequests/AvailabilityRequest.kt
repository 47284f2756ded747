package com.soldavex.myschedule3.models.data.availabilityrequests

import android.os.Parcelable
import com.soldavex.myschedule3.models.data.requests.RequestTimeRange
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 *  API domain entity for availability request data
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AvailabilityRequest(
  @Json(name = "requestId") val requestId: Int? = null,
  @Json(name = "requestTypeId") val requestTypeId: Int = 2,
  @Json(name = "employeeId") val employeeId: String,
  @Json(name = "startDate") val startDate: String,
  @Json(name = "endDate") val endDate: String? = null,
  @Json(name = "reasonCodeId") val reasonCodeId: Int? = null,
  @Json(name = "freeTextReason") val freeTextReason: String? = null,
  @Json(name = "isClearData") val isClearData: Boolean = false,
  @Json(name = "timeRanges") val timeRanges: List<RequestTimeRange> = emptyList(),
) : Parcelable
