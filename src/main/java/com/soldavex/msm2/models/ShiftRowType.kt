/*
 * Enumerates five row kinds, each carrying a user-facing display label.
 */
package com.soldavex.msm2.models

enum class ShiftRowType(val display: String) {
    SHIFTS("Shifts"),
    UPCOMING("Upcoming"),
    ACTIVITY("Activity"),
    TAGS("Tags"),
    HIDDEN("Hidden")
}
