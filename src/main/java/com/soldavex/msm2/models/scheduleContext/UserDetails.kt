package com.soldavex.msm2.models.scheduleContext

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * User details information in schedule info
 */
@JsonClass(generateAdapter = true)
data class UserDetails(
        @Json(name = "rfxPersonId") val rfxPersonId: Int
)
