/*
 * Fetches an employee's preferred hours from a start date, passing both strings unchanged and
 * returning the raw Retrofit response.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.availability.EmployeePreferredHoursResponse

import retrofit2.Response

suspend fun MySchedule3Repository.fetchEmployeePreferredHours(employeeId: String, startDate: String): Response<EmployeePreferredHoursResponse> {
    return logileWebService.api.getEmployeePreferredHours(
        employeeId,
        startDate
    )
}
