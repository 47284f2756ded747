/*
 * Holds a location's name and id for JSON. name defaults to an empty string when omitted, while id
 * is required.
 */
package com.soldavex.msm2.models.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
        @Json(name = "name") val name: String? = "",
        @Json(name = "id") val id: String
) {

    val deepCopy: Location
        get() = Location(
                name = name,
                id = id
        )
}
