/*
 * Passes start date, end date and employee id, in that order, to the timesheet-exception API call.
 */
package com.soldavex.myschedule3.repository.remote

suspend fun MySchedule3Repository.fetchEmployeeTimesheetExceptions(
    startDate: String,
    endDate: String, employeeId: String
) = logileWebService.api.getEmployeeTimesheetsException(startDate, endDate, employeeId)
