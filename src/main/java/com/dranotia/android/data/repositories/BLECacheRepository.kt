/*
 * Declares the contract for a keyed beacon cache: single and bulk inserts, lookups by key or by
 * value, overwrite by key, a bulk drain, and full clearing.
 */
package com.dranotia.android.data.repositories

import com.dranotia.android.domain.model.GenericBeacon

interface BLECacheRepository {
    fun insert(genericBeacon: GenericBeacon)
    fun insert(genericBeacons: ArrayList<GenericBeacon>)
    fun get(key: String): GenericBeacon?
    fun getAll(): ArrayList<GenericBeacon>
    fun getAllAndClear(): ArrayList<GenericBeacon>
    fun contains(genericBeacon: GenericBeacon): Boolean
    fun contains(key: String): Boolean
    fun update(
        key: String,
        genericBeacon: GenericBeacon,
    )
    fun delete()
}
