/*
 * Immutable snapshot of a filled-in time-off request form, which NewTimeOffRequestViewModel writes
 * to the shared view model just before navigating to review. requestId stays null unless an
 * existing request is being edited.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel

import com.soldavex.myschedule3.compose.timeoff.newrequest.DayInRangeUi
import com.soldavex.myschedule3.compose.timeoff.newrequest.TimeSelection
import com.soldavex.myschedule3.models.data.timeoffrequests.NewTimeOffDropdownItem

data class NewTimeOffRequestSharedData(
    val type: NewTimeOffDropdownItem,
    val reason: NewTimeOffDropdownItem,
    val formattedDateRange: String,
    val days: List<DayInRangeUi>,
    val timeSelections: List<Map<DayInRangeUi, TimeSelection>>,
    val comment: String,
    val hasOverlappingRequests: Boolean,
    val requestId: Int?,
    val offAllDayForEntireDateRange: Boolean,
    val showSystemAlertMessages: Boolean
)
