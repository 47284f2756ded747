/*
 * Wraps MSM2Repository.handleSuccessfulShiftsData as a function object, so it can be passed
 * wherever a (RestResponse) -> NetworkResult<ShiftsResponse> callback is expected.
 */
package com.soldavex.msm2.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.msm2.models.shiftsResponse.ShiftsResponse
import com.salesforce.androidsdk.rest.RestResponse

/**
 * Forwards a successful response to [MSM2Repository.handleSuccessfulShiftsData].
 */
internal class ShiftsResponseHandler(private val repository: MSM2Repository) : (RestResponse) -> NetworkResult<ShiftsResponse> {

    override fun invoke(response: RestResponse): NetworkResult<ShiftsResponse> {
        // with makes the repository the receiver for the handleSuccessfulShiftsData call.
        return with(repository) { handleSuccessfulShiftsData(response) }
    }
}
