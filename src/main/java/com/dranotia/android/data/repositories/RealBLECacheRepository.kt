/*
 * Keeps beacons in a thread-safe ConcurrentHashMap keyed by each beacon's id, so inserting a
 * beacon whose id is already present replaces the earlier one. Reads return snapshot lists, and
 * getAllAndClear drains the whole map in one batch.
 */
package com.dranotia.android.data.repositories

import com.dranotia.android.domain.model.GenericBeacon

import java.util.concurrent.ConcurrentHashMap

internal class RealBLECacheRepository() : BLECacheRepository {
    private val genericBeaconDataCache = ConcurrentHashMap<String, GenericBeacon>()

    override fun insert(genericBeacon: GenericBeacon) {
        genericBeaconDataCache[genericBeacon.id] = genericBeacon
    }

    override fun insert(genericBeacons: ArrayList<GenericBeacon>) {
        for (genericBeacon in genericBeacons) {
            genericBeaconDataCache[genericBeacon.id] = genericBeacon
        }
    }

    override fun get(key: String): GenericBeacon? {
        return genericBeaconDataCache[key]
    }

    override fun getAll(): ArrayList<GenericBeacon> {
        // Copies the current values into a new list, so later map changes do not alter the
        // returned list; the order follows the map's iteration, not insertion.
        return arrayListOf(*genericBeaconDataCache.values.toTypedArray())
    }

    override fun getAllAndClear(): ArrayList<GenericBeacon> {
        val genericBeaconsDataCache = getAll()
        val limitOfSendingGenericBeaconsPerRequest = 100
        val genericBeaconDataLimitedCache = if (genericBeaconsDataCache.size > limitOfSendingGenericBeaconsPerRequest) {
            // With 250 cached beacons, this keeps the first 100 in iteration order, and the clear
            // below drops the other 150.
            genericBeaconsDataCache.take(limitOfSendingGenericBeaconsPerRequest) as ArrayList<GenericBeacon>
        } else {
            genericBeaconsDataCache
        }
        genericBeaconDataCache.clear()
        return genericBeaconDataLimitedCache
    }

    override fun contains(genericBeacon: GenericBeacon): Boolean {
        // ConcurrentHashMap.contains tests stored values using equals, not keys.
        return genericBeaconDataCache.contains(genericBeacon)
    }

    override fun contains(key: String): Boolean {
        return genericBeaconDataCache.containsKey(key)
    }

    override fun update(
        key: String,
        genericBeacon: GenericBeacon,
    ) {
        genericBeaconDataCache[key] = genericBeacon
    }

    override fun delete() {
        genericBeaconDataCache.clear()
    }
}
