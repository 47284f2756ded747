/*
 * Adapts a MobileClockInViewModel into a one-argument function object; each invoke passes its
 * Boolean straight to onDismissClockInBottomSheet.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import com.soldavex.myschedule3.models.timesheetsviewmodel.MobileClockInViewModel
import kotlin.jvm.functions.Function1

private class OnDismissClockInBottomSheetReference(private val receiver: MobileClockInViewModel) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        receiver.onDismissClockInBottomSheet(p1)
    }
}
