/*
 * Small function objects that bind one shift to a callback, so a row can take a plain () -> Unit
 * while the shift is held as a field.
 */
package com.soldavex.msm2.compose.schedule

import com.soldavex.msm2.models.Shift

/**
 * Click handlers of the SHIFTS tab row; each hands the row's shift to the list's callback.
 */
internal class ShiftsClick(private val onShiftClick: (Shift) -> Unit, private val shift: Shift) : () -> Unit {
    override fun invoke() = onShiftClick(shift)
}

/**
 * The same as ShiftsClick, used for long presses.
 */
internal class ShiftsLongClick(private val lambda: (Shift) -> Unit, private val shift: Shift) : () -> Unit {
    override fun invoke() = lambda(shift)
}

/**
 * A shift with no employee id ignores the tap, so the callback always receives a non-null id.
 */
internal class ShiftsPartnerClick(private val shift: Shift, private val onPartnerClick: (Int, String?) -> Unit) : () -> Unit {
    override fun invoke() {
        shift.employeeId?.let { onPartnerClick(it, shift.profileImageUrl) }
    }
}
