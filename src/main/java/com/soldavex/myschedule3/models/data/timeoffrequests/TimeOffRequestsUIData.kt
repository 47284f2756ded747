/*
 * Immutable bundle of already-formatted text for showing one time-off request, together with its
 * status pill scheme, per-day hour pairs and the EmployeeRequest it was built from.
 */
package com.soldavex.myschedule3.models.data.timeoffrequests

import com.soldavex.myschedule3.models.data.PillStatusScheme
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest

/**
 * requestId is nullable, so code that needs an id must handle its absence; originalRequest keeps
 * the source object available beside the display strings.
 */
data class TimeOffRequestsUIData(
    val requestType: String,
    val reviewStatus: String,
    val dateMessage: String,
    val date: String,
    val startDate: String,
    val displayProcessed: Boolean,
    val processedByHeader: String,
    val processedByName: String,
    val requestTime: String,
    val reason: String,
    val hoursForEachDay: List<Pair<String, String>>,
    val comments: String,
    val requestId: Int?,
    val status: PillStatusScheme,
    val endDate: String,
    val originalRequest: EmployeeRequest
)
