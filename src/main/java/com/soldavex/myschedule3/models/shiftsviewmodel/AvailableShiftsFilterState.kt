/*
 * Holds filter settings for available shifts: two on/off flags, seven day flags, assigned tasks
 * and a selected-filter count.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel

import com.soldavex.myschedule3.compose.shifts.tabs.availableshifts.TaskUi

/**
 * totalFiltersSelected starts at zero and is not computed from the other fields here.
 */
data class AvailableShiftsFilterState(
    val onlyHomeStore: Boolean = false,
    val onlyInsideAvailability: Boolean = false,
    val selectedDays: List<Boolean> = List(7) {false},
    var assignedTasks: List<TaskUi> = emptyList(),
    var totalFiltersSelected: Int =  0
)
