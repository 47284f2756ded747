/*
 * Contract for a service that exposes client info as a Flow and manages a WSConnection through
 * start, stop, reconnect and a previously-connected flag. It refreshes sites, fetches virtual
 * beacons for a map, and sends EP requests and site search queries.
 */
package com.dranotia.android.domain.usecase.service

import com.dranotia.android.Client
import com.dranotia.android.data.model.request.SiteSearchRequest
import com.dranotia.android.domain.model.location.EPRequest
import com.dranotia.android.domain.model.websocket.Site
import com.dranotia.android.domain.model.websocket.WSConnection
import kotlinx.coroutines.flow.Flow

interface EPService {
    val clientInfo: Flow<Client>
    fun start(client: Client)
    fun stop()
    fun refresh(sites: List<Site>)
    fun connection(): WSConnection
    fun isPreviouslyConnected(): Boolean
    fun setPreviouslyConnected(connected: Boolean)
    fun reconnect(client: Client)
    fun fetchVirtualBeacons(mapId: String)
    fun updateClientInfo(name: String): Flow<Client>
    fun sendEPRequest(epRequest: EPRequest)
    fun sendSitesAndInternalDataQuery(siteSearchRequest: SiteSearchRequest)
}
