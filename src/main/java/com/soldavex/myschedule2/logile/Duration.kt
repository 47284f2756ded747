package com.soldavex.myschedule2.logile

/**
 * Maps the permanent and temporary kinds to the one-letter codes P and T.
 */
enum class Duration(val durationCode: String) {
    PERMANENT("P"),
    TEMPORARY("T")
}
