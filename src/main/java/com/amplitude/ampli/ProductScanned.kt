package com.amplitude.ampli

class ProductScanned private constructor() : com.amplitude.android.events.BaseEvent() {
    /**
     * Name of a tool used for carrying out the action.
     */
    enum class ToolUsed(val value: String) {
        /**
         * The string value, not the enum name, is what gets sent.
         */
        RETURN_TOOL("RETURN_TOOL");
    }
    
    /**
     * @param hasPsa - Whether or not the product has a PSA.
     * @param productDept - The department of the scanned product.
     * @param toolUsed - Name of a tool used for carrying out the action.
     */
    constructor(
        hasPsa: Boolean,
        productDept: String,
        toolUsed: ToolUsed
    ) : this() {
        // Property keys are sent exactly as written here, including the mixed-case "has_PSA".
        eventType = "Product_Scanned"
        // A toolUsed value is mapped through its string, so only enum members can appear.
        eventProperties = mutableMapOf(
            "has_PSA" to hasPsa,
            "product_dept" to productDept,
            "tool_used" to toolUsed.value
        )
    }
}
