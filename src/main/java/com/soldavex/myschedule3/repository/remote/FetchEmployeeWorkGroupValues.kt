/*
 * Fetches one employee's work-group values straight from the web service API.
 */
package com.soldavex.myschedule3.repository.remote

suspend fun MySchedule3Repository.fetchEmployeeWorkGroupValues(
    employeeId: String
) =
    logileWebService.api.getEmployeeWorkGroupValues(employeeId)
