/*
 * Sends ServiceNow requests through a Salesforce Apex REST proxy endpoint. On each call it chooses
 * the production or test endpoint from DebugToolPreferences. It then hands request building and
 * synchronous execution to the BaseSalesforceService helpers.
 */
package com.soldavex.servicenow.repository

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import javax.inject.Inject
import org.json.JSONObject

/**
 * Service that calls the ServiceNow service
 */
class SalesforceServiceNowService @Inject constructor(
    private val debugToolPreferences: DebugToolPreferences
) : BaseSalesforceService(debugToolPreferences) {
    /**
     * The two proxy endpoints share the same prefix and differ only in the last segment.
     */
    companion object {
        const val SERVICE_NOW_PATH_PROD =
            "/services/apexrest/mobile/api/v1/proxy/endpoint/AndroidSnowProd"
        const val SERVICE_NOW_PATH_TEST =
            "/services/apexrest/mobile/api/v1/proxy/endpoint/AndroidSnowTest"
    }

    /**
     * Get any salesforce locations
     */
    suspend fun getSalesforceLocations(jsonObject: JSONObject): RestResponse {
        // The preference is read on every call, so switching environments affects the next request
        // without rebuilding the service.
        val path = if (debugToolPreferences.isProductionServiceNow()) SERVICE_NOW_PATH_PROD else SERVICE_NOW_PATH_TEST
        // Always a PUT carrying jsonObject as the body.
        return getSyncNonNullResponse(getRestRequest(RestRequest.RestMethod.PUT, path, jsonObject))
    }
}
