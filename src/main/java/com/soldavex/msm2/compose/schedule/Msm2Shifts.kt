/*
 * Builds the whole Schedule tab from the view model's LiveData. Each list is observed as state;
 * the selected tab decides which list is narrowed by the partner search and drawn; and row
 * gestures call back into the view model. The bottom sheet follows the view model: its sheet state
 * decides visibility, and an effect animates the Material sheet to match. When the user dismisses
 * the sheet, that is sent back as a toggle event. Pull-to-refresh reloads the shifts, and a local
 * dialog shows a lane's history.
 */
package com.soldavex.msm2.compose.schedule

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.msm2.R
import com.soldavex.msm2.UseCaseLaneAssignment
import com.soldavex.msm2.UseCaseShiftSortAndFilter
import com.soldavex.msm2.UseCaseShiftSortAndFilter.ShiftSorts
import com.soldavex.msm2.compose.activity.Msm2ActivityList
import com.soldavex.msm2.compose.hideModalBottomSheet
import com.soldavex.msm2.compose.schedule.row.ShiftRowHidden
import com.soldavex.msm2.compose.showModalBottomSheet
import com.soldavex.msm2.models.LaneAssignment
import com.soldavex.msm2.models.MSM2ViewModel
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.ShiftRowType
import com.soldavex.msm2.uievent.Msm2BottomSheetUiEvent

/**
 * Icons drawn for the sort that is currently active. getValue throws for a sort missing from this
 * map once that sort becomes active, so every ShiftSorts entry needs an icon here.
 */
private val sortIcons = mapOf(
    ShiftSorts.START_TIME_SORT to R.drawable.ic_sort_start_time,
    ShiftSorts.END_TIME_SORT to R.drawable.ic_sort_end_time,
    ShiftSorts.UPCOMING_TIME_SORT to R.drawable.ic_sort_upcoming_time,
    ShiftSorts.PARTNER_NAME_SORT to R.drawable.ic_sort_partner_name
)

/**
 * The Schedule tab's body: the day's tabs (shifts, upcoming, activity, tags, hidden), the chosen
 * tab's sort and partner search, its rows, and the bottom sheet the rows open.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Msm2Shifts(viewModel: MSM2ViewModel, onPartnerClick: (Int, String?) -> Unit, onShiftClick: (Shift) -> Unit) {
    // Every LiveData is collected as Compose state, and a null list becomes empty, so the body
    // below never branches on a missing list.
    val tabs = viewModel.shiftViewTabs.observeAsState().value.orEmpty()
    val selectedTab = viewModel.selectedTab.observeAsState().value
    val allShifts = viewModel.unfilteredShifts.observeAsState().value.orEmpty()
    val sorted = viewModel.sortedAndFilteredShifts.observeAsState().value.orEmpty()
    val upcoming = viewModel.shiftsFilteredForUpcomingBufferTimes.observeAsState().value.orEmpty()
    val tagged = viewModel.shiftsFilteredForTagsView.observeAsState().value.orEmpty()
    val hidden = viewModel.hiddenShifts.observeAsState().value.orEmpty()
    val removed = viewModel.removedShifts.observeAsState().value.orEmpty()
    val laneAssignments = viewModel.laneAssignments.observeAsState().value.orEmpty()
    // Only an explicit true counts; a null value before the first load takes the list path instead
    // of showing the no-shifts message.
    val noShifts = viewModel.noShiftDataFound.observeAsState().value == true
    val shiftsSort = viewModel.shiftsTabSortType.observeAsState().value
    val upcomingSort = viewModel.upcomingTabSortType.observeAsState().value
    val sheet = viewModel.bottomSheetState.observeAsState().value
    val filters = viewModel.tagViewfilters.observeAsState().value
    // Three search fields kept across recompositions. searchBarAndSearchState picks the one the
    // current tab edits, and all three texts feed the partner filter further down.
    val searches = remember { List(3) { mutableStateOf(TextFieldValue()) } }
    // The lane whose history the dialog at the end shows; null means no dialog.
    val lanePlan = remember { mutableStateOf<LaneAssignment?>(null) }
    // A hide request from the sheet itself, such as a swipe or a scrim tap, is reported to the
    // view model as a toggle event; the lambda always returns true, so no state change is ever
    // vetoed.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, confirmValueChange = {
        if (it == ModalBottomSheetValue.Hidden) viewModel.handleBottomSheetEvent(Msm2BottomSheetUiEvent.ToggleActionSheet)
        true
    })
    val sheetVisible = sheet?.isVisible == true
    // Keyed on the boolean, the effect runs only when visibility flips, so re-emitting an equally
    // visible sheet state does not replay the show animation.
    LaunchedEffect(sheetVisible) { if (sheetVisible) showModalBottomSheet(sheetState) else hideModalBottomSheet(sheetState) }
    // The chosen sort is applied again whenever the tab or the day's shifts change, to the lists as they are then
    LaunchedEffect(selectedTab, allShifts) {
        // Keys compare by equality, so a reload that yields an equal shift list does not re-sort;
        // nothing runs until a tab is selected.
        selectedTab?.let {
            viewModel.getShiftsListBasedOnSelectedTabAndSort(
                it,
                viewModel.sortedAndFilteredShifts.value.orEmpty(),
                viewModel.shiftsFilteredForUpcomingBufferTimes.value.orEmpty(),
                viewModel.shiftsFilteredForTagsView.value.orEmpty()
            )
        }
    }
    // Shared by every list: a long press opens the actions sheet for that shift.
    val onLongClick: (Shift) -> Unit = { viewModel.toggleActionSheet(MSM2BottomSheetPickerType.ACTIONS, it) }
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            sheet?.let {
                // Tag and highlight options fall back to empty lists until the filters load; the
                // Text("") fallback gives the sheet a body while its state is null.
                Msm2ShiftsBottomSheet(it, selectedTab, allShifts, filters?.tagOptions.orEmpty(), filters?.highlightOptions.orEmpty(), viewModel::handleBottomSheetEvent)
            } ?: Text("")
        }
    ) {
        Column {
            // The tab row is drawn only when the selected tab is among the listed tabs, because
            // otherwise indexOf returns -1, which is not a valid selected index.
            if (tabs.isNotEmpty() && selectedTab != null && selectedTab in tabs) {
                TabRow(selectedTabIndex = tabs.indexOf(selectedTab)) {
                    tabs.forEach { tab ->
                        Tab(selected = tab == selectedTab, onClick = {
                            viewModel.setTab(tab)
                            viewModel.sendAmplitudeEventForSelectedTab(tab)
                        }, text = { Text(tab.display) })
                    }
                }
            }
            // UPCOMING keeps its own sort, and every other tab reads the Shifts tab's sort, but
            // the sort buttons appear only on these two tabs.
            val sort = if (selectedTab == ShiftRowType.UPCOMING) upcomingSort else shiftsSort
            if (selectedTab == ShiftRowType.SHIFTS || selectedTab == ShiftRowType.UPCOMING) {
                Row {
                    // One button per ShiftSorts entry. On UPCOMING a tap sorts the upcoming list;
                    // on SHIFTS it sorts all the day's shifts.
                    ShiftSorts.entries.forEach { option ->
                        IconButton(onClick = {
                            if (selectedTab == ShiftRowType.UPCOMING) viewModel.applySelectedUpcomingTabSort(option, upcoming, true)
                            else viewModel.applySelectedShiftsTabSort(option, allShifts, true)
                        }) {
                            // The active sort takes its icon from sortIcons and the others from
                            // getSortIcons, which is how the user sees which sort is in use.
                            Icon(
                                painterResource(if (option == sort) sortIcons.getValue(option) else UseCaseShiftSortAndFilter.getSortIcons(option)),
                                contentDescription = option.sortText
                            )
                        }
                    }
                }
            }
            // searchBarAndSearchState reports whether this tab has a search bar and which of the
            // three states it edits; with no selected tab there is no bar.
            val (showSearch, searchState) = selectedTab?.let {
                UseCaseShiftSortAndFilter.searchBarAndSearchState(it, viewModel, searches[0], searches[1], searches[2])
            } ?: Pair(false, null)
            if (showSearch && searchState != null) {
                TextField(value = searchState.value, onValueChange = { searchState.value = it }, modifier = Modifier.fillMaxWidth())
            }
            // refreshing is always passed as false, so the indicator shows only while the user
            // pulls and never stays up while loadShifts(true) runs.
            val refreshState = rememberPullRefreshState(false, { viewModel.loadShifts(true) })
            Box(Modifier.fillMaxSize().pullRefresh(refreshState)) {
                // Order matters: the no-shifts message wins over every tab, and ACTIVITY and
                // HIDDEN get their own lists before the generic branch.
                when {
                    noShifts -> Text(stringResource(R.string.msm2_no_published_shifts), Modifier.padding(PADDINGS.paddingLarge))
                    // The activity list receives all the day's shifts, with no sort or search
                    // applied. Adding to a slot first records the chosen activity and number in
                    // the view model. It then opens ACTIVITY_SELECTION with no shift and that
                    // slot's lane assignment, the mode in which the sheet lists candidate shifts.
                    selectedTab == ShiftRowType.ACTIVITY -> Msm2ActivityList(
                        shifts = allShifts,
                        laneAssignments = laneAssignments,
                        onRemoveShift = viewModel::onRemoveShift,
                        onAddShift = { activity, number ->
                            viewModel.setCurrentSelectedActivity(activity, number)
                            viewModel.toggleActionSheet(MSM2BottomSheetPickerType.ACTIVITY_SELECTION, null, UseCaseLaneAssignment.getLaneAssignment(laneAssignments, activity, number))
                        },
                        onShowLanePlan = { lanePlan.value = viewModel.getCurrentSelectedLaneAssignment(it) },
                        onLongClick = onLongClick,
                        onPartnerDetails = onPartnerClick,
                        onShiftDetails = onShiftClick
                    )
                    // Hidden and removed shifts share one list, and both row buttons call the same
                    // view-model method.
                    selectedTab == ShiftRowType.HIDDEN -> LazyColumn {
                        // The empty message appears only when both lists are empty.
                        if (hidden.isEmpty() && removed.isEmpty()) item { Text(stringResource(R.string.msm2_no_hidden_or_removed_shifts)) }
                        // Keyed by shift id, so ids must be unique across hidden and removed
                        // together, because LazyColumn rejects duplicate keys.
                        items(hidden + removed, key = { it.id }) { shift ->
                            ShiftRowHidden(
                                shift = shift,
                                onPartnerClick = ShiftsPartnerClick(shift, onPartnerClick),
                                onUnHide = viewModel::unHideAndUnRemoveShift,
                                onUnRemove = viewModel::unHideAndUnRemoveShift
                            )
                            Divider()
                        }
                    }
                    selectedTab != null -> {
                        // UPCOMING and TAGS draw their own filtered lists, and every other tab
                        // draws the sorted list; the three search texts then narrow the chosen
                        // list, so typing recomposes and refilters.
                        val rows = UseCaseShiftSortAndFilter.filterShiftsListWithPartnerSearch(
                            selectedTab,
                            when (selectedTab) {
                                ShiftRowType.UPCOMING -> upcoming
                                ShiftRowType.TAGS -> tagged
                                else -> sorted
                            },
                            searches[0].value.text, searches[1].value.text, searches[2].value.text
                        )
                        // On UPCOMING an empty result shows the caught-up message, and the empty
                        // LazyColumn is still added below it.
                        if (selectedTab == ShiftRowType.UPCOMING && rows.isEmpty()) {
                            Text(stringResource(R.string.msm2_upcoming_view_caught_up_text), Modifier.padding(PADDINGS.paddingLarge))
                        }
                        // StandardShiftsListItem builds the row for each index. Its last lambda
                        // turns an optional sheet index into a picker type by position in entries
                        // (0 is ACTIONS, 1 is TAGS) and opens it for the shift looked up by id; a
                        // null index passes a null type.
                        val rowItem = StandardShiftsListItem(
                            rows, MaterialTheme.colors, selectedTab, onPartnerClick, onLongClick, onShiftClick, viewModel
                        ) { shiftId, sheetType ->
                            viewModel.toggleActionSheet(sheetType?.let { MSM2BottomSheetPickerType.entries[it] }, viewModel.getShift(shiftId))
                        }
                        // Items are keyed through CollapsableSectionItemKey, which is given a
                        // lambda that casts an entry to Shift and takes its id, so every row must
                        // be a Shift.
                        LazyColumn {
                            items(
                                count = rows.size,
                                key = CollapsableSectionItemKey({ (it as Shift).id }, rows),
                                contentType = StandardShiftsListContentType(CollapsableSectionNullContentType, rows),
                                itemContent = { index -> rowItem.invoke(this, index) }
                            )
                        }
                    }
                }
                // Drawn last inside the Box, so it sits on top of the list at the top center.
                PullRefreshIndicator(false, refreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }
    // The dialog is placed outside the sheet layout, so it does not depend on the sheet.
    // Dismissing or closing it sets the lane back to null, which removes it.
    lanePlan.value?.let { lane ->
        AlertDialog(
            onDismissRequest = { lanePlan.value = null },
            title = { Text(stringResource(R.string.msm2_lane_planning)) },
            text = {
                Column {
                    // A lane with no history shows an empty dialog body.
                    lane.laneHistory.orEmpty().forEach { Text(it.firstNameLastInitial, style = dlsSubCaption()) }
                }
            },
            confirmButton = { TextButton(onClick = { lanePlan.value = null }) { Text(stringResource(R.string.msm2_close)) } }
        )
    }
}
