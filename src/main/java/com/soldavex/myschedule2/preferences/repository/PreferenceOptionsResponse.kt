/*
 * Models the preference options reply: a status string and a list of option strings, both
 * non-null.
 */
package com.soldavex.myschedule2.preferences.repository

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferenceOptionsResponse(
    @Json(name = "status") val status: String,
    @Json(name = "options") val options: List<String>
)
