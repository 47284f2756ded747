package com.soldavex.msm2.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.msm2.models.shiftsResponse.ShiftsResponse
import com.salesforce.androidsdk.rest.RestResponse

/**
 * Lambda handler function for update shift activity success. It handles the success and returns a shifts response.
 */
class UpdateShiftActivitySuccessHandler (private val repository: MSM2Repository): (RestResponse) -> NetworkResult<ShiftsResponse> {
    /**
     * Identical to the other shift success handlers; any change to shifts parsing belongs in
     * handleSuccessfulShiftsData, not here.
     */
    override fun invoke(response: RestResponse): NetworkResult<ShiftsResponse> {
        return repository.handleSuccessfulShiftsData(response)
    }
}
