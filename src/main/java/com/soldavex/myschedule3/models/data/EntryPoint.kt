package com.soldavex.myschedule3.models.data

/**
 * Entry points, each carrying its string representation.
 */
enum class EntryPoint(val asString: String) {
    EDIT("EDIT"),
    AVAILABILITY("AVAILABILITY"),
    REQUESTS("REQUESTS")
}
