/*
 * Function object that forwards a picked end time unchanged to the view model's onEndTimeSelected.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel

import java.time.LocalTime

internal class PickerEndTimeSelectedHandler(
    private val receiver: SelectionsViewModel
) : (LocalTime) -> Unit {
    override fun invoke(p1: LocalTime) {
        receiver.onEndTimeSelected(p1)
    }
}
