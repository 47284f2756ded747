package com.soldavex.productfeedback.repository

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.productfeedback.models.AttachedPhoto
import com.salesforce.androidsdk.rest.RestResponse
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

/**
 * Web service wrapper class for Product Feedback Network calls for Salesforce REST services
 *
 * @param debugToolPreferences - DebugToolPreferences - Debug tool preferences
 */
class ProductFeedbackSalesforceService @Inject constructor(debugToolPreferences: DebugToolPreferences) : BaseSalesforceService(debugToolPreferences) {

    /**
     * Submit product feedback
     *
     * @param feedbackEntryFields - Product Feedback Entry Fields
     * @return Rest Response
     */
    fun submitProductFeedback(feedbackEntryFields: Map<String, Any?>): Single<RestResponse> {
        // The field map is passed unchanged as the body of a create request for
        // Product_Feedback_Entry__c.
        val submitProductFeedbackRequest = getRequestForCreate("Product_Feedback_Entry__c", feedbackEntryFields)

        // Logs every submitted field value at debug level.
        Timber.d("Submit product feedback: $feedbackEntryFields")
        return getAsyncSingleResponse(submitProductFeedbackRequest)
    }

    /**
     * Upload photo
     *
     * @param photo - Photo of the product
     * @return Upload photo response
     */
    fun uploadPhoto(photo: AttachedPhoto): Single<RestResponse> {
        Timber.d("Upload photo: ${photo.fileName}")
        // The upload is not attached to any record here; linkPhotoToFeedbackEntry attaches it
        // afterwards.
        val uploadPhotoRequest = getRequestForUploadFile(
                file = photo.file,
                name = photo.fileName,
                title = null,
                description = "Photo uploaded for product feedback",
                mimeType = "application/octet-stream; charset=ISO-8859-1"
        )

        return getAsyncSingleResponse(uploadPhotoRequest)
    }

    /**
     * Get product feedback (History) from salesforce
     *
     * @param userId - User ID
     * @return Rest Response
     */
    fun refreshProductFeedbackHistory(userId: String): Single<RestResponse> {
        Timber.v("Refresh product feedback history")
        // userId is inserted into the quoted literal without escapeSoql, unlike the scan code
        // query below.
        val refreshProductFeedbackHistoryRequest = getRequestForQuery(
                """
            SELECT Id, Name, CreatedDate, ProductDescription__c, Scan_Code__c, Rating__c, Comment__c
            FROM Product_Feedback_Entry__c
            WHERE createdbyid = '$userId'
            ORDER BY CreatedDate DESC
            """.trimIndent()
        )

        return getAsyncSingleResponse(refreshProductFeedbackHistoryRequest)
    }

    /**
     * Get Products by Description
     *
     * @param description - Product description
     * @return Rest Response
     */
    fun getProductByDescription(description: String): Single<RestResponse> {
        Timber.v("Get product by description: $description")
        // The description is escaped and placed in double quotes, so it is searched as a single
        // phrase. For example, a+b becomes "a\+b".
        val searchProductByDescriptionRequest = getRequestForSearch(
                """
            FIND { "${escapeSosl(description)}" } IN NAME FIELDS
            RETURNING Product_Scan_Code__c (Id, Scan_Code__c, Name, Scan_Code_Type__c, Large_Image__c,
            Department_Name__c, Department_Number__c, Sub_Department_Name__c, Sub_Department_ID__c)
            LIMIT 75
            """.trimIndent()
        )

        return getAsyncSingleResponse(searchProductByDescriptionRequest)
    }

    /**
     * Get Products by Scan Code
     *
     * @param scanCode - product scan code
     * @return Rest Response
     */
    suspend fun getProductByScanCode(scanCode: String): RestResponse {
        Timber.v("Get product by scan code: $scanCode")
        val getProductByScanCodeRequest = getRequestForQuery(
                """
            SELECT Id, Scan_Code__c, Name, Scan_Code_Type__c, Large_Image__c,
            Department_Name__c, Department_Number__c, Sub_Department_Name__c, Sub_Department_ID__c
            FROM Product_Scan_Code__c
            WHERE Scan_Code__c = '${escapeSoql(scanCode)}'
            ORDER BY Name ASC
            """.trimIndent()
        )

        // Blocks the calling thread until the response arrives; callers switch to an IO dispatcher
        // first.
        return getSyncNonNullResponse(getProductByScanCodeRequest)
    }

    /**
     * Escapes a value for use inside a quoted SOQL string literal
     */
    private fun escapeSoql(value: String): String =
            value.replace("\\", "\\\\").replace("'", "\\'")

    /**
     * Escapes SOSL reserved characters in a search term
     */
    private fun escapeSosl(value: String): String =
            value.replace(Regex("""[?&|!{}\[\]()^~*:\\"'+\-]""")) { "\\" + it.value }

    companion object {
        private const val TAG = "ProductFeedbackSalesforceService"
    }
}
