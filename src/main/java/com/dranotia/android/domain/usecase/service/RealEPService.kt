package com.dranotia.android.domain.usecase.service

import com.dranotia.android.Client
import com.dranotia.android.data.model.request.SiteSearchRequest
import com.dranotia.android.domain.model.location.EPRequest
import com.dranotia.android.domain.model.websocket.Site
import com.dranotia.android.domain.model.websocket.WSConnection
import com.dranotia.android.domain.model.websocket.remainingBackOffTime
import com.dranotia.android.domain.model.websocket.shouldReconnect
import com.dranotia.android.domain.usecase.logging.MistLogger
import com.dranotia.android.domain.usecase.websocket.EPDataFlow
import com.dranotia.android.domain.usecase.websocket.EPServiceContainer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Real implementation of [EPService] that manages WebSocket connection lifecycle and delegates
 * operations to the underlying [EPServiceContainer].
 *
 * Connection updates are collected on a [CoroutineScope] with [Dispatchers.Default].
 *
 * @property epServiceContainer Container holding all positioning service instances
 * @property epDataFlow Shared data flow for WebSocket connection status updates
 */
class RealEPService(
    internal val epServiceContainer: EPServiceContainer,
    private val epDataFlow: EPDataFlow,
) : EPService {

    /**
     * Stored only for callers through the getter and setter; nothing in this class reads it for
     * its own decisions.
     */
    private var isPreviouslyConnected = false

    /**
     * Current WebSocket connection snapshot.
     *
     * Updated each time the WebSocket connection flow emits.
     */
    internal var wsConnection: WSConnection = WSConnection(timestamp = System.currentTimeMillis())

    /**
     * Current phase of the WebSocket service lifecycle.
     *
     * Drives connect/reconnect decisions in [start]/[reconnect].
     */
    internal var status: EPServiceStatus = EPServiceStatus.NOT_CONNECTED

    /**
     * Collection starts at construction so wsConnection tracks the flow before any start call.
     */
    init {
        connectionStatus()
    }

    /**
     * {@inheritDoc}
     */
    override fun start(client: Client) {
        // status checking in case the WS is already running
        when (status) {
            // An overloaded service goes through reconnect, which honours the back-off before
            // starting again.
            EPServiceStatus.OVERLOADED -> reconnect(client)
            // A connect already in progress is not repeated.
            EPServiceStatus.CONNECTING -> Unit
            else -> {
                epServiceContainer.epAuthorizationService.connect(client)
                // Set after calling connect, so a concurrent start could still issue a second
                // connect.
                status = EPServiceStatus.CONNECTING
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun stop() {
        epServiceContainer.epAuthorizationService.disconnect()
        // Report an immediate status update here
        status = EPServiceStatus.NOT_CONNECTED
        // Cleared at once so the guarded queries stop before the flow reports the disconnect.
        wsConnection.isConnected = false
    }

    /**
     * {@inheritDoc}
     */
    override fun connection(): WSConnection = wsConnection

    /**
     * {@inheritDoc}
     */
    override fun sendSitesAndInternalDataQuery(siteSearchRequest: SiteSearchRequest) {
        // only send additional queries if already connected
        if (wsConnection.isConnected) {
            // send query for sites
            epServiceContainer.epRestService.getSites(siteSearchRequest)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun fetchVirtualBeacons(mapId: String) {
        // only send additional queries if already connected
        if (wsConnection.isConnected) {
            // send query for virtual beacons by map id
            epServiceContainer.epRestService.getVirtualBeacons(mapId)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun sendEPRequest(epRequest: EPRequest) {
        if (wsConnection.isConnected) {
            epServiceContainer.epLocationService.send(epRequest)
        }
    }

    /**
     * {@inheritDoc}
     *
     * @return Flow of [Client] information; a fresh query is only sent if connected
     */
    override fun getClientInfo(): Flow<Client?> {
        // When disconnected no query is sent and callers only see whatever the client flow already
        // holds.
        if (wsConnection.isConnected) {
            epServiceContainer.epRestService.getSelf()
        }
        return epDataFlow.clientFlow
    }

    /**
     * {@inheritDoc}
     *
     * @param name New name for the client
     * @return Flow of updated [Client] information
     */
    override fun updateClientInfo(name: String): Flow<Client?> {
        if (wsConnection.isConnected) {
            epServiceContainer.epRestService.updateSelf(name)
        }
        return epDataFlow.clientFlow
    }

    /**
     * Reconnects the WebSocket service when appropriate. If a reconnect is not possible yet,
     * the remaining back-off time is logged.
     *
     * @param client The client instance to use for reconnection authentication
     */
    override fun reconnect(client: Client) {
        // Status is reset before start so the else branch of start issues a fresh connect.
        if (shouldReconnect(wsConnection) && status != EPServiceStatus.CONNECTING) {
            status = EPServiceStatus.NOT_CONNECTED
            MistLogger.info("Reconnecting to Mist...")

            start(client)
        } else {
            val backOffTime = remainingBackOffTime(wsConnection)
            if (backOffTime > 0) {
                // The back-off is in milliseconds and shown in whole seconds, e.g. 4500 shows as
                // 4.
                MistLogger.error("Server is overloaded. MistSDK will retrying connection after ${backOffTime / 1_000} seconds.")
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun refresh(sites: List<Site>) {
        if (wsConnection.isConnected) {
            epServiceContainer.epRestService.refresh(sites)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun isPreviouslyConnected(): Boolean = isPreviouslyConnected

    /**
     * {@inheritDoc}
     */
    override fun setPreviouslyConnected(isPreviouslyConnected: Boolean) {
        this.isPreviouslyConnected = isPreviouslyConnected
    }

    /**
     * Initializes an observer for WebSocket connection status changes. This method sets up a
     * coroutine on the Default dispatcher that collects connection events and updates the
     * internal state accordingly.
     */
    private fun connectionStatus() {
        // This scope is never cancelled, so the collector lives as long as the flow keeps running.
        CoroutineScope(Dispatchers.Default).launch {
            epDataFlow.wsConnectionFlow.collect { connection ->
                wsConnection = connection
                if (!connection.isConnected) {
                    status = if (remainingBackOffTime(connection) > 0) {
                        EPServiceStatus.OVERLOADED
                    } else {
                        EPServiceStatus.NOT_CONNECTED
                    }
                }
            }
        }
    }
}
