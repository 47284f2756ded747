/*
 * Function object that forwards a no-argument call to the view model's onNextSelected.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel

internal class PickerNextSelectedHandler(
    private val receiver: SelectionsViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onNextSelected()
    }
}
