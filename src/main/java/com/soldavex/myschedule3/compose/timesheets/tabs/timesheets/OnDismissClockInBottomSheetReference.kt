package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import com.soldavex.myschedule3.models.timesheetsviewmodel.MobileClockInViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * One-argument callable bound to a MobileClockInViewModel; the Boolean goes unchanged to
 * onDismissClockInBottomSheet.
 */
private class OnDismissClockInBottomSheetReference(receiver: MobileClockInViewModel) :
    FunctionReferenceImpl(1, receiver, MobileClockInViewModel::class.java, "onDismissClockInBottomSheet", "onDismissClockInBottomSheet(Z)V", 0),
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        (this.receiver as MobileClockInViewModel).onDismissClockInBottomSheet(p1)
    }
}
