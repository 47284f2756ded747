/*
 * Holds the inputs for one new availability request as one immutable value, with generated
 * equality and copy.
 */
package com.soldavex.myschedule3.models.data.availabilityrequests

import com.soldavex.myschedule3.models.data.availability.SelectionsDay
import com.soldavex.myschedule3.models.data.availability.SelectionsType
import com.soldavex.myschedule3.models.data.requests.newrequest.RequestTypeSelection

/**
 * endWeek, timeSelections, preferredWorkDays and preferredWeeklyHours are nullable, so readers
 * must handle their absence; the other fields are always required.
 */
data class NewAvailabilityRequestInfo(
    val requestType: RequestTypeSelection,
    val startWeek: String,
    val endWeek: String?,
    val reason: String,
    val comment: String,
    val timeSelections: List<SelectionsDay>?,
    val preferredWorkDays: Int?,
    val preferredWeeklyHours: Double?,
    val selectionsType: SelectionsType,
    val warningStateCount: Int
)
