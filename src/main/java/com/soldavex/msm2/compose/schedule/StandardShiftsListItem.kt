package com.soldavex.msm2.compose.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Colors
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.soldavex.core.extensions.hebCombinedClickable
import com.soldavex.msm2.compose.schedule.row.ShiftRowAll
import com.soldavex.msm2.compose.schedule.row.ShiftRowTags
import com.soldavex.msm2.compose.schedule.row.ShiftRowUpcoming
import com.soldavex.msm2.models.MSM2ViewModel
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.ShiftRowType
import com.soldavex.msm2.models.location.StaffGroupState

/**
 * Defines how to display the contents of our list
 *
 * @property items list of shifts
 * @property theme current colors for the application
 * @property shiftRowType used to define which row format to use
 * @property onPartnerClick lambda for clicking partner item
 * @property onLongClick lambda for long click item
 * @property onClick lambda for short click item
 * @property viewModel model of data associated with the view
 * @property onActionSheetToggle lambda called whenever the trailing item is clicked
 * @constructor Create Standard shifts list item
 */
internal class StandardShiftsListItem(
    private val items: List<*>,
    private val theme: Colors,
    private val shiftRowType: ShiftRowType,
    private val onPartnerClick: (Int, String?) -> Unit,
    private val onLongClick: (Shift) -> Unit,
    private val onClick: (Shift) -> Unit,
    private val viewModel: MSM2ViewModel,
    private val onActionSheetToggle: (String, Int?) -> Unit
){

    /**
     * Contains the information necessary for the item loaded into the list
     *
     * @param scope information about the item list
     * @param index index of the shift within items
     */
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The cast assumes every entry in items is a Shift; any other element throws
        // ClassCastException when its row is composed.
        val shift = items[index] as Shift
        // Inactive shifts are shaded with the secondary color so they stand apart from active
        // rows, which use the background color.
        val rowColor = if(shift.isInactive) {
            theme.secondary
        } else {
            theme.background
        }
        // Each row type picks its own row composable, but all of them share the same click,
        // long-click and background handling.
        when(shiftRowType) {
            ShiftRowType.SHIFTS -> {
                ShiftRowAll(
                    shift = shift,
                    onPartnerClick = ShiftsPartnerClick(shift = shift, onPartnerClick = onPartnerClick),
                    modifier = Modifier
                        .hebCombinedClickable(
                            onClick = ShiftsClick(onShiftClick = onClick, shift = shift),
                            onLongClick = ShiftsLongClick(lambda = onLongClick, shift = shift)
                        )
                        .background(color = rowColor))
            }
            ShiftRowType.UPCOMING -> {
                // A null staff group state counts as single-group, since only an explicit true
                // selects the multi-group row.
                if(viewModel.selectedStaffGroups.value?.isMultiStaffGroup == true) {
                    // With several staff groups selected, the location tap does nothing, so the
                    // row cannot switch location from a mixed list.
                    ShiftRowUpcoming(
                        shift = shift,
                        onPartnerClick = UpcomingMultiPartnerClick(shift = shift, onPartnerClick = onPartnerClick),
                        onShiftActionClick = UpcomingNoOpClick,
                        modifier = Modifier
                            .hebCombinedClickable(
                                onClick = UpcomingMultiClick(onItemClick = onClick, shift = shift),
                                onLongClick = UpcomingMultiLongClick(onClick = onLongClick, shift = shift)
                            )
                            .background(color = rowColor)
                    )
                } else {
                    // With a single staff group, a location tap goes to the view model for this
                    // shift.
                    ShiftRowUpcoming(
                        shift = shift,
                        onPartnerClick = UpcomingPartnerClick(shift = shift, onPartnerClick = onPartnerClick),
                        onShiftActionClick = UpcomingViewModelClick(viewModel = viewModel, shift = shift),
                        modifier = Modifier
                            .hebCombinedClickable(
                                onClick = UpcomingClick(onItemClick = onClick, shift = shift),
                                onLongClick = UpcomingLongClick(onClick = onLongClick, shift = shift)
                            )
                            .background(color = rowColor))
                }

            }
            // The trailing icon toggles the action sheet while a trailing item opens it, and both
            // are keyed by this shift.
            ShiftRowType.TAGS -> {
                ShiftRowTags(
                    shift = shift,
                    onPartnerClick = TagsPartnerClick(shift = shift, onPartnerClick = onPartnerClick),
                    onTagClick = TagsActionSheetToggle(onToggle = onActionSheetToggle, shift = shift),
                    onHighlightClick = TagsActionSheetOpen(onToggle = onActionSheetToggle, shift = shift),
                    modifier = Modifier
                        .hebCombinedClickable(
                            onClick = TagsClick(onClick = onClick, shift = shift),
                            onLongClick = TagsLongClick(onLongClick = onLongClick, shift = shift)
                        )
                        .background(color = rowColor)
                )
            }
            else -> {
            }
        }
        // The divider is drawn for every row type, including types that draw no row at all.
        Divider(modifier = Modifier.padding(vertical = 4.dp, horizontal = 0.dp))
    }
}
