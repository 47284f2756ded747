/*
 * Records whether available shifts was opened from a shortcut or its top tab.
 */
package com.soldavex.myschedule3.models.data.tabs

enum class AvailableShiftsNavigationSource {
    AVAILABLE_SHIFTS_SHORTCUT, AVAILABLE_SHIFTS_TOP_TAB
}
