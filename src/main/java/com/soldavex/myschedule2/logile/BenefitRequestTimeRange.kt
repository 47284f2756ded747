/*
 * Holds one time range of a benefit request; it can be parcelled on Android and is mapped to JSON
 * by a generated Moshi adapter. Only durationOffset is required.
 */
package com.soldavex.myschedule2.logile

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BenefitRequestTimeRange(
    @param:Json(name = "dayNum") val dayNum: Int?,
    @param:Json(name = "durationOffset") val durationOffset: Int,
    @param:Json(name = "durationMin") val durationMin: Int? = null)
    : Parcelable
