/*
 * Builds an event that records one action as its single property. The no-argument constructor is
 * private, so every instance gets both its type and the action.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

class PrFocusedViewAction private constructor() : BaseEvent() {

    /**
     * Event Type: PR_Focused_View_Action
     *
     * @param action action taken
     */
    constructor(action: Action) : this() {
        eventType = "PR_Focused_View_Action"
        eventProperties = mutableMapOf(
            "action" to action.value,
        )
    }

    /**
     * The property is sent as value, not the constant's name, so SHELVED is reported as "Shelved".
     */
    enum class Action(val value: String) {
        SHELVED("Shelved"),
        SKIPPED("Skipped"),
    }
}
