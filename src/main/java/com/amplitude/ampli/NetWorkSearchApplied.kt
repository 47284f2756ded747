/*
 * Builds an event whose init block sets only its event type.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

class NetWorkSearchApplied : BaseEvent() {

    init {
        eventType = "NetWork_Search_Applied"
    }
}
