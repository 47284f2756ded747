/*
 * JSON form of an announcement's dismiss button; buttonText may be absent or null.
 */
package com.soldavex.myschedule3.models.data.announcement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Dismiss(
    @param:Json(name = "buttonText") val buttonText: String?
)
