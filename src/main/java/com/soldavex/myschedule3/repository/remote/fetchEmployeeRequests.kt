package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.requests.EmployeeRequest

import retrofit2.Response

suspend fun MySchedule3Repository.fetchEmployeeRequests(
    startDateFormatted: String,
    endDateFormatted: String,
    requestTypes: String,
    statusInts: List<Int>
): Response<List<EmployeeRequest>> {
    // Statuses are sent as one comma-joined string, e.g. [1, 3] becomes "1,3"; an empty list sends
    // "".
    return logileWebService.api.getEmployeeRequests(
        employeeId = getLogileEmployeeId(),
        startDate = startDateFormatted,
        endDate = endDateFormatted,
        requestTypes = requestTypes,
        statuses = statusInts.joinToString(",")
    )
}
