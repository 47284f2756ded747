/*
 * Draws one entry of a lazy punch-card list: the class is the item-content function the list calls
 * per index, and it casts the item there to PunchCardData and draws a PunchCard from it. Every
 * card is shown as a new punch, and each action on a card goes to the AddPunchViewModel along with
 * the card index the callback receives.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.soldavex.myschedule3.models.common.PunchCardData
import com.soldavex.myschedule3.models.data.LocalConfigurationItem
import com.soldavex.myschedule3.models.timesheetsviewmodel.AddPunchViewModel

internal class AddPunchCardsItemContent(
    private val items: List<Any?>,
    private val punchCardsData: List<Any?>,
    private val viewModel: AddPunchViewModel,
    private val punchTypes: List<LocalConfigurationItem>
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val punchIndex = index
        // Throws ClassCastException if the item at this index is not a PunchCardData.
        val punch = items[punchIndex] as PunchCardData
        // Every card built here uses the NEW_PUNCH flow.
        val entryType = PunchTypeFlow.NEW_PUNCH
        // The card count is taken from punchCardsData, not items, so it is that list's size even
        // if the two lists differ in length.
        val plannedPunchCount = punchCardsData.size
        // Each callback is remembered against viewModel, so PunchCard gets the same lambda
        // instances across recompositions until the view model changes.
        val onLocationEntryClicked = remember(viewModel) { viewModel::onLocationEntryClicked }
        val onDepartmentEntryClicked = remember(viewModel) { viewModel::onDepartmentEntryClicked }
        val onPunchTypeSelected = remember(viewModel) {
            { punchType: LocalConfigurationItem, cardIndex: Int -> viewModel.onPunchTypeSelected(punchType, cardIndex) }
        }
        val onDateFieldClicked = remember(viewModel) { { cardIndex: Int -> viewModel.onDateFieldClicked(cardIndex) } }
        val onSelectHoursClicked = remember(viewModel) { { cardIndex: Int -> viewModel.onSelectHoursClicked(cardIndex) } }
        val onRemoveClicked = remember(viewModel) { { cardIndex: Int -> viewModel.removePunchCardAt(cardIndex) } }
        val onCommentsChanged = remember(viewModel) {
            { comment: String, cardIndex: Int -> viewModel.onCommentsChanged(comment, cardIndex) }
        }

        PunchCard(
            punchType = entryType,
            punchCardData = punch,
            punchTypes = punchTypes,
            onPunchTypeSelected = onPunchTypeSelected,
            cardCount = plannedPunchCount,
            onDateClicked = onDateFieldClicked,
            onSelectTimeRowClicked = onSelectHoursClicked,
            removePunchCardAtIndex = onRemoveClicked,
            onLocationEntryClicked = onLocationEntryClicked,
            selectedLocation = punch.selectedStore,
            onDepartmentEntryClicked = onDepartmentEntryClicked,
            selectedDepartment = punch.selectedDept,
            comments = punch.comments,
            onCommentsChanged = onCommentsChanged
        )
    }
}
