/*
 * Fetches one employee request by numeric request ID and string employee ID, and leaves HTTP
 * status checks to callers.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import retrofit2.Response

suspend fun MySchedule3Repository.findEmployeeRequest(requestId: Int, employeeId: String) : Response<EmployeeRequest> = logileWebService.api.findEmployeeRequest(requestId = requestId, employeeId = employeeId)
