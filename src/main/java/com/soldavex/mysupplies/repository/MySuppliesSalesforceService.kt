package com.soldavex.mysupplies.repository

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import io.reactivex.Single
import java.util.Collections
import javax.inject.Inject
import timber.log.Timber

class MySuppliesSalesforceService @Inject constructor(debugToolPreferences: DebugToolPreferences) : BaseSalesforceService(debugToolPreferences) {

    /**
     * Fetch list of my supplies from Salesforce sorted by name
     */
    fun getMySupplies(): Single<RestResponse> {
        Timber.v("Fetch list of my supplies")
        // Results are sorted by Name, so the list order matches what the user sees.
        val FETCH_MY_SUPPLIES_QUERY = "SELECT Id, Name, Avg_Cost__c, Department__c, Item_Code__c, Pack__c, Size__c FROM Supply_Item__c ORDER BY Name ASC"
        // The request runs asynchronously, and the raw RestResponse is emitted for the caller to
        // parse and consume.
        return getAsyncSingleResponse(getRequestForQuery(FETCH_MY_SUPPLIES_QUERY))
    }

    /**
     * Fetch my supply image content document id from salesforce by salesforce id
     */
    fun getContentDocumentId(id: String): Single<RestResponse> {
        Timber.d("Get contentDocumentId for id: " + id)
        // Escape the id so it cannot break out of the SOQL string literal
        val escapedId = id.replace("\\", "\\\\").replace("'", "\\'")
        val CONTENT_DOCUMENT_QUERY =
            "SELECT ContentDocumentId FROM ContentDocumentLink WHERE LinkedEntityId = '${escapedId}'"
        return getAsyncSingleResponse(getRequestForQuery(CONTENT_DOCUMENT_QUERY))
    }

    /**
     * Fetch my supply image file details from salesforce
     */
    fun getMySuppliesImage(contentDocumentId: String): Single<RestResponse> {
        Timber.d("Get my supplies image for contentDocumentId: " + contentDocumentId)
        val endPoint = "/services/data/v42.0/connect/files/$contentDocumentId"
        val imageHeader: MutableMap<String, String> = HashMap()
        // With entity encoding turned off, Chatter returns special characters unescaped. This lets
        // downloadUrl be used as-is for the photo download.
        imageHeader["X-Chatter-Entity-Encoding"] = "false"
        return getAsyncSingleResponse(
            RestRequest(
                RestRequest.RestMethod.GET, endPoint,
                Collections.unmodifiableMap(imageHeader)
            )
        )
    }

    companion object {
        private val TAG: String = BaseSalesforceService::class.java.simpleName
    }
}
