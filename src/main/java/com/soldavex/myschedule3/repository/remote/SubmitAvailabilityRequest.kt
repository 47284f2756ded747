/*
 * Forwards an availability request to the repository's logileWebService API in one suspending call
 * and returns the raw Retrofit response, so the caller checks status and body.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import retrofit2.Response

suspend fun submitAvailabilityRequest(
    repository: MySchedule3Repository,
    request: AvailabilityRequest
): Response<EmployeeRequest> =
    repository.logileWebService.api.submitAvailabilityRequest(request)
