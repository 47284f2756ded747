/*
 * Describes one announcement parsed from JSON: id, title, message, variant and canBeDismissed are
 * required, while autoHideAfterSeconds, dismiss and action may be absent or null. The JSON key
 * dismiss maps to the property dismissButton.
 */
package com.soldavex.core.features.announcement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnouncementResponse(@Json(name = "id") val id: String,
                                @Json(name = "title") val title: String,
                                @Json(name = "message") val message: String,
                                @Json(name = "variant") val variant: Variant,
                                @Json(name = "autoHideAfterSeconds") val autoHideAfterSeconds: Int?,
                                @Json(name = "canBeDismissed") val canBeDismissed: Boolean,
                                @Json(name = "dismiss") val dismissButton: Dismiss?,
                                @Json(name = "action") val action: Action?)
