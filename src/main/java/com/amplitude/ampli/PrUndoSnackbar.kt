/*
 * Builds an event recording which action was undone. The no-argument constructor is private, so
 * each instance always gets its type and undo_action property.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

class PrUndoSnackbar private constructor() : BaseEvent() {

    /**
     * Event Type: PR_Undo_Snackbar
     *
     * @param undoAction the action being undone
     */
    constructor(undoAction: UndoAction) : this() {
        eventType = "PR_Undo_Snackbar"
        eventProperties = mutableMapOf(
            "undo_action" to undoAction.value,
        )
    }

    /**
     * The constant's value is what gets sent, so SKIPPED is reported as "Skipped".
     */
    enum class UndoAction(val value: String) {
        SHELVED("Shelved"),
        SKIPPED("Skipped"),
    }
}
