package com.amplitude.ampli

class ProductSearchApplied private constructor() : com.amplitude.android.events.BaseEvent() {
    /**
     * @param searchText - The search text entered by the user.
     */
    constructor(
        searchText: String
    ) : this() {
        // The search text goes into the event exactly as passed; an empty string is still sent.
        eventType = "Product_Search_Applied"
        eventProperties = mutableMapOf(
            "search_text" to searchText
        )
    }
}
