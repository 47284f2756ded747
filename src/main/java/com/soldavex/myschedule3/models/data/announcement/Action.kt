/*
 * Holds one announcement action as decoded from JSON; both the button text and the url may be
 * null.
 */
package com.soldavex.myschedule3.models.data.announcement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
    @Json(name = "buttonText") val buttonText: String?,
    @Json(name = "url") val url: String?,
)
