/*
 * Describes one availability entry as start and end date strings plus a list of RequestTimeRange
 * values, each mapped to the JSON key of the same name.
 */
package com.soldavex.myschedule3.models.data.availability

import com.soldavex.myschedule3.models.data.requests.RequestTimeRange
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes this class through AvailabilityItemJsonAdapter, and all three fields must
 * be non-null.
 */
@JsonClass(generateAdapter = true)
data class AvailabilityItem(
    @Json(name = "startDate")
    val startDate: String,

    @Json(name = "endDate")
    val endDate: String,

    @Json(name = "timeRanges")
    val timeRanges : List<RequestTimeRange>,
    )
