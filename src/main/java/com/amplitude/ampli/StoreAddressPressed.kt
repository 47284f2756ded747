/*
 * Builds a BaseEvent for a tapped store address, recording where the tap came from as a string
 * taken from the EntryPoint enum.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Store address tapped
 */
public class StoreAddressPressed private constructor() : BaseEvent() {
    public constructor(entryPoint: EntryPoint) : this() {
        eventType = "Store_Address_Pressed"
        // The property stores entryPoint.value, not the enum constant itself; for MY_HOURS the
        // stored string is "MY_HOURS".
        eventProperties = mutableMapOf<String, Any?>(
            "entry_point" to entryPoint.value,
        )
    }

    public enum class EntryPoint(public val `value`: String) {
        EDIT("EDIT"),
        AVAILABILITY("AVAILABILITY"),
        REQUESTS("REQUESTS"),
        MY_HOURS("MY_HOURS"),
        TIMESHEET("TIMESHEET"),
        SHIFTS("SHIFTS"),
        AVAILABLE_SHIFTS("AVAILABLE_SHIFTS"),
        NETWORK_STORE("NETWORK_STORE"),
        ALERT("ALERT"),
        TIMESHEETS("TIMESHEETS"),
    }
}
