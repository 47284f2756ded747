package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * All three properties are required and none can be null, so every instance sends the same three
 * keys.
 */
class NetWorkStoreDisabled private constructor() : BaseEvent() {

    /**
     * Event Type: NetWork_Store_Disabled
     *
     * @param distanceFromHomeLocation distance of disabled location from user's home location
     * @param networkLocationName name of location that has been disabled from results
     * @param networkLocationNumber location number of the location that has been disabled from results
     */
    constructor(
        distanceFromHomeLocation: Double,
        networkLocationName: String,
        networkLocationNumber: String,
    ) : this() {
        // The property keys here are the same as in NetWorkStoreEnabled, so the two events can be
        // compared field by field.
        eventType = "NetWork_Store_Disabled"
        eventProperties = mutableMapOf(
            "distance_from_home_location" to distanceFromHomeLocation,
            "network_location_name" to networkLocationName,
            "network_location_number" to networkLocationNumber,
        )
    }
}
