/*
 * Fetches a store's IPM figures and partner names and photos, running both on the injected IO
 * dispatcher. getIpmDataByStore sends a store request through the point of sale web service and
 * lets IpmJsonUtil unwrap the Retrofit response. getPartnerNameAndPhoto runs a Salesforce query
 * and parses its records attribute into a list with Moshi.
 */
package com.soldavex.core.features.ipm.repository

import com.soldavex.core.base.repository.BaseDatabaseRepository
import com.soldavex.core.features.ipm.models.IpmRequestBody
import com.soldavex.core.features.ipm.models.IpmResponse
import com.soldavex.core.features.ipm.models.SalesforcePartnerNameAndPhotoResponse
import com.soldavex.core.features.ipm.utils.IpmJsonUtil
import com.soldavex.core.utils.JSONUtil
import com.salesforce.androidsdk.rest.RestResponse
import com.squareup.moshi.JsonDataException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * This is the repository for IPM data.
 * This class will handle retrieving data.
 *
 * @property ioDispatcher This is created by injection.
 * @property pointOfSaleWebService This is created by injection.
 **/
@Singleton
class IpmRepository @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    internal val pointOfSaleWebService: PointOfSaleWebService,
    private val ipmSalesforceService: IpmSalesforceService
) : BaseDatabaseRepository() {
    companion object {
        private const val TAG = "IpmRepository"
    }
    /**
     * Gets ipm data to display
     *
     * @param storeId the current store identifier.
     * @return the IpmResponse for the store.
     */
    suspend fun getIpmDataByStore(storeId: String): IpmResponse =
        withContext(ioDispatcher) {
            // IpmJsonUtil.handleRetrofitResponse receives the API call as a lambda and produces
            // the IpmResponse from it.
            IpmJsonUtil.handleRetrofitResponse { pointOfSaleWebService.getPointOfSaleApi().getIpmResponse(IpmRequestBody(storeId)) }
        }

    /**
     * Gets name and photo based on Partner Id (Peoplesoft Id)
     *
     * @param peoplesoftIdList list of user peoplesoft ids
     * @return list of objects containing peoplesoft ID, name and profile photo for all associated IDs
     * @throws IllegalArgumentException if the response body is not in the expected format
     */
    suspend fun getPartnerNameAndPhoto(peoplesoftIdList: List<String>): List<SalesforcePartnerNameAndPhotoResponse> = withContext(ioDispatcher) {
        // The Salesforce request runs before the try block, so a failure here propagates as it is
        // rather than becoming an IllegalArgumentException.
        val response: RestResponse = ipmSalesforceService.getPartnerNameAndPhoto(peoplesoftIdList)
        // One Moshi instance is built per call and is used only for the list adapter below.
        val moshi = JSONUtil.createMoshi()
        try {
            var partners: List<SalesforcePartnerNameAndPhotoResponse>? = null
            // partners stays null when the records attribute is absent, or when the Moshi
            // conversion throws JsonDataException, which is only logged.
            JSONUtil.parseStringFromAttribute(response, "records")?.let { partnerDetails ->
                try {
                    val salesforcePartnerNameAndPhotoResponse = JSONUtil.getListTypeAdapter(SalesforcePartnerNameAndPhotoResponse::class.java, moshi)
                        .fromJson(partnerDetails)
                    if (salesforcePartnerNameAndPhotoResponse?.all { it is SalesforcePartnerNameAndPhotoResponse } == true) {
                        partners = salesforcePartnerNameAndPhotoResponse
                    }
                } catch (e: JsonDataException) {
                    Timber.e(e, "Failed convert JSON to list")
                }
            }
            // The non-null assertion turns that null into a NullPointerException. The outer catch
            // rewraps it, along with any other exception, as an IllegalArgumentException carrying
            // the raw response text.
            partners!!
        } catch (e: Exception) {
            throw IllegalArgumentException("Couldn't convert response to list: ${response.asString()}")
        }
    }
}
