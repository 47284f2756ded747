package com.soldavex.msm2.compose.schedule

import com.soldavex.msm2.models.Shift

/**
 * Function called when a item is clicked from the collapsable section.
 *
 * @property onItemClick lambda for clicking item
 * @property shift shift associated with the action
 * @constructor Create collapsable section click
 */
internal class CollapsableSectionClick(private val onItemClick: (Shift) -> Unit, private val shift: Shift) : () -> Unit {
    /**
     * The captured shift is handed on unchanged, and the wrapper adds no filtering of its own.
     */
    override fun invoke() {
        onItemClick(shift)
    }
}
