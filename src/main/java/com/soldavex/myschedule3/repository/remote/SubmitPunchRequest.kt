/*
 * Forwards a punch request to the repository's logileWebService API and returns the raw Retrofit
 * response, whose EmployeeRequest body is present only on success.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.timesheetrequests.PunchRequest
import retrofit2.Response

suspend fun submitPunchRequest(
    repository: MySchedule3Repository,
    updatedRequest: PunchRequest
): Response<EmployeeRequest> =
    repository.logileWebService.api.submitPunchRequest(updatedRequest)
