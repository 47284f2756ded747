/*
 * Maps the highlight settings update response through handleSalesforceResponse.
 */
package com.soldavex.msm2.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.salesforce.androidsdk.rest.RestResponse

internal fun MSM2Repository.updateHighlightSettingsResult(response: RestResponse): NetworkResult<String> {
// No field is read from the response; the callback gives the fixed "Success" string.
return handleSalesforceResponse(response) {
    NetworkResult.Success("Success")

} }
