package com.soldavex.msm2.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.msm2.models.shiftsettings.Settings
import com.salesforce.androidsdk.rest.RestResponse

/**
 * Parsing of the response body is delegated to ShiftSettingsResponseHandler, which is built with
 * this repository as its argument.
 */
internal fun MSM2Repository.getShiftsSettingResult(response: RestResponse) : NetworkResult<Settings> {

    return handleSalesforceResponse(response, ShiftSettingsResponseHandler(this))
}
