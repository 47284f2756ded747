/*
 * Describes a shelf position by aisle, section and shelf numbers plus area and side text, all of
 * them optional.
 */
package com.soldavex.myproducts.models.esl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShelfLocation(
    @Json(name = "aisle")
    val aisle: Int?,
    @Json(name = "area")
    val area: String?,
    @Json(name = "section")
    val section: Int?,
    @Json(name = "shelf")
    val shelf: Int?,
    @Json(name = "side")
    val side: String?
)
