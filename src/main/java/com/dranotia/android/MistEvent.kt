/*
 * Defines the closed set of events sent through IndoorLocationCallback.onReceiveEvent, each
 * subclass carrying its own payload; because the class is sealed, a when over MistEvent can cover
 * every case without else.
 */
package com.dranotia.android

import com.dranotia.android.external.model.MistMessage

sealed class MistEvent {

    class OnConnectionStatus(val connectionStatus: ConnectionStatus) : MistEvent()

    class OnMessage(val message: MistMessage) : MistEvent()

    class OnError(val error: ErrorType) : MistEvent()

    class OnMapUpdate(val map: MistMap) : MistEvent()

    class OnReceivedAllMaps(val maps: ArrayList<MistMap>) : MistEvent()

    class OnEnterZone(val zone: MistZone) : MistEvent()

    class OnExitZone(val zone: MistZone) : MistEvent()

    class OnRangeVirtualBeacon(val virtualBeacon: MistVirtualBeacon) : MistEvent()

    class OnRelativeLocationUpdate(val point: MistPoint) : MistEvent()

    class OnReceivedClientInfo(val client: Client) : MistEvent()

    /**
     * This is the only event here whose payload can be null, so receivers must handle a null
     * beacon array.
     */
    class OnUpdateVirtualBeaconList(val virtualBeacons: Array<MistVirtualBeacon>?) : MistEvent()

}
