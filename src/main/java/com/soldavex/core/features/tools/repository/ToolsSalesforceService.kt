/*
 * Wraps the Apex REST tools endpoints: one GET for the tools list, and four calls to the same
 * favorite path that differ only in HTTP method. Callers pass a JSONArray body already shaped for
 * the server. POST is used by both the bulk upload and the single create, DELETE by removal and
 * PATCH by reordering. getTools returns a NetworkResult from getSyncRestResponse, while the
 * favorite calls return the RestResponse from getSyncNonNullResponse.
 */
package com.soldavex.core.features.tools.repository

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import javax.inject.Inject
import org.json.JSONArray
import timber.log.Timber

class ToolsSalesforceService @Inject constructor(debugToolPreferences: DebugToolPreferences) : BaseSalesforceService(debugToolPreferences) {
    /**
     * Unlike the favorite calls, this result is typed as NetworkResult, so callers branch on that
     * type instead of receiving a bare RestResponse.
     */
    suspend fun getTools(): NetworkResult<RestResponse> {
        Timber.v("Get tools")
        return getSyncRestResponse(
            getRestRequest(
                method = RestRequest.RestMethod.GET,
                path = "/services/apexrest/mobile/api/v2/tools/"
            )
        )
    }

    suspend fun uploadLocalFavoriteToolsToSalesforce(formatToolsListToUpload: JSONArray): RestResponse {
        Timber.v("Upload favorite tools to Salesforce")
        return getSyncNonNullResponse(
            getRestRequestJsonArray(
                method = RestRequest.RestMethod.POST,
                path = "/services/apexrest/mobile/api/v2/tools/favorite",
                body = formatToolsListToUpload
            )
        )
    }

    /**
     * Sends the same POST request, to the same path and with the same body type, as
     * uploadLocalFavoriteToolsToSalesforce; only the method name differs.
     */
    suspend fun createNewFavoriteToolInSalesforce(formatToolsListToUpload: JSONArray): RestResponse {
        Timber.v("Upload favorite tools to Salesforce")
        return getSyncNonNullResponse(
            getRestRequestJsonArray(
                method = RestRequest.RestMethod.POST,
                path = "/services/apexrest/mobile/api/v2/tools/favorite",
                body = formatToolsListToUpload
            )
        )
    }

    suspend fun deleteFavoriteToolFromSalesforce(formatToolsListToUpload: JSONArray): RestResponse {
        Timber.v("Upload favorite tools to Salesforce")
        return getSyncNonNullResponse(
            getRestRequestJsonArray(
                method = RestRequest.RestMethod.DELETE,
                path = "/services/apexrest/mobile/api/v2/tools/favorite",
                body = formatToolsListToUpload
            )
        )
    }

    /**
     * Uses PATCH on the shared favorite path, so the HTTP method alone is what separates this call
     * from the create, upload and delete calls.
     */
    suspend fun updateToolFavoriteOrderInSalesforce(formatToolsListToUpload: JSONArray): RestResponse {
        Timber.v("Upload favorite tools to Salesforce")
        return getSyncNonNullResponse(
            getRestRequestJsonArray(
                method = RestRequest.RestMethod.PATCH,
                path = "/services/apexrest/mobile/api/v2/tools/favorite",
                body = formatToolsListToUpload
            )
        )
    }

    companion object {
        private const val TAG = "ToolsSalesforceService"
    }
}
