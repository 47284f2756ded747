package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetDetailsViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument callable bound to a TimesheetDetailsViewModel; invoking it calls onAddressClicked
 * on that receiver.
 */
private class OnAddressClickedReference(receiver: TimesheetDetailsViewModel) :
    FunctionReferenceImpl(0, receiver, TimesheetDetailsViewModel::class.java, "onAddressClicked", "onAddressClicked()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as TimesheetDetailsViewModel).onAddressClicked()
    }
}
