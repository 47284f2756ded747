package com.soldavex.msm2.repository

import com.salesforce.androidsdk.rest.RestResponse

/**
 * Lambda for the Update schedule call. Calls the repository handle response for this specific call.
 */
class UpdateScheduleLambda (private val repository : MSM2Repository, private val response: RestResponse) {
    /**
     * Success responses are parsed by ScheduleShiftsHandler, so a schedule update returns the same
     * result shape as a schedule fetch.
     */
    fun invoke() = repository.handleSalesforceResponse(response, ScheduleShiftsHandler(repository))
}
