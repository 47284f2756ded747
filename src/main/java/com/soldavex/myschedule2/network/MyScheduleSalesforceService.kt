/*
 * Supplies a query for active, open locations with type code S, leaving out rows whose region is
 * null or one of several named values and two named districts. The RestResponse from
 * getSyncNonNullResponse is returned to the caller.
 */
package com.soldavex.myschedule2.network

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestResponse
import javax.inject.Inject

class MyScheduleSalesforceService @Inject constructor(debugToolPreferences: DebugToolPreferences) : BaseSalesforceService(debugToolPreferences) {

    /**
     * The selected columns match the JSON keys that LocationsResponseJsonAdapter reads.
     */
    suspend fun getAllLocationsList(): RestResponse = getSyncNonNullResponse(getRequestForQuery(
        """SELECT Location_Name__c, Location_Number_Padded__c
FROM HEB_Location__c
WHERE Active__c = true
AND Is_Store_Closed__c = false
AND Location_Type_Code__c = 'S'
AND Pay_Location_Region_Desc__c != null
AND Pay_Location_Region_Desc__c != 'Not Applicable'
AND Pay_Location_Region_Desc__c != 'Risk Management'
AND Pay_Location_Region_Desc__c != 'Cafeterias'
AND District_Name__c != 'Specialty Rx'
AND District_Name__c != 'Other Ventures'
"""))
}
