/*
 * Groups a week's per-day shift entries with their total hours, already formatted as text.
 */
package com.soldavex.msm2.models.partnerWeekSchedule.uimodels

data class PartnerWeekShiftDetailsUiInformation(
    val dayEntries: List<PartnerDayShiftUiInformation>,
    val totalHours: String
)
