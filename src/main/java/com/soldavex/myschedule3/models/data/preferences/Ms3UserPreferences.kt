package com.soldavex.myschedule3.models.data.preferences

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Class for storing desired working hours associated with an employee
 */
@JsonClass(generateAdapter = true)
data class Ms3UserPreferences (
    @Json(name = "status")
    val status: String,
    @Json(name = "preference")
    val preference: List<Preference>
)
