/*
 * Builds the POST request for the combined news and hero feed and returns the raw RestResponse as
 * a Single, which FeedRepository then parses.
 */
package com.soldavex.news.repository

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

class NewsFeedSalesforceService @Inject constructor(
    debugToolPreferences: DebugToolPreferences
) : BaseSalesforceService(debugToolPreferences) {

    fun fetchFeed(): Single<RestResponse> {
        Timber.v("Fetching combined news and hero feed")
        // The JSON body carries "request" set to "all" and a "maxNews" field. Base-class helpers
        // build the request against the apex REST path and wrap the call in a Single.
        val params = JSONObject()
        params.put("request", "all")
        params.put("maxNews", "")
        return getAsyncSingleResponse(getRestRequest(RestRequest.RestMethod.POST, "/services/apexrest/pnet/v2/news", params))
    }
}
