package com.soldavex.core.sharedmodels.stores

/**
 * enumeration for types of stores
 */
enum class StoreType(val abbreviation: String) {
    REGULAR("NP"),
    PLUS("P"),
    CENTRAL_MARKET("CM"),
    JOE_V("JVSS"),
    MI_TIENDA("MT"),
    CONVENIENCE("CNV"),
    /**
     * NA uses an empty abbreviation, so code matching on abbreviation needs to handle the empty
     * string.
     */
    NA("")
}
