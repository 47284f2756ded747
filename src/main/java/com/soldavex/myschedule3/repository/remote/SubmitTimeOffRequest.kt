/*
 * Submits an unpaid time-off request through the repository's logileWebService API in a single
 * suspending call, returning the raw Retrofit response for the caller to inspect.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.timeoffrequests.UnpaidTimeOffRequest
import retrofit2.Response

suspend fun submitTimeOffRequest(
    repository: MySchedule3Repository,
    requestWithId: UnpaidTimeOffRequest
): Response<EmployeeRequest> = repository.logileWebService.api.submitTimeOffRequest(requestWithId)
