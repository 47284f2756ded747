/*
 * Names three states for a location toggle: LOADING, ENABLED and DISABLED.
 */
package com.soldavex.myschedule2.preferences.repository

enum class LocationToggleState {
    LOADING,
    ENABLED,
    DISABLED
}
