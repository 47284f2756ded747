/*
 * Holds a task's display name and whether it is currently selected.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.availableshifts

data class TaskUi(
    val name: String,
    val isSelected: Boolean
)
