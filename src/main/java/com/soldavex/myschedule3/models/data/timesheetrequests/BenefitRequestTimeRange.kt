package com.soldavex.myschedule3.models.data.timesheetrequests

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Provides information for a single benefit request time range including the number of the day
 * the benefit was taken and the offset for the start time of the range and the
 * duration of the benefit request time range.
 *
 * @property dayNum the day offset for the benefit request time range
 * @property durationOffset the offset
 * @property durationMin the time duration for the benefit request time range
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class BenefitRequestTimeRange(
    /**the day offset for the benefit request time range*/
    @Json(name = "dayNum")
    val dayNum: Int?,
    /**the time offset for the benefit request time range*/
    @Json(name = "durationOffset")
    val durationOffset: Int,
    /**the time duration for the benefit request time range*/
    @Json(name = "durationMin")
    val durationMin: Int? = null
): Parcelable
