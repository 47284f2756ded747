package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * The trip number is sent as a string exactly as passed.
 */
class PrAdditionalItemScanned private constructor() : BaseEvent() {

    /**
     * Event Type: PR_Additional_Item_Scanned
     *
     * @param tripLogNumber the trip number associated to the scanned item
     */
    constructor(tripLogNumber: String) : this() {
        eventType = "PR_Additional_Item_Scanned"
        eventProperties = mutableMapOf(
            "trip_log_number" to tripLogNumber,
        )
    }
}
