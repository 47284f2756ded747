/*
 * Holds one tag's id, name and icon address, reading JSON key "iconURL" into `iconUrl`.
 */
package com.soldavex.msm2.models.shiftsettings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tag (
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "iconURL")
    val iconUrl: String
) {
    companion object
}
