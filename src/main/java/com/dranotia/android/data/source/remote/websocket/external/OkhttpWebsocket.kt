package com.dranotia.android.data.source.remote.websocket.external

import com.dranotia.android.data.source.remote.websocket.MistWebsocket
import com.dranotia.android.data.source.remote.websocket.MistWebsocketClient
import com.dranotia.android.domain.usecase.logging.MistLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString

/**
 * Events go to the okhttpWebsocketListener passed to newWebSocket, so this class's own
 * WebSocketListener callbacks are never invoked by connect().
 */
internal class OkhttpWebsocket(private val websocketClient: MistWebsocketClient<OkHttpClient>, private val okhttpWebsocketListener: OkhttpWebsocketListener, private val request: Request) : WebSocketListener(), MistWebsocket {

    private var webSocket: WebSocket? = null


    /**
     * This method attempts to connect the websocket with Mist cloud
     */
    override fun connect() {
        // Each call builds a fresh OkHttpClient through getWebsocketClient() and replaces any
        // earlier socket reference without closing it.
        webSocket = websocketClient.getWebsocketClient().newWebSocket(request, okhttpWebsocketListener)
    }

    /**
     * This method disconnects the websocket from Mist cloud
     */
    override fun disconnect() {
        // cancel() drops the connection at once without a close handshake, and the reference is
        // kept, so send() afterwards returns false from OkHttp rather than logging.
        webSocket?.cancel()
    }

    /**
     * This method sends request to the Mist cloud
     *
     * @param text The request to be sent to the Mist cloud
     *
     * @return Boolean representing whether the request was sent successfully or not.
     */
    override fun send(text: ByteArray): Boolean {
        if(webSocket == null) {
            MistLogger.verbose("Disconnected from Mist. Can't send request.")
            return false
        }
        // Returns false when OkHttp refuses the frame, for example after close or when its
        // outgoing queue is full.
        return webSocket?.send(text.toByteString(0, text.size)) ?: false
    }

}
