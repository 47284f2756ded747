package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
* Triggered when MS3 Settings button is pressed.
*
*
*  Properties:
* %0    countNetworkStoresReturned !!! Count of network stores returned from merlin profile api.
*
 */
class Ms3SettingsPressed private constructor() : BaseEvent() {

    /**
     * Exact type string sent for every instance; the MS3 prefix is upper case here, unlike the
     * class name.
     */
    init {
        eventType = "MS3_Settings_Pressed"
    }

    /**
     * Triggered when MS3 Settings button is pressed.
     *
     *
     *  Properties:
     * %0    countNetworkStoresReturned !!! Count of network stores returned from merlin profile api.
     *
     */
    constructor(
        countNetworkStoresReturned: Double,
    ) : this() {
        // The count is typed Double, so a whole count such as 3 is stored as 3.0.
        eventProperties = mutableMapOf<String, Any?>(
            "count_network_stores_returned" to countNetworkStoresReturned,
        )
    }
}
