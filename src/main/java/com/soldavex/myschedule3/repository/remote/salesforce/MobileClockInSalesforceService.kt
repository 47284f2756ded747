/*
 * Sends a clock punch to a Salesforce Apex REST endpoint as a PUT request and returns the
 * synchronous response. The JSON body holds the device id and punch type. It adds an employee id
 * only when the debug tool preferences hold one, which is read once from their flow before the
 * request is built.
 */
package com.soldavex.myschedule3.repository.remote.salesforce

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import org.json.JSONException
import org.json.JSONObject

class MobileClockInSalesforceService @Inject constructor(
   private val debugToolPreferences: DebugToolPreferences
) : BaseSalesforceService(debugToolPreferences) {

    companion object {
        private const val PATH = "/services/apexrest/mobile/api/v2/clock/punch"
        const val TESTING_DEVICE_ID_AUSTIN_1 = "00465A-mobile"
    }

    @Throws(JSONException::class)
    suspend fun placePunch(deviceId: String?, punchType: Int): RestResponse {
        // The employee id from the debug tools is sent along with the punch when one is set
        val loginEmployeeId = debugToolPreferences.logileEmployeeId.first()
        val requestBody = JSONObject()
        // With a null deviceId, JSONObject.put removes the key, so the body then has no deviceId
        // field.
        requestBody.put("deviceId", deviceId)
        requestBody.put("punchType", punchType)
        if (loginEmployeeId != null) {
            requestBody.put("employeeId", loginEmployeeId)
        }

        val request = getRestRequest(RestRequest.RestMethod.PUT, PATH, requestBody)
        return getSyncNonNullResponse(request)
    }

}
