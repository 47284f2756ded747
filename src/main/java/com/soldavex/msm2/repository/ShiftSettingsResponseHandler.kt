/*
 * Wraps the repository's settings handling as a function value, so an instance can be passed
 * wherever a RestResponse-to-NetworkResult<Settings> parser is expected.
 */
package com.soldavex.msm2.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.msm2.models.shiftsettings.Settings
import com.salesforce.androidsdk.rest.RestResponse

internal class ShiftSettingsResponseHandler(private val repository: MSM2Repository) :
    (RestResponse) -> NetworkResult<Settings> {
    override fun invoke(response: RestResponse) =
        repository.handleSuccessfulShiftSettings(repository, response)
}
