/*
 * Serves as the success callback that UpdateShiftHighlightLambda passes to
 * handleSalesforceResponse, which turns the response into shifts data.
 */
package com.soldavex.msm2.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.msm2.models.shiftsResponse.ShiftsResponse
import com.salesforce.androidsdk.rest.RestResponse

/**
 * Lambda function for handling update shift highlight success
 */
class UpdateShiftHighlightSuccessHandler (private val repository: MSM2Repository): (RestResponse) -> NetworkResult<ShiftsResponse> {
    override fun invoke(response: RestResponse): NetworkResult<ShiftsResponse> {
        // Uses the same shifts parser as UpdateShiftSuccessHandler and
        // UpdateShiftActivitySuccessHandler.
        return repository.handleSuccessfulShiftsData(response)
    }
}
