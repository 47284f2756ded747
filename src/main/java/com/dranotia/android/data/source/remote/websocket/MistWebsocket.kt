/*
 * Contract for a websocket link to the backend: connect, disconnect, and send raw bytes with a
 * success flag.
 */
package com.dranotia.android.data.source.remote.websocket

internal interface MistWebsocket {
    /**
     * Close the websocket connection
     */
    fun disconnect()

    /**
     * Open a websocket connection
     */
    fun connect()

    /**
     * Send data to mist backend
     */
    fun send(text: ByteArray): Boolean
}
