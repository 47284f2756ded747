/*
 * Each handler captures one Shift and implements () -> Unit, so a row can receive a ready-made
 * click action; the Multi classes behave exactly like their single-group twins and differ only in
 * which row uses them.
 */
package com.soldavex.msm2.compose.schedule

import com.soldavex.msm2.models.ActionId
import com.soldavex.msm2.models.MSM2ViewModel
import com.soldavex.msm2.models.Shift

/**
 * Click handlers of the UPCOMING tab row, for one staff group and for several ("Multi").
 */
internal class UpcomingClick(private val onItemClick: (Shift) -> Unit, private val shift: Shift) : () -> Unit {
    override fun invoke() = onItemClick(shift)
}

internal class UpcomingMultiClick(private val onItemClick: (Shift) -> Unit, private val shift: Shift) : () -> Unit {
    override fun invoke() = onItemClick(shift)
}

internal class UpcomingLongClick(private val onClick: (Shift) -> Unit, private val shift: Shift) : () -> Unit {
    override fun invoke() = onClick(shift)
}

internal class UpcomingMultiLongClick(private val onClick: (Shift) -> Unit, private val shift: Shift) : () -> Unit {
    override fun invoke() = onClick(shift)
}

internal class UpcomingPartnerClick(private val shift: Shift, private val onPartnerClick: (Int, String?) -> Unit) : () -> Unit {
    override fun invoke() {
        // Nothing is sent when the shift has no employeeId; otherwise the id goes with the profile
        // image URL, which may be null.
        shift.employeeId?.let { onPartnerClick(it, shift.profileImageUrl) }
    }
}

internal class UpcomingMultiPartnerClick(private val shift: Shift, private val onPartnerClick: (Int, String?) -> Unit) : () -> Unit {
    override fun invoke() {
        shift.employeeId?.let { onPartnerClick(it, shift.profileImageUrl) }
    }
}

/**
 * The row's action button moves the partner on to the shift's next segment (the action its label
 * names: start shift, start break, end lunch, ...).
 */
internal class UpcomingViewModelClick(private val viewModel: MSM2ViewModel, private val shift: Shift) : () -> Unit {
    /**
     * Only the shift and the fixed PROGRESS_SHIFT id reach the view model; the label's specific
     * action is not part of the call.
     */
    override fun invoke() = viewModel.updateShift(shift, ActionId.PROGRESS_SHIFT)
}

/**
 * With several staff groups selected the action button does nothing.
 */
internal object UpcomingNoOpClick : () -> Unit {
    /**
     * As an object it is one shared instance, so every row in that mode gets the same handler.
     */
    override fun invoke() {}
}
