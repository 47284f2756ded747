/*
 * Runs a client-side challenge handshake over a websocket and publishes each outcome as a
 * WSConnection on epDataFlow.wsConnectionFlow. When the socket opens, the negotiated cipher suite
 * and server certificate are stored and a hello-auth payload is sent, keyed by a host id and a
 * millisecond counter. EP_AUTH messages are then routed. A hello reply is checked with OCRA and
 * answered with an auth reply. Any other reply's authed flag sets the connected state. connect
 * must run before the socket opens, because the hello and OCRA steps read id and client, which
 * connect assigns.
 */
package com.dranotia.android.domain.usecase.websocket

import com.google.gson.Gson
import com.dranotia.android.Client
import com.dranotia.android.data.model.MutualChallengeResponse
import com.dranotia.android.data.model.OCRAAuthorizationPayload
import com.dranotia.android.data.model.WebsocketResponse
import com.dranotia.android.data.model.WebsocketSubject
import com.dranotia.android.data.model.response.AuthReplyResponse
import com.dranotia.android.data.model.response.HelloAuthResponse
import com.dranotia.android.data.source.remote.websocket.MistSSLCipherSuite
import com.dranotia.android.data.source.remote.websocket.MistWebsocket
import com.dranotia.android.data.source.remote.websocket.MistWebsocketListener
import com.dranotia.android.data.source.remote.websocket.OCRA
import com.dranotia.android.data.source.remote.websocket.WebsocketHelper
import com.dranotia.android.data.source.remote.websocket.WebsocketPayloadHandler
import com.dranotia.android.domain.model.websocket.DisconnectionReason
import com.dranotia.android.domain.model.websocket.WSConnection
import com.dranotia.android.domain.model.websocket.WebSocketOpenResponse
import com.dranotia.android.domain.usecase.logging.MistLogger
import com.dranotia.android.domain.usecase.service.SessionService
import java.security.cert.Certificate
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Instances are wired to MistWebsocketListener flows at construction. onOpen and onMessage are the
 * module-internal entry points those collectors are handed this instance for.
 */
internal class RealEPAuthorizationService(
    private val mistWebsocket: MistWebsocket,
    private val mrc: MutualChallengeResponse,
    private val websocketListener: MistWebsocketListener,
    private val sessionService: SessionService,
    private val epDataFlow: EPDataFlow,
) :
    EPAuthorizationService {
    /**
     * Built in connect, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var id: String
    /**
     * The value sent in the hello must equal the one later passed to OCRA, so it is written only
     * by updateCounter.
     */
    private var counter: Long = 0
    lateinit var client: Client
    /**
     * Stays 0 until onOpen stores the suite mapped by MistSSLCipherSuite.
     */
    private var cipherSuite = 0
    private lateinit var serverCertificate: Certificate
    private var isConnected = false
    private var nextDateTime: Long = 0
    /**
     * Timestamps in milliseconds of recent client- or server-side auth failures; pruned and
     * cleared by isAuthorizationFailedLimitExceeded.
     */
    private var failedAuth = ArrayList<Long>()
    /**
     * Timestamps of recent closes, kept apart from failedAuth so the two limits count
     * independently.
     */
    private var closedConnections = ArrayList<Long>()

    /**
     * Collectors start before connect is called, so an open event arriving earlier would reach
     * sendHelloAuth without an id.
     */
    init {
        setAllFlowCollectors()
        connectionStatus()
    }

    override fun connect(client: Client) {
        this.client = client
        // For example, orgId "o1" and deviceId "ab-cd-ef" give "o1.abcdef"; a null deviceId
        // renders as the text "null" through the string template.
        id = "${client.orgId}.${client.deviceId?.replace("-", "")}"
        MistLogger.info("Connecting...")
        mistWebsocket.connect()
    }

    override fun disconnect() {
        // Only the local flag is reset here; no WSConnection value is published.
        mistWebsocket.disconnect()
        isConnected = false
    }


    override fun isConnected(): Boolean {
        return isConnected
    }

    internal fun onOpen(webSocketOpenResponse: WebSocketOpenResponse) {
        cipherSuite = MistSSLCipherSuite.getCipher(webSocketOpenResponse.cipherSuiteString)
        // A missing certificate throws here before any hello is sent, and this method does not
        // catch it.
        serverCertificate = webSocketOpenResponse.serverCertificate!!
        sendHelloAuth()
    }

    internal fun onMessage(websocketResponse: WebsocketResponse) {
        processWebsocketMessage(websocketResponse)
    }

    private fun sendHelloAuth() {
        // A fresh counter per hello keeps each handshake's OCRA input tied to the request just
        // sent.
        updateCounter()
        try {
            send(WebsocketPayloadHandler.getHelloAuthPayload(id, counter, mrc))
        } catch (e: Exception) {
            // A blank message logs the prefix alone; otherwise the text is appended to it.
            e.message.let {
                if (it.isNullOrBlank())
                    MistLogger.error("$HELLO_AUTH_PAYLOAD_PARSING_ERROR")
                else
                    MistLogger.error("$HELLO_AUTH_PAYLOAD_PARSING_ERROR$it")
            }
        }
    }

    private fun updateCounter() {
        counter = Date().time
    }

    private fun send(bytes: ByteArray): Boolean {
        return mistWebsocket.send(bytes)
    }

    private fun processWebsocketMessage(websocketResponse: WebsocketResponse) {
        MistLogger.debug(websocketResponse.toString())
        // Messages with any other subject are ignored; JSON and processing errors below are caught
        // and only logged.
        if (websocketResponse.subject == WebsocketSubject.EP_AUTH.value) {
            try {
                if (WebsocketHelper.isHelloResponse(websocketResponse)) {
                    val authResponse = Gson().fromJson(
                        websocketResponse.data,
                        HelloAuthResponse::class.java
                    )
                    performAuthorization(authResponse)
                } else {
                    val authReplyResponse: AuthReplyResponse = Gson().fromJson(
                        websocketResponse.data,
                        AuthReplyResponse::class.java
                    )
                    MistLogger.debug(authReplyResponse.toString())
                    authReplyResponse.let {
                        // A null authed is treated the same as false.
                        if (it.authed == true) {
                            val wsConnection = WSConnection(true, 0, null, System.currentTimeMillis())
                            epDataFlow.wsConnectionFlow.value = wsConnection
                            isConnected = true
                            MistLogger.info("Connected.")
                        } else {
                            isConnected = false
                            MistLogger.error("Server side authentication failed.")
                            val disconnectionReason = DisconnectionReason.AUTH_FAILURE
                            disconnectionReason.reason = SERVER_SIDE_AUTH_FAILED
                            val wsConnection = WSConnection(
                                false, 0,
                                disconnectionReason, System.currentTimeMillis()
                            )
                            epDataFlow.wsConnectionFlow.value = wsConnection
                            // The fourth failure within 10 seconds of the oldest recorded one
                            // raises the session-wide flag and the auth-failure flow.
                            if (isAuthorizationFailedLimitExceeded()) {
                                sessionService.authorizationFailed = true
                                epDataFlow.authFailureFlow.value = true
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.message.let {
                    if (it.isNullOrBlank())
                        MistLogger.error(PARSING_ERROR_EP_AUTH)
                    else
                        MistLogger.error(it)
                }
            }
        }
    }

    /**
     * There are three outcomes. Missing rs or qs, or a non-positive datetimeNs, with a positive
     * backoffMs reports overload and carries the backoff. The same missing fields with no positive
     * backoff fall through to a general failure. Complete fields go to the OCRA check.
     */
    private fun performAuthorization(authResponse: HelloAuthResponse) {
        //check server's nounce and qs fields are not empty
        if (authResponse.rs.isNullOrBlank() || authResponse.qs.isNullOrBlank() || authResponse.datetimeNs <= 0) {
            //Unauthorized resp. Check if returns backoff_ms
            authResponse.backoffMs?.let { backoff ->
                if (backoff > 0) {
                    //Server is overloaded. Report the backoff_ms
                    val disconnectionReason = DisconnectionReason.SERVER_OVERLOADED
                    disconnectionReason.reason = SERVER_OVERLOADED
                    val wsConnection = WSConnection(
                        false, backoff,
                        disconnectionReason, System.currentTimeMillis()
                    )
                    epDataFlow.wsConnectionFlow.value = wsConnection
                    return
                }
            }
        } else {
            val isAuth = try {
                // Reuses the counter, cipher suite and certificate recorded by sendHelloAuth and
                // onOpen. An exception, including a null client.secret, is logged and counts as a
                // failed check.
                OCRA.isAuthenticatedFromClientSide(
                    OCRAAuthorizationPayload(
                        counter = counter,
                        apiSecret = client.secret!!,
                        hostId = id,
                        cipherSuite = cipherSuite,
                        serverCertificate = serverCertificate,
                        mrc = mrc,
                        authResponse = authResponse
                    )
                )
            } catch (e: Exception) {
                e.message.let {
                    if (it.isNullOrBlank())
                        MistLogger.error("$HANDSHAKE_ERROR")
                    else
                        MistLogger.error("$HANDSHAKE_ERROR$it")
                }
                false
            }
            //Check authentication returns true
            if (isAuth) {
                // The server's auth reply is handled later in processWebsocketMessage under the
                // non-hello branch.
                sendAuthReply()
            } else {
                //Auth failed on client side
                MistLogger.error(CLIENT_SIDE_AUTH_FAILED)
                val disconnectionReason = DisconnectionReason.AUTH_FAILURE
                disconnectionReason.reason = CLIENT_SIDE_AUTH_FAILED
                val wsConnection = WSConnection(
                    false, 0,
                    disconnectionReason, System.currentTimeMillis()
                )
                epDataFlow.wsConnectionFlow.value = wsConnection
                if (isAuthorizationFailedLimitExceeded()) {
                    sessionService.authorizationFailed = true
                    epDataFlow.authFailureFlow.value = true
                }
            }
            // Returning here keeps the OCRA path from also publishing the general failure below.
            return
        }
        // Reached only when the hello reply lacks the nonce fields and gives no positive backoff.
        val disconnectionReason = DisconnectionReason.GENERAL_FAILURE
        disconnectionReason.reason = SERVER_FAILED_TO_RESPOND
        val wsConnection = WSConnection(
            false, 0, disconnectionReason, System.currentTimeMillis()
        )
        epDataFlow.wsConnectionFlow.value = wsConnection
    }

    private fun sendAuthReply() {
        try {
            // nextDateTime is passed as held by this instance.
            send(WebsocketPayloadHandler.getAuthReplyPayload(mrc, nextDateTime))
        } catch (e: Exception) {
            e.message.let {
                if (it.isNullOrBlank())
                    MistLogger.error(AUTH_REPLY_PAYLOAD_PARSING_ERROR)
                else
                    MistLogger.error("$AUTH_REPLY_PAYLOAD_PARSING_ERROR$it")
            }
        }
    }


    private fun setAllFlowCollectors() {
        setEpAuthFlowCollector()
        setWebsocketOpenFlowCollector()
    }

    private fun setWebsocketOpenFlowCollector() {
        // Each collector runs in its own Default-dispatcher scope, so its calls into this instance
        // happen off the caller's thread.
        CoroutineScope(Dispatchers.Default).launch {
            websocketListener.webSocketOpenFlow
                .collect(WebsocketOpenFlowCollector(this@RealEPAuthorizationService))
        }
    }

    private fun setEpAuthFlowCollector() {
        CoroutineScope(Dispatchers.Default).launch {
            websocketListener.epAuthFlow.collect(EpAuthFlowCollector(this@RealEPAuthorizationService))
        }
    }

    private fun isAuthorizationFailedLimitExceeded(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Failures older than 10 s are dropped. Once three failures are recorded within that
        // window, the next failure reports the limit and clears the list, so counting starts again
        // from empty; otherwise the current time is appended and false is returned.
        failedAuth.removeAll { currentTime - it >= 10000 }
        // Trace: failures at 0, 2 and 4 s each return false; one at 6 s finds three entries with
        // the oldest 6 s old, so it returns true and empties the list.
        if (failedAuth.size >= 3 && currentTime - failedAuth.first() < 10000) {
            failedAuth.clear()
            return true
        }
        failedAuth.add(currentTime)
        return false
    }

    /**
     * Applies the same 10-second, three-entry rule as isAuthorizationFailedLimitExceeded, but to
     * socket closes. With closes at 0, 2 and 4 s and the next at 15 s, all three are pruned and
     * false is returned. It is internal so a collector in this module can call it.
     */
    internal fun isClosedConnectionLimitExceeded(): Boolean {
        val currentTime = System.currentTimeMillis()
        closedConnections.removeAll { currentTime - it >= 10000 }
        if (closedConnections.size >= 3 && currentTime - closedConnections.first() < 10000) {
            closedConnections.clear()
            return true
        }
        closedConnections.add(currentTime)
        return false
    }


    private fun connectionStatus() {
        CoroutineScope(Dispatchers.Default).launch {
            // This also receives the WSConnection values this class itself publishes.
            epDataFlow.wsConnectionFlow.collect(ConnectionStatusCollector(this@RealEPAuthorizationService))
        }
    }

    /**
     * Error texts are used as log prefixes; where a message exists, the exception message is
     * appended directly after the constant.
     */
    companion object {
        private const val HANDSHAKE_ERROR = "Auth Parsing failed. Invalid hello auth response. "
        private const val HELLO_AUTH_PAYLOAD_PARSING_ERROR = "Failed to send HelloAuth Request With Error: "
        private const val AUTH_REPLY_PAYLOAD_PARSING_ERROR = "Failed to send AuthReply Request With Error: "
        private const val PARSING_ERROR_EP_AUTH = "Auth Parsing failed. Invalid auth reply response."
        private const val SERVER_FAILED_TO_RESPOND = "Server Failed to Respond."
        private const val SERVER_OVERLOADED = "Server is overloaded"
        private const val CLIENT_SIDE_AUTH_FAILED = "Client side authentication failed."
        private const val SERVER_SIDE_AUTH_FAILED = "Server side authentication failed."
        private const val SERVER_CERT_MISMATCH = "Server and Client certificate mismatched"
        private const val CERTIFICATE_MISMATCH = "Certificate mismatch"
    }
}
