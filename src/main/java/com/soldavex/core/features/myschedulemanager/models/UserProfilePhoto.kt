/*
 * Holds one nullable photo URL, read from the FullPhotoUrl JSON key.
 */
package com.soldavex.core.features.myschedulemanager.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfilePhoto(
    @Json(name = "FullPhotoUrl") var fullPhotoUrl: String?
)
