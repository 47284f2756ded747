/*
 * Bundles the inputs for creating an availability request, with available times per day keyed by
 * string, and every field may be null.
 */
package com.soldavex.myschedule2.requests.availability.models

import com.soldavex.myschedule2.logile.Duration

import java.util.Date

data class CreateAvailabilityRequestData(
    val duration: Duration?,
    val selectedWeek: Map<String, Date>?,
    val openAvailability: Boolean?,
    val weekAvailableTimes: Map<String, AvailableTimes>?,
    val reasonCodeId: Int?
)
