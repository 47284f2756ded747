/*
 * Wraps a TimesheetDetailsViewModel as a no-argument function object whose invoke forwards to its
 * onAddressClicked method.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetDetailsViewModel
import kotlin.jvm.functions.Function0

private class OnAddressClickedReference(private val receiver: TimesheetDetailsViewModel) :
    Function0<Unit> {
    override fun invoke() {
        receiver.onAddressClicked()
    }
}
