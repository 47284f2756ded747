package com.soldavex.msm2.models.scheduleContext

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * User session data information in schedule info
 */
@JsonClass(generateAdapter = true)
data class WfmSessionData(
        @Json(name = "authToken") val authToken: String
)
