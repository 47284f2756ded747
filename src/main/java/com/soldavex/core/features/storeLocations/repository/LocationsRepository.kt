/*
 * Supplies the list of store locations, preferring a cached copy of the last remote response and
 * otherwise querying the remote web service. fetchHebStoreLocations switches to the IO dispatcher
 * and, unless forceRefresh is set, tries the NetworkCache entry under LOCATIONS_CACHE_KEY. On a
 * miss or an unreadable cache, it sends a fixed query, extracts the records array, parses it into
 * WorkDayLocation objects and converts each one to a Location. The raw records JSON is cached for
 * one day only after it parses, and any extraction or parse failure is logged and ends in an empty
 * list.
 */
package com.soldavex.core.features.storeLocations.repository

import com.soldavex.core.base.repository.BaseDatabaseRepository
import com.soldavex.core.cache.CacheTTL
import com.soldavex.core.cache.NetworkCache
import com.soldavex.core.features.storeLocations.models.Location
import com.soldavex.core.features.storeLocations.models.WorkDayLocation
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.utils.JSONUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Repository class that works with local and remote data sources.
 */
open class LocationsRepository(
    private val locationsDao: LocationsDao,
    private val coreSalesforceWebService: CoreSalesforceWebService,
    private val networkCache: NetworkCache
) : BaseDatabaseRepository() {
    companion object {
        /**
         * The list adapter built from this instance is shared by the cache parse and the network
         * parse.
         */
        internal val moshi = JSONUtil.createMoshi()
        const val LOCATIONS_CACHE_KEY = "HEB_Location__c"
    }

    suspend fun fetchHebStoreLocations(forceRefresh: Boolean = false): List<Location> {
        return withContext(Dispatchers.IO) {
            // forceRefresh skips only the cache read, and a successful network result still
            // overwrites the cache. If the cached JSON cannot be parsed, Timber.e returns Unit, so
            // the elvis falls through to the network path instead of returning.
            if (!forceRefresh) {
                networkCache.get(LOCATIONS_CACHE_KEY)?.let { cachedLocationsJson ->
                    safelyConvertJsonToList<WorkDayLocation>(JSONUtil.getListTypeAdapter(WorkDayLocation::class.java, moshi), cachedLocationsJson)?.let { locations ->
                        return@withContext locations.map { location ->
                            location.convertToLocation()
                        }
                    } ?: Timber.e("Unable to deserialize cached JSON, loading from network")
                }
            }
            // Selects active, open locations with type code 'S' and a pay location and region set,
            // excluding the named districts and regions. Results are ordered by
            // Location_Number__c, so the returned order comes from the server.
            val query = """SELECT Department_Id_Qualifier__c
            , HEB_Pay_Location__r.Pay_Location_Desc__c
            , HEB_Pay_Location__r.Pay_Location__c
            , Customer_Friendly_Name__c
            , Location_Abbreviation__c
            , Street_One__c
            , City__c
            , State__c
            , Zip_Code__c
            , Phone_Number__c
            , Geolocation__Latitude__s
            , Geolocation__Longitude__s
            FROM HEB_Location__c
            WHERE Active__c = true
            AND Is_Store_Closed__c = false
            AND Location_Type_Code__c = 'S'
            AND District_Name__c != 'Specialty Rx'
            AND District_Name__c != 'Other Ventures'
            AND Department_Id_Qualifier__c != null
            AND HEB_Pay_Location__r.Pay_Location__c != null
            AND HEB_Pay_Location__r.Pay_Location_Region_Desc__c != null
            AND HEB_Pay_Location__r.Pay_Location_Region_Desc__c != 'Not Applicable'
            AND HEB_Pay_Location__r.Pay_Location_Region_Desc__c != 'Risk Management'
            AND HEB_Pay_Location__r.Pay_Location_Region_Desc__c != 'Cafeterias'
            ORDER BY Location_Number__c"""
            // No exception from this call is caught here, so one reaches the caller. Only null
            // results from extraction or parsing fall through to the empty list.
            coreSalesforceWebService.getHebLocationsRemote(query).let { response ->
                JSONUtil.parseStringFromAttribute(response, "records")?.let { locationJson ->
                    safelyConvertJsonToList<WorkDayLocation>(JSONUtil.getListTypeAdapter(WorkDayLocation::class.java, moshi), locationJson)?.filter { location ->
                        location.payLocation != null
                    }?.map { location ->
                        location.convertToLocation()
                    }?.let { locations ->
                        networkCache.save(LOCATIONS_CACHE_KEY, locationJson, CacheTTL.ONE_DAY)
                        // Records with a null payLocation are dropped after parsing, so the
                        // returned list can be shorter than the records array, while the cache
                        // stores the full array.
                        return@withContext locations
                    } ?: Timber.e("Failed to parse locations JSON, returning empty")
                } ?: Timber.e("Failed to extract locations from records, returning empty")
            }
            // Reached only when the records could not be extracted or parsed, so the caller cannot
            // tell this empty result from a genuinely empty store list.
            return@withContext emptyList()
        }
    }
}
