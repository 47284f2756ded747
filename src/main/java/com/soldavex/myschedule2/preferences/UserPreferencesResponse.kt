/*
 * Wraps a status string and a list of Preference records; both are required.
 */
package com.soldavex.myschedule2.preferences

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPreferencesResponse(
    @Json(name = "status") val status: String,
    @Json(name = "preference") val preference: List<Preference>
)
