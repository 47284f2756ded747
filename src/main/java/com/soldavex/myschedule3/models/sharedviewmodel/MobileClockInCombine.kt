/*
 * Merges two mobile clock-in flags; the result is true when either is true.
 */
package com.soldavex.myschedule3.models.sharedviewmodel

internal fun combineMobileClockIn(one: Boolean, two: Boolean): Boolean {
    return one || two
}
