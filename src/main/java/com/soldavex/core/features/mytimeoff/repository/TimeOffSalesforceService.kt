/*
 * Issues the Salesforce REST GET for the time-off endpoint using request helpers inherited from
 * BaseSalesforceService. It returns the raw RestResponse, wrapped in NetworkResult, without
 * parsing it, so TimeOffRepository can decode the JSON body into MyTimeOff.
 */
package com.soldavex.core.features.mytimeoff.repository

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse

import javax.inject.Inject

import timber.log.Timber

class TimeOffSalesforceService @Inject constructor(debugToolPreferences: DebugToolPreferences) :
    BaseSalesforceService(debugToolPreferences) {

    companion object {
        private const val TAG = "TimeOffSalesforceService"
    }

    suspend fun getMyTimeOff(): NetworkResult<RestResponse> {
        Timber.d("Getting time off information")
        val request = getRestRequest(RestRequest.RestMethod.GET, "/services/apexrest/pnet/timeoff")
        val response =  getSyncRestResponse(request)
        return response
    }

}
