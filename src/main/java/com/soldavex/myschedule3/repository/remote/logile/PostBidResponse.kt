/*
 * Decoded response wrapping the JSON field postShift, read and written by
 * PostBidResponseJsonAdapter.
 */
package com.soldavex.myschedule3.repository.remote.logile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostBidResponse(
    @Json(name = "postShift")
    val postShiftObject: PostShift
)
