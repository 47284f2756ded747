/*
 * Holds a request status id and status text, read from the requestStatusId and requestStatus keys.
 */
package com.soldavex.myschedule3.models.data.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GigResponse(
    @Json(name = "requestStatusId") val eid: Int,
    @Json(name = "requestStatus") val startDate: String,
)
