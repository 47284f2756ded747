/*
 * Collects the SDK's data flows from EPDataFlow, keeps buffers of sites, maps and virtual beacons,
 * and turns each update into MistEvent calls on the registered IndoorLocationCallback. Location
 * responses drive the current-map state: when a snapped estimate lands on a known map that differs
 * from mistPoint's map, changeMap rebuilds the wayfinding graph and a beacon fetch is requested,
 * then mistPoint is updated in place and published. Wayfinding queries read that graph and the
 * last WebSocket state recorded by the connection collector. An auth failure stops the SDK and
 * restarts it with the configuration held at that moment.
 */
package com.dranotia.android.domain.usecase

import com.dranotia.android.ConnectionStatus
import com.dranotia.android.ErrorType
import com.dranotia.android.IndoorLocationCallback
import com.dranotia.android.IndoorLocationManager
import com.dranotia.android.MistEvent
import com.dranotia.android.MistMap
import com.dranotia.android.MistPoint
import com.dranotia.android.MistVirtualBeacon
import com.dranotia.android.MistZone
import com.dranotia.android.Position
import com.dranotia.android.domain.model.websocket.Site
import com.dranotia.android.domain.model.websocket.WSConnection
import com.dranotia.android.domain.usecase.logging.MistLogger
import com.dranotia.android.domain.usecase.wayfinding.MistWayFinder
import com.dranotia.android.domain.usecase.wayfinding.Node
import com.dranotia.android.domain.usecase.wayfinding.WPGraph
import com.dranotia.android.domain.usecase.wayfinding.WPNode
import com.dranotia.android.domain.usecase.websocket.EPDataFlow
import com.dranotia.android.message
import com.dranotia.android.utils.Utility
import com.dranotia.android.utils.startSDK
import com.dranotia.android.utils.stopSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Central manager for handling callbacks, event coordination, and state management.
 *
 * This class collects the data flows of the SDK and forwards the results
 * to the registered [IndoorLocationCallback].
 *
 * @property epDataFlow EPDataFlow
 * @constructor
 * Center point used for handle response and notifications
 */
class CentralCallbackManager(
    private val epDataFlow: EPDataFlow
) {
    /**
     * While this is null, every event from the collectors and helpers is dropped rather than
     * queued.
     */
    var indoorLocationCallback: IndoorLocationCallback? = null
    /**
     * Rebuilt or cleared by changeMap on each map switch and read by getWayFindingPathTo.
     */
    private var wpGraph: WPGraph? = null
    /**
     * Last connection reported by wsConnectionFlow; stays null until the first non-null emission.
     */
    private var wsConnection: WSConnection? = null

    // Data buffers
    var maps: HashMap<String, MistMap> = hashMapOf()
    /**
     * Guards maps. The maps and location collectors run on separate coroutines and touch maps only
     * inside synchronized blocks on this object.
     */
    private val mapsLock = Any()
    var virtualBeacons: HashMap<String, MistVirtualBeacon> = hashMapOf()
    var sites: List<Site> = listOf()
    /**
     * One shared mutable instance: it is updated in place and the same object is sent in every
     * relative-location event.
     */
    var mistPoint: MistPoint = MistPoint()

    /**
     * Collection starts at construction, so flows can emit before indoorLocationCallback is
     * assigned.
     */
    init {
        setDataCollector()
    }

    // region Data Collection Flows
    /**
     * Setup data collector flows
     *
     */
    private fun setDataCollector() {
        // Sites
        CoroutineScope(Dispatchers.Default).launch {
            // Empty search results are ignored, so the last non-empty site list is kept.
            epDataFlow.siteSearchFlow.collect {
                if (it.isNotEmpty()) {
                    sites = it
                }
            }
        }

        // Maps
        CoroutineScope(Dispatchers.Default).launch {
            // Each collector runs in its own CoroutineScope on Dispatchers.Default, so the flows
            // are collected concurrently.
            epDataFlow.mapsFlow.collect {
                if (it.isEmpty()) return@collect
                it.forEach { map ->
                    map.id?.let { id ->
                        synchronized(mapsLock) { maps[id] = map }
                    }
                    // A map that arrives after it was already made current triggers a virtual
                    // beacon fetch for it. Maps without an id are neither stored nor matched here.
                    if (map.id == mistPoint.map?.id) {
                        epDataFlow.shouldFetchvBeaconFlow.emit(map.id)
                    }
                }
            }
        }

        // Virtual Beacons
        CoroutineScope(Dispatchers.Default).launch {
            epDataFlow.virtualBeaconFlow.collect {
                // Beacons are upserted by id, so a repeated id replaces the earlier entry and
                // beacons with a null id are skipped.
                if (it.isNotEmpty()) it.forEach { beacon ->
                    val identifier = beacon.id
                    identifier?.let {
                        val mvBeacon = MistVirtualBeacon()
                        mvBeacon.mainData = beacon
                        virtualBeacons[identifier] = mvBeacon
                    }
                }
                // Sent even after an empty batch, with only the buffered beacons whose mapID
                // equals the current map's id.
                indoorLocationCallback?.onReceiveEvent(
                    MistEvent.OnUpdateVirtualBeaconList(
                        virtualBeacons.filter { beacon ->
                            beacon.value.mapID.equals(mistPoint.map?.id)
                        }.values.toTypedArray()
                    )
                )
            }
        }

        // DR Response
        CoroutineScope(Dispatchers.Default).launch {
            epDataFlow.drResponseFlow.collect {
                // Processing stops when the response is null or its snapped map id is not in maps
                // yet. The position is then not updated until that map has arrived.
                if (it == null) return@collect
                // Update Map if available
                // Skip if map doesn't exist
                val mapID = it.locationEstimates?.client?.snapped?.mapId
                val map = synchronized(mapsLock) { maps[mapID] } ?: return@collect

                // changeMap runs before mistPoint.map is reassigned below, so the map switch is
                // detected and its beacon fetch requested exactly once per switch.
                if (mistPoint.map?.id != mapID) {
                    changeMap(map)
                    epDataFlow.shouldFetchvBeaconFlow.emit(map.id)
                }

                val snapped = it.locationEstimates?.client?.snapped
                mistPoint.apply {
                    this.map = map
                    // Missing coordinates, speed, heading, lat and lon each fall back to 0.0.
                    x = Utility.round(snapped?.x ?: 0.0, 2)
                    y = Utility.round(snapped?.y ?: 0.0, 2)
                    latency = 0
                    speed = snapped?.speed ?: 0.0

                    val speed = snapped?.speed ?: 0.0
                    // Only a strictly positive speed counts as motion. A missing speed, a speed of
                    // 0.0 and a negative speed all give false.
                    hasMotion = speed > 0

                    heading = snapped?.heading ?: 0.0
                    lat = snapped?.lat ?: 0.0
                    lon = snapped?.lon ?: 0.0
                }
                indoorLocationCallback?.onReceiveEvent(
                    MistEvent.OnRelativeLocationUpdate(
                        mistPoint
                    )
                )
            }
        }

        // VBeacon Notifications
        CoroutineScope(Dispatchers.Default).launch {
            epDataFlow.vBeaconNotificationFlow.collect {
                if (it == null) return@collect
                val id = it.message?.vbID
                // An unknown or null vbID still produces an event, carrying a new
                // MistVirtualBeacon with only the notification attached.
                val beacon: MistVirtualBeacon = virtualBeacons[id] ?: MistVirtualBeacon()
                beacon.apply {
                    additionalInfo = it
                }
                indoorLocationCallback?.onReceiveEvent(MistEvent.OnRangeVirtualBeacon(beacon))
            }
        }

        // Zone Notification
        CoroutineScope(Dispatchers.Default).launch {
            epDataFlow.zoneNotificationFlow.collect {
                if (it == null) return@collect
                val extra = it.message?.extra
                // Without extra no zone is built. Because equals on a null String returns false
                // against "in" and "out", no event is sent in that case.
                val zone = if (extra != null) MistZone(extra = extra) else null
                zone?.populateZoneData(it)
                // The trigger match ignores case: "IN" gives an enter event, "Out" gives an exit
                // event, and any other value sends nothing.
                if (zone?.trigger.equals("in", true)) {
                    zone?.let { myZone -> indoorLocationCallback?.onReceiveEvent(MistEvent.OnEnterZone(myZone)) }
                } else if (zone?.trigger.equals("out", true)) {
                    zone?.let { myZone -> indoorLocationCallback?.onReceiveEvent(MistEvent.OnExitZone(myZone)) }
                }
            }
        }

        // Connection WebSocket
        CoroutineScope(Dispatchers.Default).launch {
            epDataFlow.wsConnectionFlow.collect {
                if (it == null) return@collect
                // Stored before the callback is notified, so getWayFindingPathTo sees the new
                // state even when no callback is set.
                wsConnection = it
                val status =
                    if (it.isConnected) ConnectionStatus.CONNECTED else ConnectionStatus.DISCONNECTED
                indoorLocationCallback?.onReceiveEvent(
                    MistEvent.OnConnectionStatus(status)
                )
            }
        }

        // Maps Remaining fetch Sites
        CoroutineScope(Dispatchers.Default).launch {
            // Each non-positive count sends the full buffer again. For example, counts of 2, 1 and
            // 0 produce a single OnReceivedAllMaps, which is sent on the 0.
            epDataFlow.mapsRemainingFormSitesFlow.collect { mapsRemaining ->
                if (mapsRemaining > 0) return@collect

                // if we make it here then we know all maps are downloaded

                // used to broadcast all eager loaded maps
                val eagerLoadedMaps = synchronized(mapsLock) { ArrayList<MistMap>(maps.values) }

                // The list is copied under the lock, so the callback gets a snapshot that later
                // map writes cannot change.
                indoorLocationCallback?.onReceiveEvent(
                    MistEvent.OnReceivedAllMaps(eagerLoadedMaps)
                )
            }
        }

        // Auth failure
        CoroutineScope(Dispatchers.Default).launch {
            epDataFlow.authFailureFlow.collect {
                if (it) {
                    handleAuthFailure()
                }
            }
        }
    }
    // endregion

    /**
     * Handle any changes that need to happen to the current map
     *
     * @param mMap MistMap
     */
    internal fun changeMap(mMap: MistMap) {
        // 1. POIs for wayfinding
        // retrieve and build graph if we have the data
        wpGraph = null
        // Each node's toWPNode() is evaluated twice. Nodes that convert to null are left out of
        // the graph.
        mMap.wayFindingPath?.let {
            // A fresh graph is built only when the new map has a path. A map without one clears the
            // previous map's graph.
            wpGraph = WPGraph()
            val wpNodes: ArrayList<WPNode> = arrayListOf()
            mMap.wayFindingPath?.nodes!!.forEach { node ->
                if (node.toWPNode() == null) return@forEach
                wpNodes.add(node.toWPNode()!!)
            }
            wpGraph?.nodes = wpNodes
        }
        // OnMapUpdate is sent after the graph has been replaced, so a wayfinding request made in
        // response already uses the new map's graph.
        indoorLocationCallback?.onReceiveEvent(
            MistEvent.OnMapUpdate(mMap)
        )
        MistLogger.info("=> Current Map: " + mMap.name)

        if (mMap.geoRefParamsv2 == null) {
            MistLogger.warn("Current Map: GeoRefParamsv2 is missing.")
        }
    }

    /**
     * The connection check comes first: when disconnected, the call reports notConnected even if a
     * graph exists. It returns null after sending either error.
     */
    fun getWayFindingPathTo(destination: Position): List<Node>? {
        val ws = wsConnection
        if (ws == null || !ws.isConnected) {
            indoorLocationCallback?.onReceiveEvent(
                MistEvent.OnError(
                    ErrorType.notConnected
                )
            )
            return null
        }
        if (wpGraph != null) {
            // Start
            val sPoint = Position(0.0, 0.0)
            // The route starts at the last published x and y of mistPoint.
            sPoint.apply {
                x = mistPoint.x
                y = mistPoint.y
            }
            // A new finder is built on each call and shares the current graph. updateDistance is
            // called on it before the path query.
            val mWayFinder = MistWayFinder().apply {
                wpGraph = this@CentralCallbackManager.wpGraph
            }
            mWayFinder.updateDistance()
            return mWayFinder.getWayFindingPathBetween(source = sPoint, destination = destination)
        } else {
            indoorLocationCallback?.onReceiveEvent(
                MistEvent.OnError(
                    ErrorType.mapDataNotAvailable
                )
            )
            return null
        }
    }

    /**
     * Helper to handle any auth failure events
     *
     */
    internal fun handleAuthFailure() {
        // Restart the SDK with the current configuration
        CoroutineScope(Dispatchers.Default).launch {
            // The config is read before stopSDK, so the restart uses the configuration that was
            // active. With no config, neither stop nor start happens.
            val frozenConfig = IndoorLocationManager.config ?: return@launch
            IndoorLocationManager.stopSDK()
            // Stop and start are separated by a 1000 ms pause that suspends this coroutine without
            // blocking a thread.
            delay(1000)
            IndoorLocationManager.startSDK(
                config = frozenConfig
            )
        }
    }

    /**
     * Only the error type reaches the callback, wrapped in OnError.
     */
    fun sendError(
        error: ErrorType,
        errorMessage: String = message(error),
    ) {
        indoorLocationCallback?.onReceiveEvent(
            MistEvent.OnError(error)
        )
    }
}
