/*
 * Builds an analytics event with a required shift count and two optional properties, each written
 * only when non-null.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

class AvailableShiftsScreenViewed constructor (
    availableShiftCount: Int,
    activeFilterCount: Int? = null,
    source: Source? = null,
) : BaseEvent() {

    /**
     * Each constant carries the exact string sent as the source property.
     */
    enum class Source(val value: String) {
        TOP_TAB("top_tab"),
        SHORTCUT("shortcut"),
    }

    init {
        eventType = "Available_Shifts_Screen_Viewed"
        eventProperties = mutableMapOf<String, Any?>(
            "available_shift_count" to availableShiftCount,
            ).apply {
                if (activeFilterCount != null) this["active_filter_count"] = activeFilterCount
                // The enum's string value is stored, not the constant itself.
                if (source != null) this["source"] = source.value
        }
    }
}
