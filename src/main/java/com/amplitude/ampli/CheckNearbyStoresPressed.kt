/*
 * Builds an analytics event that records, as a single boolean property, whether the nearby-stores
 * action came from the list view.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

class CheckNearbyStoresPressed constructor (
    isListView: Boolean,
) : BaseEvent() {

    init {
        eventType = "Check_Nearby_Stores_Pressed"
        eventProperties = mutableMapOf<String, Any?>(
            "is_list_view" to isListView,
            )
    }
}
