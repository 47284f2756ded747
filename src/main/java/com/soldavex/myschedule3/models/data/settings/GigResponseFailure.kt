/*
 * Holds an error body's numeric code, read into eid, and its message text.
 */
package com.soldavex.myschedule3.models.data.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GigResponseFailure(
    @Json(name = "code")
    val eid: Int,

    @Json(name = "message")
    val message: String
)
