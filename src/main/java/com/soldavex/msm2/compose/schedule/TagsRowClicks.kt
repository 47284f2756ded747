/*
 * Each class binds one Shift to a callback and is itself a () -> Unit, so a row can be handed a
 * no-argument click handler that passes its own shift, employee or sheet choice up to the caller.
 */
package com.soldavex.msm2.compose.schedule

import com.soldavex.msm2.models.Shift

/**
 * Click handlers of the TAGS tab row. The two sheet handlers send the shift id and the
 * [MSM2BottomSheetPickerType] ordinal of the sheet to open.
 */
internal class TagsClick(private val onClick: (Shift) -> Unit, private val shift: Shift) : () -> Unit {
    override fun invoke() = onClick(shift)
}

internal class TagsLongClick(private val onLongClick: (Shift) -> Unit, private val shift: Shift) : () -> Unit {
    override fun invoke() = onLongClick(shift)
}

internal class TagsPartnerClick(private val shift: Shift, private val onPartnerClick: (Int, String?) -> Unit) : () -> Unit {
    override fun invoke() {
        // A shift with no employeeId produces no callback at all.
        shift.employeeId?.let { onPartnerClick(it, shift.profileImageUrl) }
    }
}

/** Opens the tag picker for the row's shift. */
internal class TagsActionSheetToggle(private val onToggle: (String, Int?) -> Unit, private val shift: Shift) : () -> Unit {
    /**
     * The value sent is the enum's ordinal, so reordering the picker enum's constants changes what
     * the receiver gets.
     */
    override fun invoke() = onToggle(shift.id, MSM2BottomSheetPickerType.TAGS.ordinal)
}

/** Opens the highlight picker for the row's shift. */
internal class TagsActionSheetOpen(private val onToggle: (String, Int?) -> Unit, private val shift: Shift) : () -> Unit {
    override fun invoke() = onToggle(shift.id, MSM2BottomSheetPickerType.HIGHLIGHTS.ordinal)
}
