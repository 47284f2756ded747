package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel

/**
 * Toggles the day at [index] on a copy of [selectedDays], publishes it to the picker
 * and recomputes whether the picker's save button is enabled.
 */
internal suspend fun SelectionsViewModel.applyTimeRangesToDays(selectedDays: List<Boolean>, index: Int) {
    // A copy is toggled so the caller's list is left unchanged; index must be within its bounds.
    val list = selectedDays.toMutableList()
    list[index] = !list[index]
    pickerViewModel.selectedDays.value = list
    // Save eligibility is recomputed after each toggle because the multiple-day check depends on
    // the new selection.
    pickerViewModel.isSaveButtonEnabled.value =
    UseCaseSelectionsViewModel.isSaveButtonEnabled(
            pickerViewModel.startTime.value,
            pickerViewModel.endTime.value,
            pickerViewModel.showMultipleDaySelection.value,
            checkIfMultipleDaysAreSelected()
        )
}
