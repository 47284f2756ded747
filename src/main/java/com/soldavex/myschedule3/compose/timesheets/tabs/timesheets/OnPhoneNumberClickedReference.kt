package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetDetailsViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument callable bound to a TimesheetDetailsViewModel; invoking it calls
 * onPhoneNumberClicked on that receiver.
 */
private class OnPhoneNumberClickedReference(receiver: TimesheetDetailsViewModel) :
    FunctionReferenceImpl(0, receiver, TimesheetDetailsViewModel::class.java, "onPhoneNumberClicked", "onPhoneNumberClicked()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as TimesheetDetailsViewModel).onPhoneNumberClicked()
    }
}
