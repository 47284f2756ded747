/*
 * Contract for a beacon-scanning service. It can be started from a Client or an org id, with an
 * optional delay and run length in minutes, where Long.MAX_VALUE means no end. It can be stopped,
 * hands out cached beacons and pending site search requests, and reports org beacon state.
 */
package com.dranotia.android.domain.usecase.service

import com.dranotia.android.Client
import com.dranotia.android.data.model.request.SiteSearchRequest
import com.dranotia.android.data.repositories.BLECacheRepository
import com.dranotia.android.domain.model.GenericBeacon

interface BLEService {
    fun start(client: Client, withDelayInMinutes: Long = 0, forDurationInMinutes: Long = Long.MAX_VALUE)
    fun start(orgId: String, withDelayInMinutes: Long = 0, forDurationInMinutes: Long = Long.MAX_VALUE)
    fun stop()
    fun getAllBeaconsForEPRequest(): ArrayList<GenericBeacon>
    fun getSiteSearchRequest(): SiteSearchRequest?
    fun setBeaconCacheRepository(remoteBeaconCacheRepository: BLECacheRepository)
    fun isOrgBeaconAvailable(): Boolean
    fun secondsSinceLastOrgBeacon(): Long
    fun canReschedule(): Boolean
}
