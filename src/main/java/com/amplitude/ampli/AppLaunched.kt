package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * App launched
 *
 * Triggered whenever the app is opened on a phone.
 */
class AppLaunched : BaseEvent() {

    init {
        // Set in init because this event has no properties and only the no-argument constructor.
        this.eventType = "App_Launched"
    }
}
