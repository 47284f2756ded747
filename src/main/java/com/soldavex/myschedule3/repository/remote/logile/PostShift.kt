package com.soldavex.myschedule3.repository.remote.logile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds the required JSON boolean hasBid, read and written by PostShiftJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class PostShift(
    @Json(name = "hasBid")
    val hasBid: Boolean
)
