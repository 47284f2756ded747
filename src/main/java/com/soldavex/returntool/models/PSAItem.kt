/*
 * Holds a shelf position read from JSON. Every field is optional and stays null when its key is
 * absent.
 */
package com.soldavex.returntool.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key lastUpdate maps to the property psaLastUpdate; every other key matches its property
 * name.
 */
@JsonClass(generateAdapter = true)
data class PSAItem(
    @Json(name = "aisle")
    val aisle: Int? = null,
    @Json(name = "area")
    val area: String? = null,
    @Json(name = "lastUpdate")
    val psaLastUpdate: Int? = null,
    @Json(name = "section")
    val section: Int? = null,
    @Json(name = "shelf")
    val shelf: Int? = null,
    @Json(name = "side")
    val side: String? = null,
    @Json(name = "type")
    val type: Int? = null
)
