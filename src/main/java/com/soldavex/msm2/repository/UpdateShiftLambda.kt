package com.soldavex.msm2.repository

import com.salesforce.androidsdk.rest.RestResponse

/**
 * Lambda for the Update shift call. Calls the repository handle response for this specific call.
 */
class UpdateShiftLambda (private val repository : MSM2Repository, private val response : RestResponse) {
    /**
     * The response is fixed at construction, so each instance handles one call's response only.
     */
    fun invoke() = repository.handleSalesforceResponse(response, UpdateShiftSuccessHandler(repository))
}
