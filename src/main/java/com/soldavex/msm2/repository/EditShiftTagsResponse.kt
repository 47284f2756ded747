/*
 * Converts a Salesforce REST response for a shift-tag edit into a NetworkResult of shifts, passing
 * handleSuccessfulShiftsData to handleSalesforceResponse.
 */
package com.soldavex.msm2.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.msm2.models.shiftsResponse.ShiftsResponse
import com.salesforce.androidsdk.rest.RestResponse

internal fun MSM2Repository.editShiftTagsResponse(response: RestResponse): NetworkResult<ShiftsResponse> =
    handleSalesforceResponse(response, this::handleSuccessfulShiftsData)
