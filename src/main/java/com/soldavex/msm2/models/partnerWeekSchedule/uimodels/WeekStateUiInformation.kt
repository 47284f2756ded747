/*
 * Holds week display state: whether the left and right chevrons show, plus the state and
 * date-range labels.
 */
package com.soldavex.msm2.models.partnerWeekSchedule.uimodels

data class WeekStateUiInformation (
    val leftChevronVisibility: Boolean,
    val rightChevronVisibility: Boolean,
    val weekStateText: String,
    val weekDateRangeText: String
)
