/*
 * Queries Salesforce users whose Employee_ID__c is in the given list for their ID, names and full
 * photo URL, using the base service's non-null synchronous request.
 */
package com.soldavex.core.features.ipm.repository

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestResponse
import javax.inject.Inject

class IpmSalesforceService @Inject constructor(
    debugToolPreferences: DebugToolPreferences
) : BaseSalesforceService(debugToolPreferences) {
    companion object {
        private const val TAG = "IpmSalesforceService"
    }

    suspend fun getPartnerNameAndPhoto(peoplesoftIdList: List<String>): RestResponse = getSyncNonNullResponse(
        getRequestForQuery(
            StringBuilder("SELECT Employee_ID__c, FirstName,LastName, FullPhotoUrl FROM User WHERE Employee_ID__c IN (")
                .apply {
                    peoplesoftIdList.forEachIndexed { i, id ->
                        val quotedId = "'" + id.replace("\\", "\\\\").replace("'", "\\'") + "'"
                        if (i == peoplesoftIdList.size - 1) append("$quotedId)") else append("$quotedId, ")
                    }
                }.toString()
        )
    )
}
