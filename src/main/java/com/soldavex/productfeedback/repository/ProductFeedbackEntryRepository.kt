/*
 * Reads and writes product feedback data, pairing a local DAO cache with Salesforce REST calls.
 * Most methods go through ProductFeedbackSalesforceService or CoreSalesforceWebService, parse the
 * JSON response with JSONUtil list adapters, and return an RxJava Single. getProductByScanCode is
 * the exception: it is a suspend function that switches to the injected IO dispatcher. The history
 * refresh runs in order: resolve the Salesforce user, query that user's entries, then insert them
 * through the DAO. A photo is uploaded first and linked to a feedback record by a separate call
 * afterwards.
 */
package com.soldavex.productfeedback.repository

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.soldavex.core.base.repository.BaseDatabaseRepository
import com.soldavex.core.features.common.ProductScanCode
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedmodels.picklist.Picklist
import com.soldavex.core.utils.JSONUtil
import com.soldavex.productfeedback.models.AttachedPhoto
import com.soldavex.productfeedback.models.ProductFeedbackEntry
import com.salesforce.androidsdk.rest.RestResponse
import com.squareup.moshi.JsonDataException
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Database repository for Product Feedback Entity
 *
 * @property productFeedbackEntryDao - Product Feedback DAO
 * @property coreSalesforceWebService - Core Salesforce Web Service
 * @property productFeedbackSalesforceService- Product Feedback Salesforce Service
 * @property userProfileRepository - User Profile Repository
 */
@Singleton
class ProductFeedbackEntryRepository constructor(
        private val productFeedbackEntryDao: ProductFeedbackEntryDao,
        private val coreSalesforceWebService: CoreSalesforceWebService,
        private val productFeedbackSalesforceService: ProductFeedbackSalesforceService,
        private val userProfileRepository: UserProfileRepository,
        private val ioDispatcher: CoroutineDispatcher
) : BaseDatabaseRepository() {

    /**
     * A BehaviorSubject starts with no value and replays its most recent value to each new
     * subscriber. Because this is a var, assigning a new subject leaves existing subscribers on
     * the old one.
     */
    var productScanCodeSubject: BehaviorSubject<ProductScanCode> = BehaviorSubject.create()

    /**
     * Get all product feedback entries
     *
     * @return product feedback entries from database
     */
    fun getProductFeedbackHistory(): Single<List<ProductFeedbackEntry>> {
        // Reads only the local cache; nothing here contacts Salesforce, so results reflect the
        // last successful refresh.
        return productFeedbackEntryDao.getProductFeedbackHistory()
    }

    /**
     * Refresh product feedback (History) from salesforce
     * and sync it with cached product feedback entries from database
     *
     * @return response has been successfully saved / updated on database
     */
    @SuppressLint("CheckResult")
    fun refreshProductFeedbackHistory(activity: FragmentActivity?): Single<Unit> {
        // The user's id is needed to scope the history query, so the network fetch is nested
        // inside the user lookup and starts only after it emits.
        return userProfileRepository.salesforceUserAccountRx
                .flatMap<Unit> {user ->
                    productFeedbackSalesforceService.refreshProductFeedbackHistory(user.userId)
                            .flatMap { response ->
                                try {
                                    // A SOQL query response holds its rows in a "records" array,
                                    // extracted here as a raw JSON string.
                                    val productFeedbackHistoryString = JSONUtil.parseStringFromAttribute(response, "records")
                                    if (productFeedbackHistoryString != null) {
                                        // The list adapter deserializes each record into a
                                        // ProductFeedbackEntry.
                                        val productFallbackEntries =
                                                JSONUtil.getListTypeAdapter<ProductFeedbackEntry>(ProductFeedbackEntry::class.java).fromJson(productFeedbackHistoryString)
                                        // If any element fails the type check, the whole list is
                                        // skipped rather than partly inserted. An empty list
                                        // passes all{} and goes to insertAll with no rows.
                                        productFallbackEntries?.takeIf { list -> list.all { it is ProductFeedbackEntry } }
                                                ?.let { productFeedbackEntryDao.insertAll(productFallbackEntries) }
                                    }
                                } catch (e: JsonDataException) {
                                    // A JSON shape that does not match ProductFeedbackEntry is
                                    // logged here.
                                    Timber.e(e)
                                    Single.error<Unit>(e)
                                } catch (e: IOException) {
                                    Timber.e(e)
                                    Single.error<Unit>(e)
                                } catch (e: IllegalStateException) {
                                    Timber.e(e)
                                    // The activity may be null; it is passed through as received.
                                    showMigrationFailureMessage(activity)
                                    Single.error<Unit>(e)
                                } finally {
                                    // Runs after success or after any caught exception, so the
                                    // response is consumed on every path through the try.
                                    response.consumeQuietly()
                                }
                                return@flatMap Single.just(Unit)
                            }
                }

    }

    /**
     * @return Single<Picklist>
     */
    fun getSourcePicklist(): Single<Picklist> {
        // The describe call returns the object's field metadata, whose "fields" array is parsed as
        // picklists below.
        return coreSalesforceWebService.describeObject("Product_Feedback_Entry__c")
                .flatMap { response ->
                    val feedbackSourcePickList = JSONUtil.parseStringFromAttribute(response, "fields")
                    // A null or blank "fields" value skips parsing and falls through to the empty
                    // Picklist below.
                    if (!feedbackSourcePickList.isNullOrBlank()) {
                        // Uses plain let rather than ?.let, so a null parse result or a failed
                        // type check still reaches findSourceOfFeedbackPicklist. That function
                        // turns null into an empty Picklist.
                        val picklistResult = Single.just(JSONUtil.getListTypeAdapter<Picklist>(Picklist::class.java).fromJson(feedbackSourcePickList)
                                ?.takeIf { list -> list.all { it is Picklist } }
                                .let { findSourceOfFeedbackPicklist(it) })
                        return@flatMap picklistResult
                    }

                    // An empty name and no entries is the shared "not found" value, also used by
                    // findSourceOfFeedbackPicklist.
                    return@flatMap Single.just(Picklist(name = "", entries = emptyList()))
                }
    }

    /**
     * @return Picklist Source of Feedback Picklist
     */
    private fun findSourceOfFeedbackPicklist(picklists: List<Picklist>?): Picklist {
        // A linear scan that returns the first picklist whose name matches. Later duplicates are
        // ignored.
        picklists?.forEach {
            if (it.name == "Source_of_Feedback__c") {
                return it
            }
        }
        // Reached when the list is null, empty, or has no matching name.
        return Picklist(name = "", entries = emptyList())
    }

    /**
     * Get product scan codes by a description query
     *
     * @param description - product search description
     * @return a list of products found
     */
    fun getProductsByDescription(description: String): Single<List<ProductScanCode>> {
        // The description is used for a SOSL search, so the response is parsed by
        // getProductListFromResponse, which handles the search result shape.
        return productFeedbackSalesforceService.getProductByDescription(description)
                .flatMap { response ->
                    return@flatMap Single.just(getProductListFromResponse(response))
                }
    }

    /**
     * Get product scan code by a scan code query
     *
     * @param scanCode - product scan code
     * @return a list of products found
     */
    suspend fun getProductByScanCode(scanCode: String): List<ProductScanCode> = withContext(ioDispatcher) {
        // The service call is a blocking synchronous request, so withContext moves it onto
        // ioDispatcher, off the caller's thread.
        return@withContext productFeedbackSalesforceService.getProductByScanCode(scanCode).let { response ->
            val productScanCodes: MutableList<ProductScanCode> = mutableListOf()
            val productScanCodesJsonString = JSONUtil.parseStringFromAttribute(response, "records")
            // A missing "records" attribute returns the empty list built above.
            if (productScanCodesJsonString != null) {
                // A null parse result or a failed type check becomes an empty list through the
                // elvis operator. For example, "records": [] yields an empty list, and two
                // matching rows yield a list of size 2.
                val productScanCodesCollector = JSONUtil.getListTypeAdapter<ProductScanCode>(ProductScanCode::class.java).fromJson(productScanCodesJsonString)
                        ?.takeIf { list -> list.all { it is ProductScanCode } }
                        ?: listOf()

                return@withContext productScanCodesCollector
            }

            return@withContext productScanCodes.toList()
        }
    }

    /**
     * Upload photo to Salesforce Server
     *
     * @return upload response
     */
    fun uploadPhoto(photo: AttachedPhoto): Single<RestResponse> {
        // The upload is not tied to a record; linkPhotoToFeedbackEntry must be called with the
        // returned upload's id to attach it.
        return productFeedbackSalesforceService.uploadPhoto(photo)
    }

    /**
     * After uploading a photo, photo needs to be linked to a Product Feedback Entry to be saved on the server
     *
     * @param photoId - uploaded photo id on Salesforce
     * @param feedbackId - feedback entry id where images should add to
     */
    fun linkPhotoToFeedbackEntry(photoId: String, feedbackId: String): Single<Unit> {
        // The link response body is discarded; only success or error is passed on, as Unit.
        return coreSalesforceWebService.linkUploadToRecordEntry(photoId, feedbackId).flatMap { _ ->
            return@flatMap Single.just(Unit)
        }
    }

    /**
     * Submit product feedback to Salesforce
     *
     * @return Salesforce feedback entry id
     */
    fun submitProductFeedback(productFeedbackEntry: ProductFeedbackEntry): Single<String> {
        return productFeedbackSalesforceService
                .submitProductFeedback(mapProductFeedbackEntryFields(productFeedbackEntry))
                .flatMap {
                    // Reads the new record id from the create response. A missing "id" throws
                    // JSONException, and a non-string value throws ClassCastException. Both are
                    // thrown inside flatMap and become the Single's error.
                    return@flatMap Single.just(it.asJSONObject().get("id") as String)
                }
    }

    /**
     * @return list of product search result
     */
    private fun getProductListFromResponse(response: RestResponse): List<ProductScanCode>? {
        val products = response.asJSONObject()
        // SOSL search responses carry "searchRecords", while query responses carry "records", so
        // this branch lets one parser serve both. If neither key is present, getJSONArray throws
        // JSONException.
        return if (products.has("searchRecords")) {
            // Returns null when the adapter yields null or any element is not a ProductScanCode.
            JSONUtil.getListTypeAdapter<ProductScanCode>(ProductScanCode::class.java).fromJson(products.getJSONArray("searchRecords").toString())
                    ?.takeIf { list -> list.all { it is ProductScanCode } }
        } else {
            JSONUtil.getListTypeAdapter<ProductScanCode>(ProductScanCode::class.java).fromJson(products.getJSONArray("records").toString())
                    ?.takeIf { list -> list.all { it is ProductScanCode } }
        }
    }

    /**
     * @return map of product feedback entry fields with values
     */
    private fun mapProductFeedbackEntryFields(productFeedbackEntry: ProductFeedbackEntry): Map<String, Any?> {
        // Keys are Salesforce field API names. Null values stay in the map as Any?, so they are
        // passed on to the create request rather than dropped.
        val productFeedbackFields = hashMapOf<String, Any?>()

        // The entry's own id is sent under Product_Scan_Code__c, not under an Id key.
        productFeedbackFields["Product_Scan_Code__c"] = productFeedbackEntry.id
        productFeedbackFields["Scan_Code__c"] = productFeedbackEntry.scanCode
        productFeedbackFields["ProductDescription__c"] = productFeedbackEntry.productDescription
        productFeedbackFields["Rating__c"] = productFeedbackEntry.rating
        productFeedbackFields["Five_Star_Rating__c"] = productFeedbackEntry.fiveStarRating
        productFeedbackFields["Comment__c"] = productFeedbackEntry.comment
        productFeedbackFields["Type__c"] = productFeedbackEntry.type
        productFeedbackFields["Source_of_Feedback__c"] = productFeedbackEntry.source
        productFeedbackFields["Supplier_Information__c"] = productFeedbackEntry.supplierInformation
        productFeedbackFields["Lot_Information__c"] = productFeedbackEntry.lotInformation

        return productFeedbackFields
    }

    companion object {
        private const val TAG: String = "ProductFeedbackEntryRepository"
    }
}
