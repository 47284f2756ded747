/*
 * Bundles a list of DayDetails with three weekly totals held as strings rather than numbers.
 */
package com.soldavex.myschedule3.models.data.availability

import com.soldavex.myschedule3.models.data.availabilityrequests.DayDetails

data class AvailabilityUiInformation(
    val dayDetails: List<DayDetails>,
    val totalHoursForWeek : String,
    val totalPreferredWeeklyHours : String,
    val totalPreferredWeeklyDays : String
)
