/*
 * Holds shared location and websocket state as public mutable flows, so any holder of the instance
 * can both write and collect them. Each StateFlow keeps only its latest value and starts as an
 * empty list, null, false or Int.MAX_VALUE, which new collectors receive at once.
 */
package com.dranotia.android.domain.usecase.websocket

import com.dranotia.android.Client
import com.dranotia.android.MistMap
import com.dranotia.android.domain.model.dr.DRResponse
import com.dranotia.android.domain.model.location.EPResponse
import com.dranotia.android.domain.model.location.VBeaconNotification
import com.dranotia.android.domain.model.location.ZoneNotification
import com.dranotia.android.domain.model.websocket.Device
import com.dranotia.android.domain.model.websocket.Site
import com.dranotia.android.domain.model.websocket.VirtualBeacon
import com.dranotia.android.domain.model.websocket.WSConnection
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class EPDataFlow {

    val mapsFlow = MutableStateFlow<List<MistMap>>(arrayListOf())
    val devicesFlow = MutableStateFlow<List<Device>>(arrayListOf())
    val virtualBeaconFlow = MutableStateFlow<List<VirtualBeacon>>(arrayListOf())
    val clientFlow = MutableStateFlow<Client?>(null)
    val wsConnectionFlow = MutableStateFlow<WSConnection?>(null)
    val epResponseFlow = MutableStateFlow<EPResponse?>(null)
    val vBeaconNotificationFlow = MutableStateFlow<VBeaconNotification?>(null)
    val zoneNotificationFlow = MutableStateFlow<ZoneNotification?>(null)
    val mapsRemainingFormSitesFlow = MutableStateFlow(Int.MAX_VALUE)
    val drResponseFlow = MutableStateFlow<DRResponse?>(null)
    val authFailureFlow = MutableStateFlow(false)
    /**
     * Unlike the StateFlows, this has no initial value and still delivers a string equal to the
     * previous one; replay = 1 hands the most recent string to each new collector.
     */
    val shouldFetchvBeaconFlow = MutableSharedFlow<String>(replay = 1)
    var siteSearchFlow = MutableStateFlow<List<Site>>(arrayListOf())
}
