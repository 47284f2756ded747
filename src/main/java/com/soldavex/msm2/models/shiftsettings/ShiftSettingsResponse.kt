/*
 * Wraps an optional Settings object as the settings field of a `Msm2BaseResponse` subclass.
 */
package com.soldavex.msm2.models.shiftsettings

import com.soldavex.msm2.models.Msm2BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftSettingsResponse (
    @Json(name = "settings")
    val settings: Settings?
): Msm2BaseResponse()
