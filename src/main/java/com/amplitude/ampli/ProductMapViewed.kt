package com.amplitude.ampli

/**
 * The no-arg constructor is private, so every instance has its event type and property map set.
 */
class ProductMapViewed private constructor() : com.amplitude.android.events.BaseEvent() {
    /**
     * @param isPrimaryLocation - Specifies whether the user is in their Primary location.
     */
    constructor(
        isPrimaryLocation: Boolean
    ) : this() {
        // This string and the property keys below are the names the event is sent under; renaming
        // them splits its data.
        eventType = "Product_Map_Viewed"
        eventProperties = mutableMapOf(
            "is_primary_location" to isPrimaryLocation
        )
    }
}
