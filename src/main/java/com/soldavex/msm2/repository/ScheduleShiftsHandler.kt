/*
 * Wraps MSM2Repository.handleSuccessfulShiftsData as a (RestResponse) ->
 * NetworkResult<ShiftsResponse> so it can be handed over as a success callback, keeping a
 * reference to the repository.
 */
package com.soldavex.msm2.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.msm2.models.shiftsResponse.ShiftsResponse
import com.salesforce.androidsdk.rest.RestResponse

/**
 * Lambda function for handling a successful schedule update; the response carries the shifts.
 */
class ScheduleShiftsHandler(private val repository: MSM2Repository) : (RestResponse) -> NetworkResult<ShiftsResponse> {
    override fun invoke(response: RestResponse): NetworkResult<ShiftsResponse> =
        repository.handleSuccessfulShiftsData(response)
}
