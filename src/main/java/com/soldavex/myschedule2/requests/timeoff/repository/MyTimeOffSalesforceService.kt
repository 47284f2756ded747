/*
 * Builds a GET request for the time-off Apex REST path through the base class and runs it in one
 * of two ways. It returns a Single for RxJava callers or a NetworkResult for coroutine callers.
 */
package com.soldavex.myschedule2.requests.timeoff.repository

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import io.reactivex.Single
import javax.inject.Inject

class MyTimeOffSalesforceService @Inject
constructor(debugToolPreferences: DebugToolPreferences) :
    BaseSalesforceService(debugToolPreferences) {

    companion object {
        private const val TAG = "MyTimeOffSalesforceService"
    }

    fun getMyTimeOff(): Single<RestResponse> {
        val restRequest =
            getRestRequest(RestRequest.RestMethod.GET, "/services/apexrest/pnet/timeoff")
        return getAsyncSingleResponse(restRequest)
    }

    // This uses the same path as getMyTimeOff, so both repository methods read the same endpoint
    // and only the execution style differs.
    suspend fun getTimeOff(): NetworkResult<RestResponse> {
        val restRequest =
            getRestRequest(RestRequest.RestMethod.GET, "/services/apexrest/pnet/timeoff")
        return getSyncRestResponse(restRequest)
    }
}
