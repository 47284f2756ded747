/*
 * Builds Salesforce REST requests for partner tool feedback and runs each one through the
 * inherited getSyncRestResponse, returning its NetworkResult<RestResponse>. Two methods send SOQL
 * text through getRequestForQuery: one reads the per-tool feedback configuration, the other reads
 * a user's past submissions. The third creates a record through getRequestForCreate. The class
 * keeps no state of its own beyond what the base class receives.
 */
package com.soldavex.partnertoolsfeedback.repository

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.partnertoolsfeedback.models.PartnerToolFeedbackSubmission
import com.salesforce.androidsdk.rest.RestResponse
import javax.inject.Inject

class PartnerToolsFeedbackSalesforceService @Inject constructor(
    debugToolPreferences: DebugToolPreferences
) : BaseSalesforceService(debugToolPreferences) {

    companion object {
        private val TAG = "PartnerToolsFeedbackSalesforceService"
    }

    /**
     * Reads every Partner_Tools_for_Feedback__c record with no WHERE clause. trimIndent removes
     * the shared indentation and the blank first and last lines, so the query text starts at
     * SELECT.
     */
    suspend fun getDigitalProductFeedbackTypes(): NetworkResult<RestResponse> = getSyncRestResponse(
        getRequestForQuery(
            ("""
            SELECT Name
            , Access_Request_Screen__c
            , Help_Screen__c
            , Overall_Feedback_Screen__c
            , Suggestion_Screen__c
            FROM Partner_Tools_for_Feedback__c
         """.trimIndent())
        )
    )

    /**
     * Only records whose CreatedById equals the given id are returned. For example, ab'c becomes
     * ab\'c inside the quotes.
     */
    suspend fun getPartnerToolsFeedbackSubmissions(salesforceId: String): NetworkResult<RestResponse> =
        getSyncRestResponse(
            getRequestForQuery(
                // Backslashes and quotes are escaped so the id stays inside the SOQL string literal
                ("SELECT App_Rating__c, Contact_Number__c, Digital_Product_for_Feedback__c, Do_you_want_a_response__c," +
                        " Feedback_Type__c, Issue_Description__c, Source__c, CreatedDate FROM Partner_Tools_Feedback__c WHERE" +
                        " CreatedById = '" + salesforceId.replace("\\", "\\\\").replace("'", "\\'") + "'")
            )
        )

    /**
     * Both the object type and the field map come from the submission model, so this sends exactly
     * what that model maps.
     */
    suspend fun submitDigitalProductFeedback(digitalProductFeedback: PartnerToolFeedbackSubmission): NetworkResult<RestResponse> =
        getSyncRestResponse(
            getRequestForCreate(
                digitalProductFeedback.getSalesForceObjectType(),
                digitalProductFeedback.getMappedValues()
            )
        )
}
