/*
 * Fetches the analytics payload from an Apex REST endpoint as a Single. The base class's helpers
 * build and send the GET request, and the raw response body is then parsed into an
 * AnalyticsPayload with a JSON type adapter.
 */
package com.soldavex.core.base.repository

import com.soldavex.core.base.models.AnalyticsPayload
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.JSONUtil
import com.salesforce.androidsdk.rest.RestRequest
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

class AnalyticsSalesforceService @Inject constructor(
    debugToolPreferences: DebugToolPreferences
) : BaseSalesforceService(debugToolPreferences) {

    companion object {
        private const val TAG = "AnalyticsSalesforceService"
    }

    fun getAnalyticsPayload(): Single<AnalyticsPayload> =
        getAsyncSingleResponse(
            getRestRequest(RestRequest.RestMethod.GET, "/services/apexrest/pnet/v1/analytics-payload")
        ).flatMap { response ->
            try {
                Single.just(
                    JSONUtil.getTypeAdapter(AnalyticsPayload::class.java)
                        .fromJson(response.asString()) as AnalyticsPayload
                )
            } catch (ioe: IOException) {
                Timber.e(ioe)
                Single.error(ioe)
            } finally {
                // Runs whether parsing succeeds or throws, so the response is released before the
                // Single is returned.
                response.consumeQuietly()
            }
        }
}
