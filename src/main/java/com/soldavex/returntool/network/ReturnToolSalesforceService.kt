/*
 * Builds Salesforce SOQL queries and record-create requests for the return tool and hands them to
 * the base service, which returns each one as an RxJava Single of the raw RestResponse. The
 * queries fetch store locations and the products that match a scan code. The create calls add a
 * trip log record or an item event record from a field map the caller prepares.
 */
package com.soldavex.returntool.network

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestResponse
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class ReturnToolSalesforceService @Inject constructor(debugToolPreferences: DebugToolPreferences)
    : BaseSalesforceService(debugToolPreferences) {

    fun getProductReturnLocations(): Single<RestResponse> {
        // Returns only active, open locations with type code 'S', leaving out those with no pay
        // region, the listed pay regions and the listed districts.
        val query = """
SELECT Id
, LocationNumber_Formatted__c
, Location_Name__c
FROM Location__c
WHERE Active__c = true
AND Is_Store_Closed__c = false
AND Location_Type_Code__c = 'S'
AND Pay_Location_Region_Desc__c != null
AND Pay_Location_Region_Desc__c != 'Not Applicable'
AND Pay_Location_Region_Desc__c != 'Risk Management'
AND Pay_Location_Region_Desc__c != 'Cafeterias'
AND District_Name__c != 'Specialty Rx'
AND District_Name__c != 'Other Ventures'
"""
        val request = getRequestForQuery(query)
        return getAsyncSingleResponse(request)
    }

    fun getProductReturnProductInformation(scanCode: String): Single<RestResponse> {
        // The scan code is escaped before it goes into the quoted literals below, so a quote or
        // backslash in it cannot end the string early.
        val safeScanCode = escapeSoql(scanCode)
        // Matches the exact code or any code that starts with it; for example, scanning 0123 also
        // returns 01234.
        val query = """
SELECT Product_ID__c
, Prod_ID__c
, Scan_Code__c
, name
, Large_Image__c
, Scan_Code_Type__c
, Sub_Department_Name__c
FROM Product_Scan_Code__c
WHERE Scan_Code__c = '$safeScanCode' 
OR Scan_Code__c
LIKE
 '$safeScanCode%'"""
        val request = getRequestForQuery(query)
        return getAsyncSingleResponse(request)
    }

    fun submitProductReturnTripLog(tripLogFields: Map<String, Any?>): Single<RestResponse> {
        val objectType = "Product_Return_Trip_Logs__c"
        val request = getRequestForCreate(objectType, tripLogFields)
        // The whole field map is written to the debug log.
        Timber.d("Submit product return trip log: $tripLogFields")
        return getAsyncSingleResponse(request)
    }

    fun submitProductReturnItemLog(itemLogFields: Map<String, Any?>): Single<RestResponse> {
        val objectType = "Product_Return_Tool_Event__c"
        val request = getRequestForCreate(objectType, itemLogFields)
        Timber.d("Submit product return item log: $itemLogFields")
        return getAsyncSingleResponse(request)
    }

    // Escapes a value for use inside a quoted SOQL string literal.
    private fun escapeSoql(value: String): String {
        // Backslashes are doubled first, because doing quotes first would double the backslash
        // just added before each quote. Example: it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'")
    }
}
