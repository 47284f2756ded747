/*
 * Builds Salesforce REST requests for timecard edit data and returns each response as an RxJava
 * Single. The request builders and getAsyncSingleResponse come from BaseSalesforceService. Two
 * methods run SOQL queries, one for the locations a timecard edit may use and one for an
 * employee's edits. The other two create or update SEA_Manual_Shift__c records. Each call builds a
 * fresh request, and no state is kept between calls.
 */
package com.soldavex.myschedule2.legacy.repository

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestResponse
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class MyScheduleSalesforceService @Inject constructor(debugToolPreferences: DebugToolPreferences) :
    BaseSalesforceService(debugToolPreferences) {

    companion object {
        private const val TAG = "MyScheduleSalesforceService"
    }

    /**
     * Selects active, open locations with type code 'S', excluding some region and district names,
     * sorted by formatted number; the selected fields are the keys UserTimecardLocationJsonAdapter
     * reads.
     */
    fun getTimecardEditLocations(): Single<RestResponse> {
        // trimMargin drops everything up to each leading "|", so the clauses join on newlines.
        val soql = """SELECT Id
|, Location_Name__c
|, LocationNumber_Formatted__c
|FROM Location__c
|WHERE Active__c = true
|AND Is_Store_Closed__c = false
|AND Location_Type_Code__c = 'S'
|AND Pay_Location_Region_Desc__c != null
|AND Pay_Location_Region_Desc__c != 'Not Applicable'
|AND Pay_Location_Region_Desc__c != 'Risk Management'
|AND Pay_Location_Region_Desc__c != 'Cafeterias'
|AND District_Name__c != 'Other Ventures'
|ORDER BY LocationNumber_Formatted__c"""
            .trimMargin()
        val request = getRequestForQuery(soql)
        return getAsyncSingleResponse(request)
    }

    fun getTimecardEdits(employeeId: String): Single<RestResponse> {
        // The ID is parsed as a number and appended unquoted, so "00123" becomes "123"; a
        // non-numeric ID yields null, and the text "null" is appended.
        val query = "SELECT Employee_ID__c, Entitlement_Type__c, Department__c, Entitlement_Start_Date__c, Status__c, " +
                "Start_Shift__c, Start_Lunch__c, End_Shift__c, Location__c, End_Lunch__c, RecordTypeId, Hours_To_Be_Used__c, Notes__c, " +
                "Why_is_timecard_edit_needed__c, Id, Approver_Notes__c FROM SEA_Manual_Shift__c " +
                "WHERE Employee_ID__c =" + employeeId.toBigDecimalOrNull()?.toPlainString()

        val request = getRequestForQuery(query)

        return getAsyncSingleResponse(request)
    }

    fun submitTimecardEdit(fields: Map<String, Any?>): Single<RestResponse> {
        Timber.d("submitting a timecard edit")
        // Creates a new record, with the field values taken from the map as given.
        val request = getRequestForCreate(objectType = "SEA_Manual_Shift__c", fields = nonNullTyped(fields))
        return getAsyncSingleResponse(request)
    }

    fun submitUpdatedTimecardEdit(recordId: String, fields: Map<String, Any?>): Single<RestResponse> {
        // recordId selects the existing record that receives the given field values.
        val request = getRequestForUpdate(objectType = "SEA_Manual_Shift__c", objectId = recordId, fields = nonNullTyped(fields))
        return getAsyncSingleResponse(request)
    }
}

// Null values stay in the map: Salesforce clears those fields.
@Suppress("UNCHECKED_CAST")
private fun nonNullTyped(fields: Map<String, Any?>) = fields as Map<String, Any>
