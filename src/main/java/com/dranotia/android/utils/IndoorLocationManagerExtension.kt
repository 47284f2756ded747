/*
 * Extension functions on IndoorLocationManager that build the SDK's service graph and drive its
 * start, kill-switch gating, enrollment and shutdown. start either runs a BLE pre-check that waits
 * for an org beacon or goes straight to startSDK, and the BLE listener calls startSDK once a
 * beacon is found. startSDK resolves the environment, bootstraps services, wires the callback and
 * fetches the kill switch; only when that allows it does enrollAndStart enroll the client on a
 * background coroutine and start the central service. The file-level client info and the two jobs
 * are shared across calls and cleared or cancelled by stopSDK. The factories dereference config,
 * environment or DRGeoRefCache.instance with !!, so those must be set before they run.
 */
package com.dranotia.android.utils

import android.content.Context

import com.dranotia.android.Client
import com.dranotia.android.ErrorType
import com.dranotia.android.IndoorLocationManager
import com.dranotia.android.MistEvent
import com.dranotia.android.data.model.MutualChallengeResponse
import com.dranotia.android.data.model.response.BaseResponse
import com.dranotia.android.data.model.response.KillSwitch
import com.dranotia.android.data.repositories.RealBLECacheRepository
import com.dranotia.android.data.repositories.RealCacheRepository
import com.dranotia.android.data.repositories.RealEnrollmentRepository
import com.dranotia.android.data.source.local.SDKSharedPreference
import com.dranotia.android.data.source.remote.rest.RESTDataSource
import com.dranotia.android.data.source.remote.websocket.external.OkhttpWebsocket
import com.dranotia.android.data.source.remote.websocket.external.OkhttpWebsocketClient
import com.dranotia.android.data.source.remote.websocket.external.OkhttpWebsocketListener
import com.dranotia.android.domain.model.KillSwitchClientInfo
import com.dranotia.android.domain.model.dr.DRGeoRefCache
import com.dranotia.android.domain.usecase.CentralCallbackManager
import com.dranotia.android.domain.usecase.ServicesContainer
import com.dranotia.android.domain.usecase.killswitch.KillSwitchError
import com.dranotia.android.domain.usecase.killswitch.KillSwitchUtils
import com.dranotia.android.domain.usecase.logging.MistLogger
import com.dranotia.android.domain.usecase.service.BLEService
import com.dranotia.android.domain.usecase.service.BLEServiceListener
import com.dranotia.android.domain.usecase.service.CDNKillSwitchService
import com.dranotia.android.domain.usecase.service.CentralService
import com.dranotia.android.domain.usecase.service.DRService
import com.dranotia.android.domain.usecase.service.EPService
import com.dranotia.android.domain.usecase.service.KillSwitchCallback
import com.dranotia.android.domain.usecase.service.KillSwitchService
import com.dranotia.android.domain.usecase.service.MistClientService
import com.dranotia.android.domain.usecase.service.RealBLEService
import com.dranotia.android.domain.usecase.service.RealCentralService
import com.dranotia.android.domain.usecase.service.RealDRService
import com.dranotia.android.domain.usecase.service.RealEPService
import com.dranotia.android.domain.usecase.service.RealMistClientService
import com.dranotia.android.domain.usecase.service.RealSensorService
import com.dranotia.android.domain.usecase.service.RealSessionService
import com.dranotia.android.domain.usecase.service.SensorService
import com.dranotia.android.domain.usecase.service.SessionService
import com.dranotia.android.domain.usecase.websocket.EPDataFlow
import com.dranotia.android.domain.usecase.websocket.EPServiceContainer
import com.dranotia.android.domain.usecase.websocket.EPTelemetryService
import com.dranotia.android.domain.usecase.websocket.RealEPAuthorizationService
import com.dranotia.android.domain.usecase.websocket.RealEPLocationService
import com.dranotia.android.domain.usecase.websocket.RealEPRestService
import com.dranotia.android.external.config.LogLevel
import com.dranotia.android.external.config.MistConfiguration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

const val EMPTY_ENROLLMENT_RESPONSE = "EMPTY response in enrollment"

private var killSwitch: KillSwitch? = null
/**
 * Created once and then only updated, so the orgId written during enrollment is still there for
 * later kill switch checks.
 */
private var killSwitchClientInfo: KillSwitchClientInfo? = null
/**
 * Holds the coroutine started by getClientName; each new call cancels and replaces it, and stopSDK
 * cancels and clears it.
 */
private var clientInfoJob: Job? = null
/**
 * Holds the coroutine started by changeClientName, cancelled and replaced the same way as
 * clientInfoJob.
 */
private var clientNameJob: Job? = null

/**
 * Builds the four top-level services; the session service is built first so the same instance goes
 * into the container and into the central service.
 */
fun bootstrap(): ServicesContainer {

    val killSwitchService: KillSwitchService = IndoorLocationManager.killSwitchService()
    val clientService: MistClientService = IndoorLocationManager.clientService()
    val sessionService: SessionService = IndoorLocationManager.sessionService()
    val centralService: CentralService = IndoorLocationManager.centralService(sessionService)


    return ServicesContainer(
        killSwitchService,
        sessionService,
        clientService,
        centralService
    )
}

/**
 * Each call builds a new sensor service with four new cache repositories; config must already be
 * set.
 */
fun IndoorLocationManager.sensorService(): SensorService {
    return RealSensorService(
        config!!,
        RealCacheRepository(),
        RealCacheRepository(),
        RealCacheRepository(),
        RealCacheRepository()
    )
}

/**
 * The listener comes from the bleServiceListener getter, which builds a new listener object on
 * every access.
 */
fun IndoorLocationManager.bleService(): BLEService {
    return RealBLEService(
        config!!,
        RealBLECacheRepository(), bleServiceListener
    )
}

/**
 * Builds its own SessionService through sessionService(), so it does not share the instance that
 * bootstrap creates; environment must be non-null.
 */
fun IndoorLocationManager.clientService(): MistClientService {
    return RealMistClientService(
        RealEnrollmentRepository(
            SDKSharedPreference(this.sessionService()),
            RESTDataSource(environment!!)
        )
    )
}

fun IndoorLocationManager.sessionService(): SessionService {
    return RealSessionService(config!!)
}

fun IndoorLocationManager.killSwitchService(): KillSwitchService {
    return CDNKillSwitchService(config!!)
}

/**
 * DRGeoRefCache.instance must be non-null when this is called.
 */
fun IndoorLocationManager.drService(): DRService {
    return RealDRService(DRGeoRefCache.instance!!)
}

/**
 * One OkHttp client supplies both the connection and its request, and one listener is shared by
 * the authorization, location and REST services and the container, so every websocket service
 * reports through the same epDataFlow.
 */
fun IndoorLocationManager.websocketService(
    drService: DRService,
    sessionService: SessionService,
    epDataFlow: EPDataFlow
): EPService {
    val okhttpWS = OkhttpWebsocketClient(config!!, environment!!)
    val okhttpListener = OkhttpWebsocketListener(epDataFlow)

    val websocket = OkhttpWebsocket(
        okhttpWS,
        okhttpListener,
        okhttpWS.createRequest()
    )
    val authorizationService =
        RealEPAuthorizationService(websocket, MutualChallengeResponse(), okhttpListener, sessionService, epDataFlow)
    val locationService =
        RealEPLocationService(websocket, okhttpListener, drService, epDataFlow)
    val restService = RealEPRestService(websocket, okhttpListener, drService, epDataFlow)
    val telemetryService = EPTelemetryService()
    val epServiceContainer = EPServiceContainer(
        authorizationService,
        restService,
        locationService,
        telemetryService,
        drService,
        okhttpListener
    )

    return RealEPService(
        epServiceContainer,
        epDataFlow
    )
}

/**
 * One EPDataFlow is created per central service and handed to the websocket services, the callback
 * manager and the central service, so they all use the same flow.
 */
fun IndoorLocationManager.centralService(sessionService: SessionService): CentralService {
    val epDataFlow = EPDataFlow()
    // The same DR service is shared by the websocket service and the central service
    val drService: DRService = this.drService()
    return RealCentralService(
        bleService(),
        sensorService(),
        websocketService(drService = drService, sessionService, epDataFlow),
        drService,
        RealBLECacheRepository(),
        environment!!,
        config!!,
        RealCacheRepository(),
        CentralCallbackManager(epDataFlow),
        epDataFlow
    )
}

// Callbacks
fun IndoorLocationManager.setCallbacks() {
    // Does nothing until services has been bootstrapped, because every step is a safe call.
    services?.centralService?.centralCallbackManager?.indoorLocationCallback = indoorLocationCallback
}

fun IndoorLocationManager.startServices(client: Client) {
    services?.centralService?.start(client)
}

/**
 * On the first call this builds the info from config; on later calls it only swaps in the new
 * config, so fields set in between, such as orgId, are kept.
 */
private fun IndoorLocationManager.getKillSwitchClientInfo(config: MistConfiguration): KillSwitchClientInfo {

    if (killSwitchClientInfo == null) {
        killSwitchClientInfo = KillSwitchClientInfo(config)
    } else {
        killSwitchClientInfo!!.config = config
    }

    return killSwitchClientInfo!!
}

/**
 * Resolves the environment, bootstraps services and wires the callback, then lets the kill switch
 * callbacks decide whether to enroll, stop, or enroll anyway using the cached kill switch config.
 */
fun IndoorLocationManager.startSDK(config: MistConfiguration) {

    this.config = config

    MistLogger.info("MistSDK Version ${DeviceInfo.getSDKVersion(config.context.get() as Context)}")

    // A batteryUsage already set on the manager overrides the value in the passed config.
    if (this.batteryUsage != null) {
        config.apply { batteryUsage = this@startSDK.batteryUsage!! }
    }

    this.environment = Utility.getEnvironment(config.token)
    // An unknown token returns here, before SharedPrefUtils is set up and before any services are
    // built.
    if (this.environment == null) {
        MistLogger.error("Invalid MistSDK Token")
        return
    }

    // Setup shared pref for whole sdk
    SharedPrefUtils.init(config.context.get() as Context)

    this.services = bootstrap()

    // Hand the indoor location callback to the central services
    this.setCallbacks()

    // Fetch the kill switch data: when the SDK must be killed it is stopped and
    // isSDKStarted is reset, otherwise the client is enrolled and started.
    this.services?.killSwitchService?.fetchKillSwitchData(object : KillSwitchCallback {
        override fun onSuccess(killSwitch: KillSwitch, killSwitchUrl: String) {

            // The client info can still lack an orgId at this point, because it is only filled in
            // by enrollAndStart.
            val shouldKill = KillSwitchUtils.shouldKill(
                this@startSDK.getKillSwitchClientInfo(config),
                killSwitch
            )
            if (shouldKill) {
                MistLogger.error(KillSwitchError.OPERATIONALLY_DISABLED.errorMessage)

                this@startSDK.indoorLocationCallback?.onReceiveEvent(
                    MistEvent.OnError(
                        ErrorType.operationalFileRelated
                    )
                )
                // The kill path stops the SDK and clears isSDKStarted, so a later successful fetch
                // can enroll again.
                stop()
                isSDKStarted = false
            } else {
                // after killswitch start sdk
                if (!isSDKStarted)
                    enrollAndStart(config)
            }
        }

        // A server error is treated like a kill: it reports an error, stops and clears
        // isSDKStarted.
        override fun onError(errorMessage: String, killSwitchUrl: String) {
            MistLogger.error(errorMessage)

            this@startSDK.indoorLocationCallback?.onReceiveEvent(
                MistEvent.OnError(
                    ErrorType.operationalFileRelated
                )
            )
            stop()
            isSDKStarted = false
        }

        override fun onFailure(failureMessage: String, killSwitchUrl: String) {
            // Fallback is to use the cached killswitch config during enrollment
            MistLogger.error(failureMessage)

            this@startSDK.indoorLocationCallback?.onReceiveEvent(
                MistEvent.OnError(
                    ErrorType.operationalFileRelated
                )
            )
            // Unlike onError, a failed fetch does not stop the SDK; enrollment goes ahead and its
            // cached kill switch check decides.
            if (!isSDKStarted)
                enrollAndStart(config)
        }

    })
}

/**
 * Collects the enrollment responses on Dispatchers.Default; every response is handled as it
 * arrives, and the job is not kept in clientInfoJob or clientNameJob.
 */
private fun IndoorLocationManager.enrollAndStart(config: MistConfiguration) {
    CoroutineScope(Dispatchers.Default).launch {
        services?.mistClient?.getClient(config.token, "")
            ?.collect { clientResponse ->
                when (clientResponse) {
                    is BaseResponse.Success -> {
                        // A Success whose data is null sends no event and starts nothing.
                        clientResponse.data?.run {

                            // The orgId is stored before the kill switch check so that the check
                            // can use this client's org.
                            getKillSwitchClientInfo(config).orgId = orgId.toString()

                            // A missing cached killswitch config also stops the start
                            val _killSwitch: com.dranotia.android.data.model.response.KillSwitch? =
                                SharedPrefUtils.getKillSwitchConfig(config.context.get() as Context)

                            // For example, with no cached kill switch config _killSwitch is null,
                            // shouldKill is true, an error is reported and the services stay
                            // stopped.
                            val shouldKill =
                                _killSwitch == null || KillSwitchUtils.shouldKill(
                                    getKillSwitchClientInfo(config),
                                    _killSwitch
                                )

                            if (shouldKill) {
                                MistLogger.error(KillSwitchError.OPERATIONALLY_DISABLED.errorMessage)

                                this@enrollAndStart.indoorLocationCallback?.onReceiveEvent(
                                    MistEvent.OnError(
                                        ErrorType.operationalFileRelated
                                    )
                                )
                            } else {

                                indoorLocationCallback?.onReceiveEvent(
                                    MistEvent.OnReceivedClientInfo(
                                        this
                                    )
                                )
                                MistLogger.info("Client Session: OrgId => $orgId UUID => $deviceId")
                                // Starts the central service with the enrolled Client, then sets
                                // isSDKStarted so later kill switch successes skip enrollment.
                                startServices(this)
                                isSDKStarted = true
                            }

                        }
                    }

                    is BaseResponse.Empty -> {
                        MistLogger.error("Client Session - failed to retrieve client session")
                        indoorLocationCallback?.onReceiveEvent(
                            MistEvent.OnError(
                                ErrorType.failedToEnroll
                            )
                        )
                    }

                    is BaseResponse.Error -> {
                        MistLogger.error("Mist Client Enrollment Failed with error: ${clientResponse.errorMessage}")
                        indoorLocationCallback?.onReceiveEvent(
                            MistEvent.OnError(
                                ErrorType.failedToEnroll
                            )
                        )
                    }
                }
            }
    }
}

/**
 * Clears isSDKStarted, cancels both client jobs, stops the central service and drops services, so
 * only a new startSDK rebuilds them.
 */
fun IndoorLocationManager.stopSDK() {
    this.isSDKStarted = false
    clientInfoJob?.cancel()
    clientInfoJob = null
    clientNameJob?.cancel()
    clientNameJob = null
    this.services?.centralService?.stop()
    this.services = null
}

fun IndoorLocationManager.changeClientName(clientName: String) {
    if (indoorLocationCallback == null) {
        MistLogger.error("Please set indoorLocationCallback for SDK to be returning relevant info back")
        indoorLocationCallback?.onReceiveEvent(
            MistEvent.OnError(
                ErrorType.clientInformationCallbackMissing
            )
        )
    }

    // Without bootstrapped services no update is started and no event is sent.
    if (services?.centralService != null) {
        // Cancelling the previous job means only the latest name change goes on reporting results.
        clientNameJob?.cancel()
        clientNameJob = CoroutineScope(Dispatchers.Default).launch {
            services?.centralService?.updateClientInfo(clientName)?.collect { client ->
                when (client?.id != null) {
                    true -> services?.centralService?.centralCallbackManager?.indoorLocationCallback?.onReceiveEvent(
                        MistEvent.OnReceivedClientInfo(client)
                    )

                    false -> services?.centralService?.centralCallbackManager?.indoorLocationCallback?.onReceiveEvent(
                        MistEvent.OnError(ErrorType.notConnected)
                    )
                }
            }
        }
    }
}

fun IndoorLocationManager.getClientName() {
    if (indoorLocationCallback == null) {
        MistLogger.error("Please set indoorLocationCallback for SDK to be returning relevant info back")
        indoorLocationCallback?.onReceiveEvent(
            MistEvent.OnError(
                ErrorType.clientInformationCallbackMissing
            )
        )
    }

    // Without bootstrapped services no collection is started.
    if (services?.centralService != null) {
        clientInfoJob?.cancel()
        clientInfoJob = CoroutineScope(Dispatchers.Default).launch {

            // This collects clientInfo until the next call or stopSDK, so every later emission is also
            // forwarded to the callback.
            services?.centralService?.clientInfo?.collect { client ->
                when (client?.id != null) {
                    true -> services?.centralService?.centralCallbackManager?.indoorLocationCallback?.onReceiveEvent(
                        MistEvent.OnReceivedClientInfo(client)
                    )

                    false -> services?.centralService?.centralCallbackManager?.indoorLocationCallback?.onReceiveEvent(
                        MistEvent.OnError(ErrorType.notConnected)
                    )
                }
            }
        }
    }
}

/**
 * A getter, so each access builds a new listener object bound to this manager.
 */
val IndoorLocationManager.bleServiceListener: BLEServiceListener
    get() = object : BLEServiceListener {
        override fun onOrgBeaconDetected() {
            // isSDKInitiated lets only the first beacon detection start the SDK, and
            // isManuallyStopped blocks the automatic start.
            if (!isManuallyStopped && !isSDKInitiated) {
                config?.apply { startSDK(config = this) }
                isSDKInitiated = true
            }
        }

        override fun waitingForOrgBeacon() {
            // Only logs and reports noMistBeacon; scanning state is left to the BLE service.
            this@bleServiceListener.log.error("PreCheck - No Mist BLE Beacon found!")
            indoorLocationCallback?.onReceiveEvent(
                MistEvent.OnError(
                    ErrorType.noMistBeacon
                )
            )
        }

    }

/**
 * Sets up logging and config, then either runs the BLE org beacon pre-check or, when the internal
 * app flag is set, starts the SDK at once.
 */
fun IndoorLocationManager.start(config: MistConfiguration) {
    // Logging is on only when enableLog is exactly true; a null value turns it off.
    log.loggable = config.enableLog == true
    log.logLevel = config.logLevel ?: LogLevel.INFO
    this.config = config
    // SharedPrefUtils is read here, but startSDK only runs its init later, so this read depends on
    // an earlier init such as initContext.
    if (!SharedPrefUtils.isMistInternalAppIsRunning(config.context.get() as Context)) {
        // orgId must have at least 23 characters; a 22-character id reports incorrectOrgId and
        // starts nothing.
        if (config.orgId.isNotBlank() && config.orgId.length >= 23) {
            preEnrollmentBleService = bleService()
            preEnrollmentBleService?.start(config.orgId)
        } else {
            indoorLocationCallback?.onReceiveEvent(
                MistEvent.OnError(
                    ErrorType.incorrectOrgId
                )
            )
        }
    } else {
        // isSDKInitiated is set before startSDK so the BLE listener will not start the SDK a
        // second time.
        isSDKInitiated = true
        startSDK(config = config)
    }
}

/**
 * Sets up SharedPrefUtils so that start can read it before startSDK initializes it.
 */
fun IndoorLocationManager.initContext(context: Context) {
    SharedPrefUtils.init(context)
}
