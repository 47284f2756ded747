package com.soldavex.msm2.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.salesforce.androidsdk.rest.RestResponse

/**
 * Lambda for the Update shift notes call. Calls the repository handle response for this specific call.
 */
class UpdateShiftNotesLambda (private val repository : MSM2Repository, private val response : RestResponse) {
    fun invoke(): NetworkResult<RestResponse> {

        // Unlike the other shift calls, notes updates return the raw RestResponse instead of
        // parsed shifts data.
        val successHandler = object: (RestResponse) -> NetworkResult<RestResponse> {
            override fun invoke(response: RestResponse): NetworkResult<RestResponse> {
                return repository.handleShiftNotesResponse(response)
            }
        }
        return repository.handleSalesforceResponse(response, successHandler)
    }
}
