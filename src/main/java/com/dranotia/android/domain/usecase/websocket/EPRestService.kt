/*
 * Declares REST operations for the user, sites, maps, devices and virtual beacons; every method
 * returns Unit, so results must reach callers some other way.
 */
package com.dranotia.android.domain.usecase.websocket

import com.dranotia.android.data.model.request.SiteSearchRequest
import com.dranotia.android.domain.model.websocket.Site

interface EPRestService {
    fun getSelf()

    fun getSites(siteSearchRequest: SiteSearchRequest)

    fun getMaps(sites: List<Site>?)

    fun getDevices(sites: List<Site>?)

    fun refresh(sites: List<Site>?)

    fun updateSelf(name: String)

    fun getVirtualBeacons(mapId: String)
}
