/*
 * Fetches the current employee's requests in two ways, both using the id from getLogileEmployeeId.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.requests.EmployeeRequest

import retrofit2.Response

suspend fun MySchedule3Repository.fetchEmployeeRequests(
    startDateFormatted: String,
    endDateFormatted: String,
    requestTypes: String,
    statusInts: List<Int>
): Response<List<EmployeeRequest>> {
    return logileWebService.api.getEmployeeRequests(
        employeeId = getLogileEmployeeId(),
        startDate = startDateFormatted,
        endDate = endDateFormatted,
        types = requestTypes,
        statuses = statusInts.joinToString(",")
    )
}

/**
 * This overload takes no filters and calls the API's eid/type variant with the type fixed at 22.
 */
suspend fun MySchedule3Repository.fetchEmployeeRequests() =
    logileWebService.api.getEmployeeRequests(
        eid = getLogileEmployeeId(),
        type = 22
    )
