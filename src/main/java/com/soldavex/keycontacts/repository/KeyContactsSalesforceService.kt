/*
 * Builds SOQL query text and runs it synchronously through the base class helpers
 * getRequestForQuery and getSyncNonNullResponse. The raw RestResponse goes back unparsed, and
 * KeyContactsRepository decodes it. The two queries are independent, and neither keeps any state.
 */
package com.soldavex.keycontacts.repository

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestResponse
import javax.inject.Inject

/**
 * API layer responsible for making http calls to the sales force end point for key contacts
 * and location information.
 */
class KeyContactsSalesforceService @Inject constructor(
    debugToolPreferences: DebugToolPreferences
) : BaseSalesforceService(debugToolPreferences) {


    companion object {
        private const val TAG = "KeyContactsSalesforceService"
    }

    suspend fun getLocationInformation(userLocation: String): RestResponse {
        // The location is trimmed, parsed as a BigDecimal and printed in plain notation, so " 0042
        // " becomes 42 and "1e3" becomes 1000. Non-numeric input throws NumberFormatException
        // before any request is sent.
        val query = "\nSELECT Active__c\n" +
            ", Customer_Friendly_Name__c\n" +
            ", Is_Store_Closed__c\n" +
            ", Location_Type_Code__c\n" +
            ", Phone_Number__c\n" +
            "FROM HEB_Location__c\n" +
            "WHERE Location_Number__c =\n " + userLocation.trim().toBigDecimal().toPlainString()
        return getSyncNonNullResponse(getRequestForQuery(query))
    }

    /**
     * Only menu items named 'Key Numbers' are selected, sorted alphabetically by their label.
     */
    suspend fun getKeyContacts(): RestResponse = getSyncNonNullResponse(
        getRequestForQuery(
            "\nSELECT Id\n" +
                ", Menu_Item_Label__c\n" +
                ", Menu_Item_Label_Spanish__c\n" +
                ", Menu_Name__c\n" +
                ", Phone_Number__c\n" +
                ", string_to_log__c\n" +
                "FROM Menu_Item__c WHERE Menu_Name__c = 'Key Numbers'\n" +
                "Order By Menu_Item_Label__c ASC\n"
        )
    )
}
