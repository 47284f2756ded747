package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Available Shift Filter Applied
 *
 * Triggered when a set of filters is applied to the available shift cards.
 */
class AvailableShiftFilterApplied private constructor() : BaseEvent() {

    /**
     * Available Shift Filter Applied
     *
     * Triggered when a set of filters is applied to the available shift cards.
     *
     * @property onlyHomeStore Whether the user's home store is chosen or not
     * @property onlyInsideAvailability Whether inside availability is chosen or not
     * @property selectedDays An array of the selected days
     * @property selectedTasks An array of the selected tasks
     * @property totalTaskCount The total number of tasks available for this user
     */
    constructor(
        onlyHomeStore: Boolean,
        onlyInsideAvailability: Boolean,
        selectedDays: Array<Any>,
        selectedTasks: Array<Any>,
        totalTaskCount: Int,
    ) : this() {
        // The selected days and tasks are untyped arrays, so any element type passes through
        // unchecked.
        this.eventType = "Available_Shift_Filter_Applied"
        // All five properties are required; an empty selection is sent as an empty array, not left
        // out.
        this.eventProperties = mutableMapOf(
            "only_home_store" to onlyHomeStore,
            "only_inside_availability" to onlyInsideAvailability,
            "selected_days" to selectedDays,
            "selected_tasks" to selectedTasks,
            "total_task_count" to totalTaskCount,
        )
    }
}
