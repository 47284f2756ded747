package com.soldavex.myschedule2.logile

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Availability request model.
 *
 * @property requestId          - Nullable, null by default
 * @property requestTypeId      - Availability is type 2
 * @property employeeId         - Employee id
 * @property startDate          - Start date
 * @property endDate            - Nullable end date
 * @property reasonCodeId       - Nullable reason code
 * @property freeTextReason     - Nullable user entered text
 * @property isClearDate        - Defaults to false
 * @property timeRanges         - All time ranges for the given date.
 * */
@JsonClass(generateAdapter = true)
@Parcelize
data class AvailabilityRequest(
    @Json(name = "requestId") val requestId: Int? = null,
    @Json(name = "requestTypeId") val requestTypeId: Int = 2,
    @Json(name = "employeeId") val employeeId: String,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "endDate") val endDate: String? = null,
    @Json(name = "reasonCodeId") val reasonCodeId: Int? = null,
    @Json(name = "freeTextReason") val freeTextReason: String? = null,
    @Json(name = "isClearDate") val isClearDate: Boolean = false,
    @Json(name = "timeRanges") val timeRanges: List<RequestTimeRange> = emptyList()
) : Parcelable
