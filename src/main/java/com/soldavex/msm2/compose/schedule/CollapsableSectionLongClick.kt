package com.soldavex.msm2.compose.schedule

import com.soldavex.msm2.models.Shift

/**
 * Function called when a item is long clicked from the collapsable section.
 *
 * @property onItemLongClick lambda for long clicking item
 * @property shift shift associated with the action
 * @constructor Create collapsable section long click
 */
internal class CollapsableSectionLongClick(
    private val onItemLongClick: (Shift) -> Unit,
    private val shift: Shift
) : () -> Unit {
    /**
     * The shift captured at construction is passed on, not one looked up again when the long click
     * happens.
     */
    override fun invoke() {
        onItemLongClick(shift)
    }
}
