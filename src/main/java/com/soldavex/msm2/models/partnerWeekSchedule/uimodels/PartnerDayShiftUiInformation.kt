/*
 * Holds one day's shift as display strings: day, task, start and end time.
 */
package com.soldavex.msm2.models.partnerWeekSchedule.uimodels

data class PartnerDayShiftUiInformation (
    val day: String,
    val task: String,
    val startTime: String,
    val endTime: String
)
