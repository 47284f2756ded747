/*
 * Builds GET and PUT requests against the scheduling preference Apex REST path and returns each
 * synchronous response unparsed. The employee id and hour values go straight into the path or
 * query string through string templates, so a null argument appears there as the text "null".
 */
package com.soldavex.myschedule3.repository.remote.salesforce

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import javax.inject.Inject
import org.json.JSONObject

class PreferencesService @Inject constructor (debugToolPreferences: DebugToolPreferences) :
    BaseSalesforceService(debugToolPreferences) {

    private val basePath = "services/apexrest/scheduling/preference"

    suspend fun getPreferenceOptions(): RestResponse {
        val path = "$basePath/options"
        val request = getRestRequest(RestRequest.RestMethod.GET, path)
        return getSyncNonNullResponse(request)
    }

    suspend fun getUserPreferences(employeeId: String?): RestResponse {
        val path = "$basePath/userId/$employeeId"
        val request = getRestRequest(RestRequest.RestMethod.GET, path)
        return getSyncNonNullResponse(request)
    }

    suspend fun updateUserPreferences(
        employeeId: String?,
        maxHoursPerWeek: String?,
        minHoursPerWeek: String?):
            RestResponse {
        // The update carries its data in the query string, with fullTimePartTime fixed to
        // Part-time. The empty JSON object only serves as the PUT payload.
        val emptyBody = JSONObject()
        val path = "$basePath/userId/$employeeId" +
                "?fullTimePartTime=Part-time&maxHours=$maxHoursPerWeek&minHours=$minHoursPerWeek"

        val request = getRestRequest(RestRequest.RestMethod.PUT, path, emptyBody)
        return getSyncNonNullResponse(request)
    }
}
