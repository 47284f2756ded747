/*
 * Function object passing the day-flag list and index unchanged to
 * onTimeRangesSelectedForMultipleDays on the view model.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel

internal class PickerTimeRangesSelectedHandler(
    private val receiver: SelectionsViewModel
) : (List<Boolean>, Int) -> Unit {
    override fun invoke(p1: List<Boolean>, p2: Int) {
        receiver.onTimeRangesSelectedForMultipleDays(p1, p2)
    }
}
