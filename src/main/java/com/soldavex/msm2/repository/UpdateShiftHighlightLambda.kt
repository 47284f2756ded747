package com.soldavex.msm2.repository

import com.salesforce.androidsdk.rest.RestResponse

/**
 * Lambda for the Update shift highlighted call. Calls the repository handle response for this specific call.
 */
class UpdateShiftHighlightLambda (private val repository : MSM2Repository, private val response : RestResponse) {
    /**
     * Each call builds a new success handler bound to the same repository as the lambda.
     */
    fun invoke() = repository.handleSalesforceResponse(response, UpdateShiftHighlightSuccessHandler(repository))
}
