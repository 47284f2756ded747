package com.amplitude.ampli

class ScannedItemNotFound private constructor() : com.amplitude.android.events.BaseEvent() {
    /**
     * Name of a tool used to perform a specific operation.
     */
    enum class ToolUsed(val value: String) {
        /**
         * This enum is separate from ProductScanned.ToolUsed even though both hold the same single
         * value.
         */
        RETURN_TOOL("RETURN_TOOL");
    }
    
    /**
     * @param scannedCode - The code scanned by the user
     * @param toolUsed - Name of a tool used to perform a specific operation.
     */
    constructor(
        scannedCode: String,
        toolUsed: ToolUsed
    ) : this() {
        // The raw scanned code is sent as given.
        eventType = "Scanned_Item_Not_Found"
        eventProperties = mutableMapOf(
            "scanned_code" to scannedCode,
            "tool_used" to toolUsed.value
        )
    }
}
