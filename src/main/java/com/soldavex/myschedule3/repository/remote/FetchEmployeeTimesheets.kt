/*
 * Fetches an employee's timesheets through handleRetrofitResponse.
 */
package com.soldavex.myschedule3.repository.remote

suspend fun MySchedule3Repository.fetchEmployeeTimesheets(startDate: String, endDate: String, employeeId: String) =
    handleRetrofitResponse({
        // Wrapped in a lambda so handleRetrofitResponse decides when the request runs.
        logileWebService.api.getEmployeeTimesheets(startDate, endDate, employeeId)
    }, null)
