package com.soldavex.myschedule2.legacy.repository

import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedmodels.picklist.Picklist
import com.soldavex.core.utils.JSONUtil
import com.soldavex.myschedule2.legacy.models.SEAManualShift
import com.soldavex.myschedule2.legacy.models.UserTimecardLocation
import com.salesforce.androidsdk.rest.RestResponse
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for fetching and interacting w/ timecard edits data
 */
class TimecardEditsRepository @Inject constructor(
        private val myScheduleSalesforceService: MyScheduleSalesforceService,
        private val coreSalesforceWebService: CoreSalesforceWebService,
        private val userProfileRepository: UserProfileRepository) {

    companion object {
        private const val TAG = "TimecardEditsRepository"
    }

    /**
     * fetch the timecard requests for the logged in user.
     *
     * @return Single containing the list of timecard requests
     */
    suspend fun getTimecardRequests(): Single<List<SEAManualShift>> {
        // The profile lookup runs on the IO dispatcher; the returned Single is still cold and runs
        // the network call only when subscribed.
        return withContext(Dispatchers.IO) {
            // get empolyee ID for user.
            val currentProfile = userProfileRepository.fetchCurrentUserProfile()
            // A missing employee id becomes an empty string, which the service turns into a WHERE
            // clause comparing against null.
            val employeeId: String = currentProfile.employeeId ?: ""
            myScheduleSalesforceService.getTimecardEdits(employeeId).flatMap {
                parseTimecardRequests(this, it)
            }
        }
    }

    /**
     * parse and return a list of timecard requests from the rest response
     *
     * @param restResponse the response we're parsing.
     * @return the list of timecard requests
     */
    private fun parseTimecardRequests(coroutineScope: CoroutineScope, restResponse: RestResponse): Single<List<SEAManualShift>> {
        // The body is consumed before the records attribute is read from it.
        restResponse.consumeQuietly()
        val strResponse = JSONUtil.parseStringFromAttribute(restResponse, "records")
        val moshi = JSONUtil.getListTypeAdapter(SEAManualShift::class.java)
        val records = moshi.fromJson(strResponse)

        // An unparseable or null records payload yields an empty list instead of an error.
        return if (records != null && records.all { it is SEAManualShift }) {
            val list: List<SEAManualShift> = records
            // Requests are shown in ascending entitlement date order.
            val sortedList = list.sortedBy {
                it.entitlementDate
            }

            // convert the RestResponse to a timecard request.
            Single.just(sortedList)
        } else {
            Single.just(listOf())
        }
    }

    /**
     * fetch available store locations for use in timecard requests.
     *
     * @return Single containing the list of store locations
     */
    fun getStoreLocations(): Single<List<UserTimecardLocation>> {
        return myScheduleSalesforceService.getTimecardEditLocations()
                .flatMap {
                    parseStoreLocations(this, it)
                }
    }

    /**
     * parse the store locations from a response
     *
     * @param restResponse the response w/ the locations data
     * @return single containing a list of locations from the response
     */
    private fun parseStoreLocations(repository: TimecardEditsRepository, restResponse: RestResponse): Single<List<UserTimecardLocation>> {
        // Only the records array of the query response is parsed; a null result becomes an empty
        // list.
        val strResponse = JSONUtil.parseStringFromAttribute(restResponse, "records")
        val moshi = JSONUtil.getListTypeAdapter(UserTimecardLocation::class.java)
        val records = moshi.fromJson(strResponse)

        return if (records != null && records.all { it is UserTimecardLocation }) {
            // convert the RestResponse to a store location.
            val storeLocations: List<UserTimecardLocation> = records
            Single.just(storeLocations)
        } else {
            Single.just(listOf())
        }
    }

    /**
     * retrieves the department picklist
     */
    fun getDepartmentPicklist(): Single<Picklist?> {
        return coreSalesforceWebService
                .describeObject("SEA_Manual_Shift__c")
                .flatMap {
                    // The describe response lists every field of SEA_Manual_Shift__c; only its
                    // fields array is parsed.
                    val strResponse = JSONUtil.parseStringFromAttribute(it, "fields")
                    val moshi = JSONUtil.getListTypeAdapter(Picklist::class.java)
                    val records = moshi.fromJson(strResponse)

                    val value = if (records != null && records.all { it is Picklist }) {
                        val list: List<Picklist> = records
                        var desiredField: Picklist? = null
                        // The whole list is scanned and the last field named Department__c wins;
                        // if none matches the value stays null.
                        list.forEach { item ->
                            // this needs to be the name of the object, not the label.
                            if (item.name == "Department__c") {
                                desiredField = item
                            }
                        }
                        desiredField
                    } else {
                        null
                    }
                    // A null value here is passed to Single.just, which RxJava rejects, so a
                    // missing field surfaces as an error rather than an empty result.
                    Single.just<Picklist>(value)
                }
    }

    /**
     * retrieves the entitlements picklist
     */
    fun getEntitlementsPicklist(): Single<Picklist?> {
        return coreSalesforceWebService
                .describeObject("SEA_Manual_Shift__c")
                .flatMap {
                    val strResponse = JSONUtil.parseStringFromAttribute(it, "fields")
                    val moshi = JSONUtil.getListTypeAdapter(Picklist::class.java)
                    val records = moshi.fromJson(strResponse)

                    val value = if (records != null && records.all { it is Picklist }) {
                        val list: List<Picklist> = records
                        var desiredField: Picklist? = null
                        // Same scan as the department picklist, matching the API name
                        // Entitlement_Type__c; the last match is kept.
                        list.forEach { item ->
                            // this needs to be the name of the object, not the label.
                            if (item.name == "Entitlement_Type__c") {
                                desiredField = item
                            }
                        }
                        desiredField
                    } else {
                        null
                    }
                    Single.just<Picklist>(value)
                }
    }

    fun submitTimecardRequest(fields: Map<String, Any?>): Single<RestResponse> {
        return myScheduleSalesforceService.submitTimecardEdit(fields)
    }

    /**
     * The employeeId argument is passed through as the record id of the SEA_Manual_Shift__c record
     * being updated.
     */
    fun submitUpdatedTimecardRequest(employeeId: String, fields: Map<String, Any?>): Single<RestResponse> {
        return myScheduleSalesforceService.submitUpdatedTimecardEdit(employeeId, fields)
    }
}
