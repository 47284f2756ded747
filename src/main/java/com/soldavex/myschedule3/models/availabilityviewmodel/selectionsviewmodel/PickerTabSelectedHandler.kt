/*
 * Function object that forwards the tab index unchanged to the view model's onTabSelected.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel

internal class PickerTabSelectedHandler(
    private val receiver: SelectionsViewModel
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        receiver.onTabSelected(p1)
    }
}
