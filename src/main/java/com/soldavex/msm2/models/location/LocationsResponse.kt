/*
 * Wraps the locations list of a response. The list is nullable, so a response without it still
 * parses.
 */
package com.soldavex.msm2.models.location

import com.soldavex.msm2.models.Msm2BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationsResponse(
        @Json(name = "locations") val locations: List<Location>?
) : Msm2BaseResponse()
