/*
 * Function object that forwards a picked start time unchanged to the view model's
 * onStartTimeSelected.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel

import java.time.LocalTime

internal class PickerStartTimeSelectedHandler(
    private val receiver: SelectionsViewModel
) : (LocalTime) -> Unit {
    override fun invoke(p1: LocalTime) {
        receiver.onStartTimeSelected(p1)
    }
}
