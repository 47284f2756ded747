/*
 * Builds the Salesforce Apex REST requests for scheduling preferences and runs each one through
 * the base service's getSyncNonNullResponse. It returns the raw RestResponse for the caller to
 * parse. All three calls share basePath; two of them read and one writes.
 */
package com.soldavex.myschedule2.preferences.repository

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import javax.inject.Inject
import org.json.JSONObject

class PreferencesService @Inject constructor(
    debugToolPreferences: DebugToolPreferences
) : BaseSalesforceService(debugToolPreferences) {
    private val basePath = "services/apexrest/scheduling/preference"

    suspend fun getPreferenceOptions(): RestResponse {
        val formattedPath = "$basePath/options"
        val request: RestRequest = getRestRequest(
            method = RestRequest.RestMethod.GET,
            path = formattedPath,
        )
        return getSyncNonNullResponse(request)
    }

    suspend fun getUserPreferences(employeeId: String): RestResponse {
        val formattedPath = "$basePath/userId/$employeeId"
        val request: RestRequest = getRestRequest(
            method = RestRequest.RestMethod.GET,
            path = formattedPath,
        )
        return getSyncNonNullResponse(request)
    }

    suspend fun updateUserPreferences(employeeId: String, maxHoursPerWeek: String, minHoursPerWeek: String): RestResponse {
        // The update sends its values in the query string with an empty JSON body and always sets
        // fullTimePartTime to Part-time. Values go in as given, so employeeId 42 with max 30 and
        // min 10 yields userId/42?fullTimePartTime=Part-time&maxHours=30&minHours=10.
        val formattedPath = "$basePath/userId/$employeeId?fullTimePartTime=Part-time&maxHours=$maxHoursPerWeek&minHours=$minHoursPerWeek"
        val request: RestRequest = getRestRequest(
            method = RestRequest.RestMethod.PUT,
            path = formattedPath,
            body = JSONObject(),
        )
        return getSyncNonNullResponse(request)
    }
}
