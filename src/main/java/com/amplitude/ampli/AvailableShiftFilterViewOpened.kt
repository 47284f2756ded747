/*
 * Builds an analytics event that records the available shift count, with an optional active filter
 * count.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

class AvailableShiftFilterViewOpened constructor (
    availableShiftCount: Int,
    activeFilterCount: Int? = null,
) : BaseEvent() {

    init {
        eventType = "Available_Shift_Filter_View_Opened"
        eventProperties = mutableMapOf<String, Any?>(
            "available_shift_count" to availableShiftCount,
            ).apply {
                // A null count leaves the key out of the map instead of storing a null value.
                if (activeFilterCount != null) this["active_filter_count"] = activeFilterCount
        }
    }
}
