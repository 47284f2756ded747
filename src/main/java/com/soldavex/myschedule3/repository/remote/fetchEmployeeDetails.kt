/*
 * Fetches detail for an employee id given by the caller, passing true as a second argument that
 * fetchEmployeeDetail leaves out.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.employeeDetails.EmployeeDetail

import retrofit2.Response

suspend fun MySchedule3Repository.fetchEmployeeDetails(employeeId: String): Response<EmployeeDetail> {
    return logileWebService.api.getEmployeeDetail(
        employeeId,
        true
    )
}
