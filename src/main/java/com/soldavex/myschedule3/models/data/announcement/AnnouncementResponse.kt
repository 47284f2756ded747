/*
 * Announcement decoded from JSON. id, title, message, variant and canBeDismissed are required,
 * while autoHideAfterSeconds, dismiss and action are nullable. The "dismiss" key maps to
 * dismissButton.
 */
package com.soldavex.myschedule3.models.data.announcement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnouncementResponse(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "message") val message: String,
    @Json(name = "variant") val variant: Variant,
    @Json(name = "autoHideAfterSeconds") val autoHideAfterSeconds: Int?,
    @Json(name = "canBeDismissed") val canBeDismissed: Boolean,
    @Json(name = "dismiss") val dismissButton: Dismiss?,
    @Json(name = "action") val action: Action?,
)
