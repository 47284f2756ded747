package com.soldavex.myschedule3.models.data.settings

/**
 * State of the location toggle.
 */
enum class LocationToggleState {

    /**
     * LOADING is a third state besides ENABLED and DISABLED, not a form of either.
     */
    LOADING,

    ENABLED,

    DISABLED
}
