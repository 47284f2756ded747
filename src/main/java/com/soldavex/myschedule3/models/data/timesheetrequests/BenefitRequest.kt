/*
 * Holds one timesheet benefit request, which can be sent as JSON through a Moshi generated adapter
 * and passed as an Android Parcelable.
 */
package com.soldavex.myschedule3.models.data.timesheetrequests

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only timeRanges has a default, so JSON without it gives an empty list, and every other non-null
 * field must be present.
 */
@JsonClass(generateAdapter = true) @Parcelize
data class BenefitRequest(
    @Json(name = "requestId") val requestId: Int?,
    @Json(name = "employeeId") val employeeId: String,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "endDate") val endDate: String,
    @Json(name = "isClearData") val isClearData: Boolean,
    @Json(name = "reasonCodeId") val reasonCodeId: Int?,
    @Json(name = "freeTextReason") val freeTextReason: String,
    @Json(name = "payTypeId") val payTypeId: Int,
    @Json(name = "timeRanges") val timeRanges: List<BenefitRequestTimeRange> = emptyList()
    ) : Parcelable
