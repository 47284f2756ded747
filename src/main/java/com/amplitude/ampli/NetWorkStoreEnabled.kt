package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * This event mirrors NetWorkStoreDisabled with the same required properties; only the event type
 * differs.
 */
class NetWorkStoreEnabled private constructor() : BaseEvent() {

    /**
     * Event Type: NetWork_Store_Enabled
     *
     * @param distanceFromHomeLocation distance of enabled location from user's home location
     * @param networkLocationName name of location that has been enabled
     * @param networkLocationNumber location number of the location that has been enabled
     */
    constructor(
        distanceFromHomeLocation: Double,
        networkLocationName: String,
        networkLocationNumber: String,
    ) : this() {
        eventType = "NetWork_Store_Enabled"
        eventProperties = mutableMapOf(
            "distance_from_home_location" to distanceFromHomeLocation,
            "network_location_name" to networkLocationName,
            "network_location_number" to networkLocationNumber,
        )
    }
}
