/*
 * Fetches the detail record for the employee id that getLogileEmployeeId returns, handing back the
 * raw Retrofit response.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.employeeDetails.EmployeeDetail

import retrofit2.Response

suspend fun MySchedule3Repository.fetchEmployeeDetail(): Response<EmployeeDetail> {
    return logileWebService.api.getEmployeeDetail(
        getLogileEmployeeId()
    )
}
