/*
 * Function object that forwards a no-argument call to the view model's onTimePickerCancelled.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel

internal class PickerTimePickerCancelledHandler(
    private val receiver: SelectionsViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onTimePickerCancelled()
    }
}
