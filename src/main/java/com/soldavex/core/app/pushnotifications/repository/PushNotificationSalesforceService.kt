/*
 * Builds requests against a user-notification record type and runs them synchronously through
 * base-class helpers. Both upsert overloads key the record by a composite-key external id. The
 * overload that takes a Context stops if the SDK is logging out, and otherwise swaps in a rest
 * client from the SDK's client manager before sending. The history query returns the user's
 * notifications from the last 14 days, newest first.
 */
package com.soldavex.core.app.pushnotifications.repository

import android.content.Context
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.ClientManager
import com.salesforce.androidsdk.rest.RestResponse
import javax.inject.Inject
import timber.log.Timber

/**
 * The subclass of [BaseSalesforceService], this handles interaction with salesforce sdk to execute service calls.
 */
class PushNotificationSalesforceService @Inject constructor(debugToolPreferences: DebugToolPreferences) :
    BaseSalesforceService(debugToolPreferences) {

    /**
     * Update fields of a user notification
     */
    suspend fun updateUserNotification(externalId: String, fields: Map<String, String>): RestResponse {
        Timber.v("Update user notification: externalId = $externalId, fields = $fields")
        val restRequest = getRequestForUpsert(
            "User_Notification__c",
            "Composite_Key__c",
            externalId,
            fields
        )
        // Sends with whatever restClient the base class currently holds, which may be the one last
        // set by the Context overload.
        return getSyncNonNullResponse(restRequest)
    }

    suspend fun updateUserNotification(context: Context, externalId: String, fields: Map<String, String>): RestResponse {
        Timber.v("Maybe update user notification: externalId = $externalId, fields = $fields")
        val restRequest = getRequestForUpsert(
                "User_Notification__c",
                "Composite_Key__c",
                externalId,
                fields
        )
        val accType = SalesforceSDKManager.getInstance().accountType
        val logoutToken = SalesforceSDKManager.getInstance().shouldLogoutWhenTokenRevoked()
        // The check runs after the request is built but before the client is replaced, so no
        // request is sent during logout.
        if (SalesforceSDKManager.getInstance().isLoggingOut) {
            throw Throwable("User is logging out")
        }
        // This assigns the shared restClient field, so later calls on this instance, including the
        // overload without a Context, also use this client.
        restClient = ClientManager(context, accType, logoutToken).peekRestClient()

        return getSyncNonNullResponse(restRequest)
    }

    /**
     * Get notification history of the user
     */
    suspend fun getNotificationHistory(userId: String): RestResponse {
        Timber.d("Get notification history for user: $userId")
        // Escape the id so it cannot break out of the SOQL string literal
        val escapedUserId = userId.replace("\\", "\\\\").replace("'", "\\'")
        // The backslash is doubled before the quote is escaped, so the added escape backslashes
        // are not doubled again; O'Neil becomes O\'Neil. The query reads parent notification
        // fields through Notification__r and returns at most 100 rows.
        val restRequest = getRequestForQuery(
            "SELECT Notification__r.Navigate_To__c, Notification__r.CreatedBy.Name, Notification__r.Source__c, Notification__r.Title__c, Notification__r.Notification_Text__c, Notification__r.Image_URL__c," +
                "Notification__r.Action_List__c, Notification__r.Name, Action_Executed__c, Cancelled__c, Connected_App_Name__c, Dismissed__c, CreatedDate, Opened__c FROM User_Notification__c WHERE User_Notified__c = '$escapedUserId' AND CreatedDate = LAST_N_DAYS:14 ORDER BY CreatedDate DESC LIMIT 100")
        return getSyncNonNullResponse(restRequest)
    }

    companion object {
        private const val TAG = "PushNotificationSalesforceService"
    }
}
