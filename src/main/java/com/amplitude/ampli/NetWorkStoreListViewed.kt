package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Both counts are sent as given; nothing here checks that the enabled count is no greater than the
 * returned count.
 */
class NetWorkStoreListViewed private constructor() : BaseEvent() {

    /**
     * Event Type: NetWork_Store_List_Viewed
     *
     * @param countNetworkStoresEnabled Number of network stores selected
     * @param countNetworkStoresReturned Number of network stores returned
     */
    constructor(
        countNetworkStoresEnabled: Int,
        countNetworkStoresReturned: Int,
    ) : this() {
        eventType = "NetWork_Store_List_Viewed"
        eventProperties = mutableMapOf(
            "count_network_stores_enabled" to countNetworkStoresEnabled,
            "count_network_stores_returned" to countNetworkStoresReturned,
        )
    }
}
