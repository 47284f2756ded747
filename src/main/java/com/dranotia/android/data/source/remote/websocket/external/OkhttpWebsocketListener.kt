package com.dranotia.android.data.source.remote.websocket.external

import com.dranotia.android.data.model.WebsocketResponse
import com.dranotia.android.data.model.WebsocketSubject
import com.dranotia.android.data.source.remote.websocket.MistWebsocketListener
import com.dranotia.android.data.source.remote.websocket.WebsocketHelper
import com.dranotia.android.domain.model.websocket.DisconnectionReason
import com.dranotia.android.domain.model.websocket.WSConnection
import com.dranotia.android.domain.model.websocket.WebSocketOpenResponse
import com.dranotia.android.domain.usecase.logging.MistLogger
import com.dranotia.android.domain.usecase.websocket.EPDataFlow
import java.nio.ByteBuffer
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

internal class OkhttpWebsocketListener(private val epDataFlow: EPDataFlow): WebSocketListener(), MistWebsocketListener {

    override val webSocketOpenFlow = MutableStateFlow(WebSocketOpenResponse())
    override val epAuthFlow = MutableStateFlow(WebsocketResponse())
    override val epRestFlow = MutableStateFlow(WebsocketResponse())
    override val epReqFlow = MutableStateFlow(WebsocketResponse())
    override val epTelemetryFlow = MutableStateFlow(WebsocketResponse())
    override val epClientMsgFlow = MutableStateFlow(WebsocketResponse())


    private companion object {
        const val websocketFailureMessage = "Failed to connect to mist cloud"
        const val websocketResponseParsingFailureMessage = "WebSocket response parsing failed."
    }

    /**
     * This method is invoked when websocket connection is successfully made with Mist cloud.
     *
     * @param webSocket The instance of web socket
     * @param response The response received from Mist cloud when connection is made.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        // Throws if the handshake or its peer certificates are missing, because first() and !! do
        // not allow an empty or null chain.
        webSocketOpenFlow.value = WebSocketOpenResponse(response.handshake?.cipherSuite.toString(), response.handshake?.peerCertificates?.first()!!)
    }

    /**
     * This method is invoked when websocket receives string message from Mist cloud.
     *
     * @param webSocket The instance of web socket
     * @param text The string received from Mist cloud.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        // Text frames are re-encoded as UTF-8 bytes so both frame types share one parser.
        processMessage(ByteBuffer.wrap(text.encodeUtf8().toByteArray()))
    }

    /**
     * This method is invoked when websocket receives byte array message from Mist cloud.
     *
     * @param webSocket The instance of web socket
     * @param bytes The byte array received from Mist cloud.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        super.onMessage(webSocket, bytes)
        processMessage(ByteBuffer.wrap(bytes.toByteArray()))
    }

    /**
     * This method is invoked when connection is closed from Mist cloud.
     *
     * @param webSocket The instance of web socket
     * @param code The closure message code from Mist cloud.
     * @param reason The reason for closure message from Mist cloud.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        MistLogger.debug("Websocket closed with code:$code and reason: $reason")
        // Reports the close code and reason as a general disconnection so observers of
        // wsConnectionFlow see the link as down.
        handleConnection(code, reason, DisconnectionReason.GENERAL_DISCONNECTION)
    }

    /**
     * This method is invoked when handshake fails with Mist cloud
     *
     * @param webSocket The instance of web socket
     * @param t Throwable representing exception occurred during the handshake with Mist cloud
     * @param response Failed response by web socket
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        // The message is logged and passed on when present; otherwise a fixed text keeps reason
        // non-null.
        if(t.message != null) {
            MistLogger.error("Websocket failed to connect with message: ${t.message!!}")
            handleConnection(reason = t.message!!, disconnectionReason = DisconnectionReason.GENERAL_FAILURE)
        } else {
            MistLogger.error(websocketFailureMessage)
            handleConnection(reason = websocketFailureMessage, disconnectionReason = DisconnectionReason.GENERAL_FAILURE)
        }
    }

    private fun processMessage(bytes: ByteBuffer) {
        try {
            val response = WebsocketHelper.parseWebsocketResponse(bytes)

            // Subjects without a matching enum value are dropped silently.
            when(WebsocketSubject.values().find { it.value == response.subject }) {
                // StateFlow ignores a value equal to the current one, so a repeated identical
                // response does not reach collectors again.
                WebsocketSubject.EP_AUTH -> epAuthFlow.value = response
                WebsocketSubject.EP_REST -> epRestFlow.value = response
                WebsocketSubject.EP_REQ -> epReqFlow.value = response
                WebsocketSubject.EP_TELEMETRY -> epTelemetryFlow.value = response
                WebsocketSubject.EP_CLIENT_MSG -> epClientMsgFlow.value = response
                else -> {}
            }
        } catch (error: Exception) {
            if (!error.message.isNullOrBlank()) {
                MistLogger.error(error.message!!)
            } else {
                MistLogger.error(websocketResponseParsingFailureMessage)
            }
        }
    }

    /**
     * Code defaults to 0 on failures, where no close code exists.
     */
    private fun handleConnection(code: Int = 0, reason: String, disconnectionReason: DisconnectionReason) {
        // Mutates the shared enum value, so its reason and code are replaced each time and seen by
        // every holder of it.
        disconnectionReason.also {
            it.reason = reason
            it.code = code
        }

        val connection = WSConnection(
            isWSConnected = false,
            disconnectionReason = disconnectionReason,
            lastUpdateTime = System.currentTimeMillis()
        )

        // Every close or failure publishes a new WSConnection; the fresh timestamp makes it differ
        // from the previous state, so collectors are notified even for a repeated reason.
        epDataFlow.wsConnectionFlow.value = connection
    }
}
