/*
 * Distinguishes no, one or several missing or pending punches.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

enum class MissingPunchStatus(
) {
    NONE,
    MISSING_PUNCH,
    MISSING_PUNCHES,
    PENDING_PUNCH,
    PENDING_PUNCHES
}
