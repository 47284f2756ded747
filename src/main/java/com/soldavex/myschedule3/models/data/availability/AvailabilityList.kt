/*
 * Wraps the list of AvailabilityItem entries held under the JSON key availabilityList.
 */
package com.soldavex.myschedule3.models.data.availability

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityList(
    @Json(name = "availabilityList")
    val availabilityList: List<AvailabilityItem>
)
