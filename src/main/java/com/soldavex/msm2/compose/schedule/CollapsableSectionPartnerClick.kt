package com.soldavex.msm2.compose.schedule

import com.soldavex.msm2.models.Shift

/**
 * Function called when a partner is clicked from the collapsable section.
 *
 * @property shift shift associated with the action
 * @property onPartnerClick lambda for clicking partner item
 * @constructor Create collapsable section partner click
 */
internal class CollapsableSectionPartnerClick(
    private val shift: Shift,
    private val onPartnerClick: (Int, String?) -> Unit
) : () -> Unit {
    /**
     * A shift with no employee id ignores the tap, so the callback always receives a non-null id.
     */
    override fun invoke() {
        shift.employeeId?.let {
            onPartnerClick(it, shift.profileImageUrl)
        }
    }
}
