/*
 * Forwards a benefit request to the repository's logileWebService API and returns its Retrofit
 * response untouched, with no validation, retry or error mapping done here.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.timesheetrequests.BenefitRequest
import retrofit2.Response

suspend fun submitBenefitRequest(
    repository: MySchedule3Repository,
    updatedRequest: BenefitRequest
): Response<EmployeeRequest> =
    repository.logileWebService.api.submitBenefitRequest(updatedRequest)
