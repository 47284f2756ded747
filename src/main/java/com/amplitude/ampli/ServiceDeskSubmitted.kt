package com.amplitude.ampli

/**
 * User submits a ticket from Service Desk
 */
class ServiceDeskSubmitted : com.amplitude.android.events.BaseEvent() {
    /**
     * Carries no properties; only the event type is set.
     */
    init {
        eventType = "Service_Desk_Submitted"
    }
}
