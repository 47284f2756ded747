package com.soldavex.msm2

/**
 * Represents the all of the possible visible states that lists and cells can have
 */
enum class Msm2ShiftVisibilityType {
    /**
     * The default state of the shift, meaning it should be fully visible to the user.
     */
    VISIBLE,

    /**
     * Mimics being displayed in a fully collapsed state.
     */
    HIDDEN,

    /**
     * Shift should be removed from the list.
     */
    REMOVED,
}
