/*
 * Holds an announcement's optional button label and link, both nullable, read from JSON keys of
 * the same names.
 */
package com.soldavex.core.features.announcement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(@Json(name = "buttonText") val buttonText: String?,
                  @Json(name = "url") val url: String?)
