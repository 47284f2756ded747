/*
 * Sits between callers and two stores: the local Room DAOs, which hold the trip log entry and the
 * queued item event entries, and the Salesforce service that uploads them. The local methods pass
 * straight through to the DAOs. The upload methods convert an entry into a map keyed by Salesforce
 * field names and submit it. A trip upload emits the id of the created record parsed from the
 * response, while an item upload emits only Unit.
 */
package com.soldavex.returntool.repository

import com.soldavex.core.utils.JSONUtil
import com.soldavex.returntool.models.ProductReturnItemLogEntry
import com.soldavex.returntool.models.ProductReturnParentId
import com.soldavex.returntool.models.ProductReturnTripLogEntry
import com.soldavex.returntool.network.ReturnToolSalesforceService
import io.reactivex.Single
import java.util.HashMap
import javax.inject.Inject
import timber.log.Timber

@Suppress("unused")
class ProductReturnLoggingRepository @Inject constructor(
        private val salesforceWebService: ReturnToolSalesforceService,
        private val tripLogEntryDao: ProductReturnTripLogEntryDao,
        private val itemLogEntryDao: ProductReturnItemLogEntryDao) {

    companion object {
        private const val TAG = "ProductReturnLoggingRepository"
    }

    fun getTripLogEntry(): Single<ProductReturnTripLogEntry> {
        return tripLogEntryDao.getTripLogEntry()
    }

    fun upsertTripLogEntry(tripLogEntry: ProductReturnTripLogEntry): Single<Unit> {
        return tripLogEntryDao.upsertTripLogEntry(tripLogEntry)
    }

    fun clearTripLogEntry(): Single<Int> {
        return tripLogEntryDao.clearTripLogEntry()
    }

    fun getItemLogEntries(): Single<List<ProductReturnItemLogEntry>> {
        return itemLogEntryDao.getItemLogEntries()
    }

    fun insertItemLogEntry(itemLogEntry: ProductReturnItemLogEntry): Single<Unit> {
        return itemLogEntryDao.insertItemLogEntry(itemLogEntry)
    }

    fun deleteItemLogEntry(itemLogEntry: ProductReturnItemLogEntry): Single<Int> {
        return itemLogEntryDao.deleteItemLogEntry(itemLogEntry)
    }

    fun deleteItemLogEntries(itemLogEntries: List<ProductReturnItemLogEntry>): Single<Int> {
        return itemLogEntryDao.deleteItemLogEntries(itemLogEntries)
    }

    fun clearItemLogEntries(): Single<Int> {
        return itemLogEntryDao.clearItemLogEntries()
    }

    fun submitProductReturnTripLog(tripLogEntry: ProductReturnTripLogEntry): Single<String> {
        // The body is parsed into ProductReturnParentId and only its id is emitted; a null parse
        // result makes the cast throw, which fails the Single.
        return salesforceWebService.submitProductReturnTripLog(mapTripLogEntry(tripLogEntry)).flatMap { response ->
            response.consumeQuietly()
            Timber.v(response.toString())
            val productReturnParentId = JSONUtil.getTypeAdapter(ProductReturnParentId::class.java)
                    .fromJson(response.asString()) as ProductReturnParentId
            Single.just(productReturnParentId.id)
        }
    }

    fun submitProductReturnItemLog(itemLogEntry: ProductReturnItemLogEntry): Single<Unit> {
        // Only success matters here: the response is logged and then discarded, and an error from
        // the service passes through as a failed Single.
        return salesforceWebService.submitProductReturnItemLog(mapItemLogEntry(itemLogEntry)).flatMap { response ->
            Timber.v(response.toString())
            Single.just(Unit)
        }
    }

    /**
     * Keys must match the target object's field API names exactly; a null property is still put in
     * the map under its key.
     */
    private fun mapTripLogEntry(tripLogEntry: ProductReturnTripLogEntry): Map<String, Any?> {
        val map: MutableMap<String, Any?> = HashMap()
        map["Name"] = tripLogEntry.name
        map["Start_Timestamp__c"] = tripLogEntry.startTime
        map["End_Timstamp__c"] = tripLogEntry.endTime
        map["Location__c"] = tripLogEntry.location
        map["Products_Scanned__c"] = tripLogEntry.scannedItemsAmount
        map["Products_Shelved__c"] = tripLogEntry.shelvedItemsAmount
        map["Total_Scanning_Time__c"] = tripLogEntry.totalScanTime
        map["Total_Shelving_Time__c"] = tripLogEntry.totalShelveTime
        return map
    }

    private fun mapItemLogEntry(itemLogEntry: ProductReturnItemLogEntry): Map<String, Any?> {
        val map: MutableMap<String, Any?> = HashMap()
        map["Name"] = itemLogEntry.eventName
        map["Parent_Trip__c"] = itemLogEntry.parentName
        // A null event type puts null under Type__c instead of failing.
        map["Type__c"] = itemLogEntry.productEventType?.description
        map["PR_Event_Timestamp__c"] = itemLogEntry.eventTime
        map["Product_ID__c"] = itemLogEntry.productId
        return map
    }
}
