package com.soldavex.msm2.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.msm2.models.shiftsResponse.ShiftsResponse
import com.salesforce.androidsdk.rest.RestResponse

/**
 * Extension function to handle the network result of shift data.
 */
internal fun MSM2Repository.shiftsDataResponse(response: RestResponse): NetworkResult<ShiftsResponse> {
    // Parsing of a successful response is delegated to handleSuccessfulShiftsData; other outcomes
    // follow handleSalesforceResponse.
    return handleSalesforceResponse(response, ::handleSuccessfulShiftsData)
}
