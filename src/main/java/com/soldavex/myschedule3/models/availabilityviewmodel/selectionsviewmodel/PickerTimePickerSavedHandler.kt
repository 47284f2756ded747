/*
 * Function object that passes its Boolean argument unchanged to the view model's
 * onTimePickerSaved.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel

internal class PickerTimePickerSavedHandler(
    private val receiver: SelectionsViewModel
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.onTimePickerSaved(p1)
    }
}
