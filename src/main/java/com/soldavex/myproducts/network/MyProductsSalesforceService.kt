/*
 * Builds SOQL strings and runs them through the base Salesforce service. Every outcome becomes a
 * NetworkResult: either a Success holding the response, or a Failure holding the thrown exception
 * or a RuntimeException that names the status code and body.
 */
package com.soldavex.myproducts.network

import com.salesforce.androidsdk.rest.RestResponse
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedmodels.location.Location
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import javax.inject.Inject

/**
 * Salesforce queries of My Products: the store list, a store's financial division and a product
 * by scan code. Each answer is the SOQL response, whose "records" the repository parses.
 */
class MyProductsSalesforceService @Inject constructor(
    debugToolPreferences: DebugToolPreferences,
) : BaseSalesforceService(debugToolPreferences) {

    // The stores, as the records of the shared Location model
    suspend fun getProductReturnLocations(): NetworkResult<RestResponse> = query(Location.SOQL)

    // The store number is parsed as a number, so only digits reach the query
    suspend fun getStoreTypeFromStoreNumber(storeNumber: String): NetworkResult<RestResponse> =
        try {
            // For example, " 0042 " trims to 0042, parses to 42 and is sent as 42, and 1e3 is sent
            // as 1000. Text that is not a number ends in the catch below and never becomes a
            // query.
            query(
                "SELECT Financial_Division_Id__c FROM HEB_Location__c WHERE Location_Number__c = " +
                    storeNumber.trim().toBigDecimal().toPlainString()
            )
        } catch (e: NumberFormatException) {
            NetworkResult.Failure(e)
        }

    /**
     * Backslashes are doubled before quotes are escaped, so a backslash already in the scan code
     * cannot pair with the quote escape added next. Matching rows come back ordered by Name.
     */
    suspend fun getProductByScanCode(scanCode: String): NetworkResult<RestResponse> = query(
        """
        SELECT Id, Scan_Code__c, Name, Scan_Code_Type__c, Large_Image__c,
        Department_Name__c, Department_Number__c, Sub_Department_Name__c, Sub_Department_ID__c
        FROM Product_Scan_Code__c
        WHERE Scan_Code__c = '${scanCode.replace("\\", "\\\\").replace("'", "\\'")}'
        ORDER BY Name ASC
        """.trimIndent()
    )

    /**
     * Any exception from building or sending the request becomes a Failure, so callers get a
     * result instead of a throw.
     */
    private suspend fun query(soql: String): NetworkResult<RestResponse> =
        try {
            val response = getSyncNonNullResponse(getRequestForQuery(soql))
            if (response.isSuccess) {
                NetworkResult.Success(response)
            } else {
                NetworkResult.Failure(RuntimeException("Query failed (${response.statusCode}): ${response.asString()}"))
            }
        } catch (e: Exception) {
            NetworkResult.Failure(e)
        }
}
