package com.soldavex.partnerprofile.repository

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import javax.inject.Inject
import timber.log.Timber

/**
 * Class that handles the network calls for the partner profile feature of the app.
 */
class PartnerProfileSalesforceService @Inject constructor(
    debugToolPreferences: DebugToolPreferences
) : BaseSalesforceService(debugToolPreferences) {
    /**
     * Gets the current partner's profile information.
     *
     * @return [RestResponse] or an error
     */
    suspend fun getPartnerProfile(): RestResponse {
        // Returns the response without a NetworkResult wrapper, so failures surface however
        // getSyncNonNullResponse reports them.
        Timber.d("Getting Partner Profile")
        return getSyncNonNullResponse(
            getRestRequest(RestRequest.RestMethod.GET, "/services/apexrest/pnet/myprofile")
        )
    }

    /**
     * Gets the partner's health benefits information.
     *
     * @param eid the user's eid, leave null if not known
     *
     * @return [RestResponse] or an error
     */
    suspend fun getHealthBenefits(eid: String?): RestResponse {
        // eid is inserted into the query string as-is, without URL encoding. A null eid omits the
        // parameter entirely.
        val suffix = if (eid != null) {
            "/services/apexrest/pnet/v2/getHealthBenefits?eID=$eid"
        } else {
            "/services/apexrest/pnet/v2/getHealthBenefits"
        }
        val request = getRestRequest(RestRequest.RestMethod.GET, suffix)
        return getSyncNonNullResponse(request)
    }

    /**
     * Gets the paycheck information from Salesforce.
     *
     * @return [NetworkResult]
     */
    suspend fun getPaycheckInfo(): NetworkResult<RestResponse> {
        Timber.d("Getting paycheck information")
        // Unlike the profile and benefits calls, this one wraps the outcome in a NetworkResult.
        return getSyncRestResponse(
            getRestRequest(RestRequest.RestMethod.GET, "/services/apexrest/pnet/paycheck")
        )
    }

    /**
     * Gets a list of fields from the User data model type using the provided [userId].
     */
    suspend fun getUserFields(userId: String): RestResponse {
        // Escape the id so it cannot break out of the SOQL string literal
        val escapedUserId = userId.replace("\\", "\\\\").replace("'", "\\'")
        // Lines are joined with newlines. The leading commas keep each field on its own line in
        // the SOQL text.
        val query = "SELECT AboutMe\n" +
            ", Role__c\n" +
            ", Favorite_OB__c\n" +
            ", Onepass_Password_Expiration__c\n" +
            "FROM User\n" +
            "WHERE Id = '$escapedUserId'"
        // The query fetches only these four fields. The remaining User fields come from the
        // profile endpoint.
        return getSyncNonNullResponse(
            getRequestForQuery(query)
        )
    }

    /**
     * Updates a partner's info on Salesforce
     *
     * @param fields map of the User fields that were updated to their new values
     *
     */
    suspend fun updateUserObjectFields(
        fields: Map<String, String>
    ): NetworkResult<RestResponse> {
        // Updates always target the signed-in user's own User record, never an arbitrary id.
        val userId = SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId
        if (userId != null) {
            return getSyncRestResponse(
                getRequestForUpdate("User", userId, fields)
            )
        }
        // A missing user id is reported as a Failure rather than thrown.
        return NetworkResult.Failure(Throwable("Salesforce User ID wasn't valid"))
    }

    companion object {
        private const val TAG = "PartnerProfileSalesforceService"
    }
}
