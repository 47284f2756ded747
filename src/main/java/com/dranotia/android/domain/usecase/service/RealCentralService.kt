/*
 * Drives the SDK's positioning loop: a once-per-second timer checks whether an org beacon has been
 * seen and whether the EP connection is up, then builds an EPRequest from device, beacon, sensor,
 * counter and debug data. When connected, the request is sent together with any requests cached
 * while offline. When previously connected but now disconnected, the request is cached and a
 * reconnect is tried. Coroutine collectors on Dispatchers.Default update the state the timer reads
 * (epResponse, mapChangeCounter, shouldSendSensorInfo), and a back-off schedule pauses and
 * restarts BLE scanning, finally stopping everything with an error. start must run first because
 * it sets client.
 */
package com.dranotia.android.domain.usecase.service

import com.dranotia.android.Client
import com.dranotia.android.ErrorType
import com.dranotia.android.data.repositories.BLECacheRepository
import com.dranotia.android.data.repositories.RealCacheRepository
import com.dranotia.android.domain.model.GenericBeacon
import com.dranotia.android.domain.model.location.Debug
import com.dranotia.android.domain.model.location.EPBeacon
import com.dranotia.android.domain.model.location.EPRequest
import com.dranotia.android.domain.model.location.EPResponse
import com.dranotia.android.domain.model.location.MobileDevice
import com.dranotia.android.domain.model.sensor.Altimeter
import com.dranotia.android.domain.model.websocket.Device
import com.dranotia.android.domain.usecase.CentralCallbackManager
import com.dranotia.android.domain.usecase.logging.MistLogger
import com.dranotia.android.domain.usecase.websocket.EPDataFlow
import com.dranotia.android.external.config.MistConfiguration
import com.dranotia.android.utils.DeviceInfo
import com.dranotia.android.utils.SharedPrefUtils
import com.dranotia.android.utils.Utility
import com.dranotia.android.utils.constant.Environment
import com.dranotia.android.utils.constant.SDK
import com.dranotia.android.utils.constant.topic
import java.util.Timer
import kotlin.concurrent.timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal class RealCentralService(
    private val bleService: BLEService,
    private val sensorService: SensorService,
    private val epService: EPService,
    private val drService: DRService,
    private val remoteBeaconCacheRepository: BLECacheRepository,
    private val environment: Environment,
    private val config: MistConfiguration,
    private val offlineRequestCache: RealCacheRepository<EPRequest>,
    private val callbackManager: CentralCallbackManager,
    private val epDataFlow: EPDataFlow
) : CentralService {
    /**
     * Set by start; being lateinit, any read before start (addBasicInfo, DevicesCollector,
     * scheduleBleService) throws UninitializedPropertyAccessException.
     */
    private lateinit var client: Client
    /**
     * Holds the latest response with a non-blank map name; addCounters reads its latency and the
     * response collector compares map names against it.
     */
    private var epResponse: EPResponse? = null
    /**
     * Counts map-name changes, including the first valid response, since a null epResponse never
     * matches. Example: responses for maps A, A, B give 2.
     */
    private var mapChangeCounter = 0
    private var timer: Timer? = null
    /**
     * Only DevicesCollector changes this, setting it to false; nothing here sets it back to true.
     */
    private var shouldSendSensorInfo = true
    /**
     * Jobs of the flow collectors, cancelled and cleared in stop so a later start does not
     * double-collect.
     */
    private val collectorJobs = mutableListOf<Job>()

    override val centralCallbackManager: CentralCallbackManager
        get() = callbackManager

    /**
     * The client is stored before anything else because collectors and the timer read it; the
     * timer's zero initial delay means send runs at once on the timer thread.
     */
    override fun start(client: Client) {
        this.client = client
        bleService.start(client)
        sensorService.start()
        collectEPRestData()
        collectEPResponseData()
        startScheduler(client)
        registerAppTriggerListener()
    }

    /**
     * Timer.cancel lets a task already running finish, so a hardStop issued from inside send
     * completes before the timer dies.
     */
    override fun stop() {
        timer?.cancel()
        collectorJobs.forEach { it.cancel() }
        collectorJobs.clear()
        SharedPrefUtils.unregisterListenerForKey(SDK.REFRESH_TRIGGER_KEY.value)
        bleService.stop()
        sensorService.stop()
        epService.stop()
    }

    /**
     * While disconnected, callers get a flow emitting a single null rather than an empty flow.
     */
    override fun getClientInfo(): Flow<Client?> {
        return if (epService.connection().isConnected) {
            epService.getClientInfo()
        } else {
            flow { emit(null) }
        }
    }

    override fun updateClientInfo(name: String): Flow<Client?> {
        return if (epService.connection().isConnected) {
            epService.updateClientInfo(name)
        } else {
            flow { emit(null) }
        }
    }

    private fun startScheduler(client: Client) {
        // kotlin.concurrent.timer with daemon = true, no initial delay and a 1000 ms period
        // schedules send with fixed delay on its own thread.
        timer = timer(name = "central-service-per-second-timer", true, 0, 1000) {
            send(client)
        }
    }

    private fun send(client: Client) {
        // Seeing an org beacon resets the back-off, so the next absence starts again from the
        // first wait.
        if (!bleService.isOrgBeaconAvailable) {
            bleServiceOptimisation()
        } else {
            restTimeIndex = -1
        }
        // With no org beacon and no connection, this tick sends nothing.
        if (!bleService.isOrgBeaconAvailable && !epService.connection().isConnected) {
            MistLogger.warn("No vBLE Beacon found!")
            return
        }
        // Disconnected: a never-connected service is started and the tick ends. A previously
        // connected one caches this tick's request, then reconnects only if the network is
        // available.
        if (!epService.connection().isConnected) {
            if (!epService.isPreviouslyConnected) {
                MistLogger.info("Org beacon observed")
                epService.start(client)
                return
            } else if (epService.isPreviouslyConnected) {
                processOfflineRequest()
            }

            if (Utility.isNetworkAvailable(config.context.get())) {
                epService.reconnect(client)
            } else {
                MistLogger.verbose("Disconnected From Mist. No Network Connection")
            }
            return
        }
        // Connected path order: site query first, then the backlog of cached requests, then this
        // tick's fresh request.
        bleService.getSiteSearchRequest()?.let {
            epService.sendSitesAndInternalDataQuery(it)
        }
        sendOfflineCachedEPRequests()
        processOnlineRequest()
    }

    private fun collectEPRestData() {
        // Each collector runs in its own scope on Dispatchers.Default; keeping the Job is what
        // lets stop cancel it.
        collectorJobs += CoroutineScope(Dispatchers.Default).launch {
            epDataFlow.devicesFlow.collect(DevicesCollector(this@RealCentralService))
        }
    }

    private fun collectEPResponseData() {
        collectorJobs += CoroutineScope(Dispatchers.Default).launch {
            epDataFlow.epResponseFlow.collect(object : FlowCollector<EPResponse?> {
                override suspend fun emit(response: EPResponse?) {
                    // Null responses and blank map names are ignored, so epResponse always keeps
                    // the last response that named a map.
                    if (response == null || response.mapName.isNullOrBlank()) return
                    if (epResponse?.mapName != response.mapName) {
                        mapChangeCounter++
                    }
                    epResponse = response
                }

            })
        }
        collectorJobs += CoroutineScope(Dispatchers.Default).launch {
            epDataFlow.shouldFetchvBeaconFlow.collect(ShouldFetchvBeaconCollector(this@RealCentralService))
        }
    }

    /**
     * isRetry is true only for requests built while disconnected (processOfflineRequest).
     */
    private fun prepareEPRequest(isRetry: Boolean): EPRequest {
        val request = EPRequest()
        addBasicInfo(request)
        addDeviceInfo(request)
        addBeaconInfo(request)
        addSensorInfo(request)
        addCounters(request)
        addDebugInfo(request)
        // dateSent is stamped after every part is added, whereas date and timeMs were set at the
        // start in addBasicInfo.
        request.dateSent = Utility.dateString
        request.retry = isRetry
        return request
    }

    private fun addDeviceInfo(epRequest: EPRequest) {
        val device: MobileDevice = MobileDevice()
        device.model = DeviceInfo.modelInfo
        device.os = DeviceInfo.getOSInfo()
        device.name = DeviceInfo.deviceName
        device.uniqueID = client.deviceId
        device.version = DeviceInfo.version
        epRequest.device = device
    }

    private fun addBasicInfo(epRequest: EPRequest) {
        epRequest.topic = topic(environment)
        epRequest.hashKey = client.deviceId
        epRequest.date = Utility.dateString
        epRequest.timeMs = System.currentTimeMillis()
        epRequest.mistID = client.deviceId
        epRequest.sdkVersion = DeviceInfo.getSDKVersion(config.context.get())
        epRequest.app = DeviceInfo.getAppName(config.context.get())
        epRequest.appVersion = DeviceInfo.getAppVersion(config.context.get())
        // orgId, siteID and mapId stay null while mistPoint has no map.
        epRequest.orgId = callbackManager.mistPoint.map?.orgId
        epRequest.siteID = callbackManager.mistPoint.map?.siteId
        epRequest.mapId = callbackManager.mistPoint.map?.id
    }

    private fun addCounters(epRequest: EPRequest) {
        // Every counter is the constant 1 and latency 0; cloudLatency is null until a response
        // carries terminator info.
        val consCounter = 1
        epRequest.seqNum = consCounter
        epRequest.websocketNum = consCounter
        epRequest.totalReqs = consCounter
        epRequest.totalRsps = consCounter
        epRequest.rspSeqNum = consCounter
        epRequest.rspWSNum = consCounter
        epRequest.outstReqs = consCounter
        epRequest.timeOutReqs = consCounter
        epRequest.latency = 0
        epRequest.cloudLatency = epResponse?.infoFromTerminator?.latencyMs
    }

    private fun addBeaconInfo(epRequest: EPRequest) {
        val beacons: List<GenericBeacon> = bleService.allBeaconsForEPRequest
        val epBeaconList = ArrayList<EPBeacon>()
        for (genericBeacon in beacons) {
            // Beacons without a uuid are left out of the request.
            if (genericBeacon.uuid == null) continue
            val epBeacon = EPBeacon(
                genericBeacon.uuid, genericBeacon.major, genericBeacon.minor, genericBeacon.rssis
            )
            epBeaconList.add(epBeacon)
        }
        epRequest.epBeacon = epBeaconList
    }

    private fun addSensorInfo(epRequest: EPRequest) {
        val altimeterData: List<Altimeter> = sensorService.getAltimeterData()
        var currentPressure = 0.0
        for (altimeter in altimeterData) {
            currentPressure += altimeter.pressure
        }
        // Mean pressure; readings 1000.0 and 1002.0 give 1001.0, while an empty list gives 0.0
        // instead of dividing by zero.
        epRequest.milliBars = if (altimeterData.size > 0) currentPressure / altimeterData.size else 0.0
        epRequest.gyroscope = sensorService.gyroscopeData
        epRequest.magneticField = sensorService.getMagnetometerData()
        epRequest.rawAcc = sensorService.accelerometerData
    }

    private fun addDebugInfo(epRequest: EPRequest) {
        val debug: Debug = Debug()
        debug.battery = DeviceInfo.getBatteryLevel(config.context.get())
        debug.connection = DeviceInfo.getConnectionType(config.context.get())
        debug.lastX = callbackManager.mistPoint.x
        debug.lastY = callbackManager.mistPoint.y
        debug.mapID = callbackManager.mistPoint.map?.id
        debug.noBeacon = 0
        debug.noInternet = 0
        debug.mapChange = mapChangeCounter
        epRequest.debug = debug
    }

    private fun processOnlineRequest() {
        val epRequest = prepareEPRequest(isRetry = false)
        val processedOnlineRequest = processDRLocationUpdate(epRequest)
        epService.sendEPRequest(processedOnlineRequest)
    }

    private fun processOfflineRequest() {
        val epRequest = prepareEPRequest(isRetry = true)
        val processedOfflineRequest = processDRLocationUpdate(epRequest)
        // At most one entry is removed per insert, so the cache stays at 61 or fewer. Example:
        // size 61 exceeds 60, one is removed, leaving 60, and the insert brings it back to 61.
        if (offlineRequestCache.size() > NO_INTERNET_CACHE_MAX_SIZE) {
            offlineRequestCache.remove()
        }
        offlineRequestCache.insert(processedOfflineRequest)
    }

    private fun sendOfflineCachedEPRequests() {
        // getAllAndClear empties the cache, so each cached request goes out once from this call.
        val cachedEPRequestList = offlineRequestCache.getAllAndClear()
        if (cachedEPRequestList.size <= 0) return
        for (offlineRequest in cachedEPRequestList) {
            epService.sendEPRequest(offlineRequest)
        }
        MistLogger.debug("Sending " + cachedEPRequestList + ".count) Offline Requests Completed.")
    }

    private val NO_INTERNET_CACHE_MAX_SIZE = 60

    private fun processDRLocationUpdate(epRequest: EPRequest): EPRequest {
        // Dead reckoning runs only after a first connection and once drService is ready; otherwise
        // the request is returned unchanged.
        if (epService.isPreviouslyConnected && drService.isReady) {
            val drResponse = drService.getDREstimatesWith(epRequest)
            epRequest.drParams = drResponse?.drParams
            epRequest.locationEstimates = drResponse?.locationEstimates
            // Sensor arrays are emptied after getDREstimatesWith has used them, so DR still gets
            // full data while the sent request does not.
            if (!shouldSendSensorInfo) {
                epRequest.gyroscope = ArrayList()
                epRequest.magneticField = ArrayList()
                epRequest.rawAcc = ArrayList()
            }
            // Publishes the DR result to observers, even when it is null.
            epDataFlow.drResponseFlow.value = drResponse
        }
        return epRequest
    }

    /**
     * Index into restTimeArray of the current wait; -1 means no back-off in progress.
     */
    private var restTimeIndex = -1;
    // Wait times in minutes before each rescheduled BLE scan
    private val restTimeArray = longArrayOf(1, 1, 2, 3, 5, 8, 13, 21, 34, 55)
    private val sendDurationInMinutes: Long = 1

    private fun stopBleAndEpService() {
        bleService.stop()
        epService.stop()
    }

    /**
     * Never connected: 300 or more seconds without an org beacon stops the SDK, reported as 5
     * minutes. Previously connected: the first such gap schedules wait index 0. Later ticks
     * advance through the waits when canReschedule allows, and stop once the last index is
     * reached.
     */
    private fun bleServiceOptimisation() {
        if (!epService.isPreviouslyConnected && !epService.connection().isConnected) {
            if (bleService.secondsSinceLastOrgBeacon() >= 300) {
                hardStop(5)
                return
            }
        } else {
            if (restTimeIndex >= 0) {
                // The last index is 9; the reported total is 143 (sum of the waits) + 5 + 9 = 157
                // minutes.
                if (restTimeIndex >= restTimeArray.size - 1) {
                    MistLogger.verbose("Max wait time reached.")
                    hardStop(restTimeArray.sum() + 5 + 9)
                    return
                } else if (bleService.canReschedule()) {
                    scheduleBleService()
                    return
                }
            } else if (bleService.secondsSinceLastOrgBeacon() >= 300) {
                scheduleBleService()
            }
        }
    }

    private fun scheduleBleService() {
        // BLE and EP are both stopped before BLE is restarted with a delayed start and a
        // one-minute send duration.
        stopBleAndEpService()
        MistLogger.verbose("BLE scan stopped.")
        // Pre-increment, so the first call from -1 uses index 0, a 1-minute wait.
        ++restTimeIndex
        val waitInMinute = restTimeArray[restTimeIndex]

        bleService.start(client, waitInMinute, sendDurationInMinutes)
        MistLogger.verbose("BLE scan scheduled after ${waitInMinute} minute")
    }

    private fun hardStop(noBeaconForMinutes: Long) {
        // The index is reset before stop, so a later start begins a fresh back-off; stop also
        // cancels the timer, the collectors and the refresh listener.
        restTimeIndex = -1
        stop()
        centralCallbackManager.sendError(
            ErrorType.noBleFound,
            String.format(
                "MistSDK is stopped. No vBLE Beacon found for last %d minutes. Please restart the sdk after some time.",
                noBeaconForMinutes
            )
        )
        MistLogger.error("MistSDK is stopped. No vBLE Beacon found for last ${noBeaconForMinutes} minutes.")
    }

    /**
     * Turns off sensor upload once the device list contains this client's deviceId flagged as a
     * location web page; it stops scanning at the first such match.
     */
    inner class DevicesCollector(private val centralService: RealCentralService) :
        FlowCollector<List<Device>> {
        override suspend fun emit(value: List<Device>) {
            for (device in value) {
                if (device.hashKey == centralService.client.deviceId) {
                    if (device.isLocationWebPage) {
                        shouldSendSensorInfo = false
                        break
                    }
                }
            }
        }
    }

    inner class ShouldFetchvBeaconCollector(private val centralService: RealCentralService) :
        FlowCollector<String> {
        /**
         * Blank values are ignored; otherwise a site query is sent if BLE currently has one to
         * send.
         */
        override suspend fun emit(value: String) {
            if (value.isNotBlank()) {
                val bleRequest = bleService.getSiteSearchRequest()
                if (bleRequest != null) {
                    epService.sendSitesAndInternalDataQuery(bleRequest)
                }
            }
        }
    }

    /**
     * Only a non-null, non-blank key value triggers a refresh; stop unregisters this listener.
     */
    fun registerAppTriggerListener() {
        val service = this
        SharedPrefUtils.registerListenerForKey(SDK.REFRESH_TRIGGER_KEY.value) { key->
            if (key!= null && !key.isBlank()) {
                service.triggerRefresh()
            }
        }
    }

    fun triggerRefresh() {
        // Does nothing until the callback manager holds at least one site.
        if (!callbackManager.sites.isEmpty()) {
            epService.refresh(callbackManager.sites)
        }
    }
}
