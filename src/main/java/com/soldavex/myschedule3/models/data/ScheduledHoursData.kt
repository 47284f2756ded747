/*
 * Carries one week's worked, entitled and scheduled hours as preformatted strings, plus exception
 * flags for this and last week; extra hours and overtime data may be null.
 */
package com.soldavex.myschedule3.models.data

data class ScheduledHoursData(
    val formattedDateRange: String,
    val currentWeekHasExceptions: Boolean,
    val actualDuration: String,
    val entitlementDuration: String,
    val hoursByEndOfWeek: String,
    val lastUpdatedTime: String,
    val extraHours: String?,
    val overtimeData: ProjectedOvertimeData?,
    val lastWeekActual: String,
    val lastWeekHasExceptions: Boolean,
    val scheduledToWorkPerWeek: List<String>
)
