/*
 * Defines an analytics event of type Session_Ended that sets no properties.
 */
package com.amplitude.ampli

class SessionEnded : com.amplitude.android.events.BaseEvent() {
    init {
        eventType = "Session_Ended"
    }
}
