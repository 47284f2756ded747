/*
 * Reads one JSON object holding a key per environment and saves all four keys at once through
 * DebugToolPreferences. If dev, cert, prod or training is missing, getString throws JSONException
 * before anything is saved. The stored keys are therefore replaced together or not at all.
 */
package com.soldavex.core.network

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestRequest
import javax.inject.Inject
import org.json.JSONObject

/**
 * Fetches the Logile API keys of every environment from Salesforce and keeps them in
 * DebugToolPreferences, where LogileEnv.keyPreference reads them back.
 */
class AppCloudClientSecretService @Inject constructor(
    private val debugToolPreferences: DebugToolPreferences
) : BaseSalesforceService(debugToolPreferences) {

    data class LogileApiKeyData(val devKey: String, val certKey: String, val prodKey: String, val trainingKey: String)

    suspend fun getLogileApiKeys() {
        val response = getSyncNonNullResponse(getRestRequest(RestRequest.RestMethod.GET, LOGILE_KEYS_PATH))
        val keys = JSONObject(response.asString())
        debugToolPreferences.saveLogileApiKeys(
            LogileApiKeyData(keys.getString("dev"), keys.getString("cert"), keys.getString("prod"), keys.getString("training"))
        )
    }

    companion object {
        const val LOGILE_KEYS_PATH = "/services/apexrest/pnet/v1/client-secrets/logile"
    }
}
