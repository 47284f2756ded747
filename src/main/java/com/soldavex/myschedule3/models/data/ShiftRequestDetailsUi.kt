/*
 * Bundles what a shift request's detail view shows: a status pill scheme, text keys for labels,
 * dates and an optional free-text reason, next to the source EmployeeRequest.
 */
package com.soldavex.myschedule3.models.data

import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.data.employeeschedule.ShiftsDay
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest

/**
 * Reviewer info, reason text, original shift details and shift date are all nullable;
 * showFreeTextReason is kept as a separate flag beside the reason.
 */
data class ShiftRequestDetailsUi(
    val status: PillStatusScheme,
    val reviewerInfo: ReviewerInfo?,
    val requestTypeTextKey: String,
    val cancelButtonTextKey: String,
    val submittedDate: String,
    val showFreeTextReason: Boolean,
    val freeTextReason: String?,
    val originalShiftDetails: ShiftsDay<ScheduleItem>?,
    val shiftDate: String?,
    val originalRequest: EmployeeRequest
)
