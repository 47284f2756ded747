/*
 * Loads an employee's adjustments for a date range through handleRetrofitResponse, then drops any
 * entries whose employee id differs from the one requested.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.timesheetrequests.EmployeeAdjustments

suspend fun MySchedule3Repository.fetchEmployeeAdjustments(
    startDate: String,
    endDate: String,
    employeeId: String
): List<EmployeeAdjustments> {
    val employeeAdjustments = this.handleRetrofitResponse({
        logileWebService.api.getEmployeeAdjustments(
            startDate = startDate,
            endDate = endDate,
            eid = employeeId,
            dateFilterType = "1"
        )
    }, null)

    // Keep only the adjustments that belong to the requested employee
    return employeeAdjustments.filter { it.employeeId == employeeId }
}
