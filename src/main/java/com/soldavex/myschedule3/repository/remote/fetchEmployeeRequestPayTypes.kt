/*
 * Fetches request pay types as configuration items, using the employee id from getLogileEmployeeId
 * and a start date the caller has already formatted.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.ConfigurationItem

import retrofit2.Response

suspend fun MySchedule3Repository.fetchEmployeeRequestPayTypes(
    requestStartDateFormatted: String
): Response<List<ConfigurationItem>> {
    return logileWebService.api.getEmployeeRequestPayTypes(
        employeeId = getLogileEmployeeId(),
        requestStartDate = requestStartDateFormatted
    )
}
