/*
 * Exposes the underlying websocket client object of generic type T.
 */
package com.dranotia.android.data.source.remote.websocket

internal interface MistWebsocketClient<T> {
    val websocketClient: T
}
