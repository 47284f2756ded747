/*
 * Serves as the success callback that UpdateShiftLambda passes to handleSalesforceResponse, which
 * turns the response into shifts data.
 */
package com.soldavex.msm2.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.msm2.models.shiftsResponse.ShiftsResponse
import com.salesforce.androidsdk.rest.RestResponse

/**
 * Lambda function for handling update shift success
 */
class UpdateShiftSuccessHandler (private val repository: MSM2Repository): (RestResponse) -> NetworkResult<ShiftsResponse> {
    override fun invoke(response: RestResponse): NetworkResult<ShiftsResponse> {
        // Keeps no state beyond the repository, so each call is handed straight to its shifts
        // parser.
        return repository.handleSuccessfulShiftsData(response)
    }
}
