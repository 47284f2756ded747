/*
 * Holds the optional shift list read from the "shifts" key, built on Msm2BaseResponse for Moshi's
 * generated adapter.
 */
package com.soldavex.msm2.models.shiftsResponse

import com.soldavex.msm2.models.Msm2BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftsResponse(
    @Json(name = "shifts")
    val shifts: List<ShiftData>?
) : Msm2BaseResponse()
