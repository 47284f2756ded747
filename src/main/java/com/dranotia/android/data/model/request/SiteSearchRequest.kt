/*
 * Gathers Eddystone instance IDs per namespace in concurrent collections so threads can add
 * entries; reads and clone copy the sets.
 */
package com.dranotia.android.data.model.request

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListSet

class SiteSearchRequest {

    /**
     * Copies each set, so later additions don't show in the returned map.
     */
    val eddystoneUids: Map<String, Set<String>>
        get() = eddystone_uids.mapValues {
            it.value.toSet()
        }

    private val eddystone_uids: MutableMap<String, MutableSet<String>> = ConcurrentHashMap()

    /**
     * Replaces any instances already stored for the namespace.
     */
    fun setEddystoneUids(namespace: String, instances: Set<String>) {
        eddystone_uids[namespace] = ConcurrentSkipListSet(instances)
    }

    /**
     * Adds to the namespace's set, creating the set on first use.
     */
    fun setEddystoneUids(namespace: String, instance: String) {
        eddystone_uids.computeIfAbsent(namespace) {
            ConcurrentSkipListSet()
        }.add(instance)
    }

    override fun toString() = "SiteSearchRequest(eddystone_uids=$eddystone_uids)"

    fun clone() = SiteSearchRequest().also {
        eddystone_uids.forEach { (key, value) ->
            it.setEddystoneUids(key, ConcurrentSkipListSet(value))
        }
    }
}
