package com.soldavex.myschedule3.repository.remote

/**
 * Always asks for request type 22 for the employee id the repository resolves itself, so callers
 * cannot choose either value.
 */
suspend fun MySchedule3Repository.fetchEmployeeRequests() =
    logileWebService.getApi().getEmployeeRequests(
        employeeId = getLogileEmployeeId(),
        requestType = 22
    )
