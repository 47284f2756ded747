/*
 * JSON dismiss-button model whose buttonText may be absent or null.
 */
package com.soldavex.core.features.announcement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Dismiss(@Json(name = "buttonText") val buttonText: String?)
