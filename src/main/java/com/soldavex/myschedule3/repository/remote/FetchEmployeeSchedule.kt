/*
 * Asks the web service API for an employee's schedules; dates and pay types pass through as
 * preformatted strings, unchanged.
 */
package com.soldavex.myschedule3.repository.remote

suspend fun MySchedule3Repository.fetchEmployeeSchedule(
    employeeId: String,
    startDateFormatted: String,
    endDateFormatted: String,
    payTypes: String
) = logileWebService.api.getEmployeeSchedules(
    eid = employeeId,
    start = startDateFormatted,
    end = endDateFormatted,
    payTypeCodes = payTypes
)
