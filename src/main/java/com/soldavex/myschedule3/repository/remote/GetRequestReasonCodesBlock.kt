/*
 * Fetches reason codes for one kind of employee request from the web service, returning the
 * Retrofit response.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import retrofit2.Response

class GetRequestReasonCodesBlock(
    private val repository: MySchedule3Repository,
    private val requestType: EmployeeRequestType
) {
    suspend operator fun invoke(): Response<List<ConfigurationItem>> = with(repository) {
        // The call takes the request type's requestType property rather than the type object
        // itself.
        logileWebService.api.getRequestReasonCodes(requestType.requestType)
    }
}
