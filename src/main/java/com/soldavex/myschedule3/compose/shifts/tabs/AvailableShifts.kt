/*
 * Shows the available-shifts tab: the entry point turns the view model's LiveData and flows into
 * Compose state and hands them to a stateless view together with callbacks into the view model.
 * The view picks exactly one outcome in a fixed order: a loading animation, an error dialog,
 * nothing, a scrollable empty state, or the main content. The main content is a search bar above
 * either the week-grouped shift list or a flat list of search results, plus a scheduled-hours
 * bottom sheet. The search bar writes the shared focus state, and the entry point watches it to
 * report searches.
 */
package com.soldavex.myschedule3.compose.shifts.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.DlsSearchBar
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsFootnote
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.GroupedLazyColumn
import com.soldavex.myschedule3.compose.common.ScheduledAndActualHours
import com.soldavex.myschedule3.compose.common.ScheduledHoursBottomSheet
import com.soldavex.myschedule3.compose.shifts.tabs.availableshifts.Ms3AvailableShiftDayRow
import com.soldavex.myschedule3.compose.shifts.tabs.availableshifts.Ms3AvailableShiftsDayTitle
import com.soldavex.myschedule3.models.data.ScheduledHoursData
import com.soldavex.myschedule3.models.data.employeeschedule.AvailableShiftItem
import com.soldavex.myschedule3.models.data.employeeschedule.AvailableShiftsListRow
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.shiftsviewmodel.AvailableShiftsViewModel

/**
 * Collects every input once per composition and passes plain values down, so the view below never
 * touches the view model. The loading LiveData starts at false, so the first frame is not treated
 * as loading before LiveData emits. Focus and bottom-sheet visibility are kept here with remember
 * rather than in the view model, so they reset whenever this composable leaves the composition.
 */
@Composable
fun AvailableShiftsTopTabViewEntryPoint(viewModel: AvailableShiftsViewModel) {
    val isLoading by viewModel.isLoading.observeAsState(initial = false)
    val errorDialog by viewModel.errorDialog.collectAsState()
    val availableShifts by viewModel.availableShifts.collectAsState()
    val scrollToPosition by viewModel.scrollToPosition.collectAsState()
    val searchText by viewModel.searchText.collectAsState()
    val searchContextAvailableShifts by viewModel.searchContextAvailableShifts.collectAsState()
    val scheduledHoursData by viewModel.sharedViewModel.scheduledHoursData.collectAsState()
    val isSearchBarFocused = remember { mutableStateOf(false) }
    val isScheduledHoursDetailsVisible = remember { mutableStateOf(false) }
    val shouldShowHomeStore by viewModel.getShouldShowHomeStore().collectAsState()
    val ms3FeatureFlags by viewModel.sharedViewModel.ms3FeatureFlags.collectAsState()
    // The filter state's .value is read directly, but it still comes from collectAsState, so a
    // change in the selected-filter count still recomposes this screen.
    val totalFiltersSelected = viewModel.sharedViewModel.availableShiftsFilterState.collectAsState().value.totalFiltersSelected
    
    // The effect restarts each time the focus value changes but acts only on the change to true.
    // For example, false to true sends one search event, and true to false restarts the effect and
    // does nothing. Each time the bar regains focus, one more event is sent.
    LaunchedEffect(isSearchBarFocused.value) {
        if (isSearchBarFocused.value) {
            viewModel.sendAvailableShiftsSearchApplied()
        }
    }
    // The refresh indicator follows isLoading, and a pull asks the view model to fetch again with
    // true.
    val pullRefreshState = rememberPullRefreshState(isLoading, { viewModel.getAvailableShifts(true) })

    AvailableShiftsTopTabView(
        isLoading = isLoading,
        errorDialog = errorDialog,
        availableShifts = availableShifts,
        pullRefreshState = pullRefreshState,
        searchText = searchText,
        onSearchTextChanged = { viewModel.onSearchTextChanged(it) },
        searchResults = searchContextAvailableShifts,
        scrollToPosition = scrollToPosition ?: 0,
        navigateToAvailableShiftDetails = { shift -> viewModel.navigateToAvailableShiftDetails(shift) },
        isSearchBarFocused = isSearchBarFocused,
        scheduledHoursData = scheduledHoursData,
        isScheduledHoursDetailsVisible = isScheduledHoursDetailsVisible.value,
        setScheduledHoursDetailsVisible = { isScheduledHoursDetailsVisible.value = it },
        shouldShowHomeStore = shouldShowHomeStore,
        filtersEnabled = ms3FeatureFlags?.availableShiftsFilters == true,
        onFilterClick = { viewModel.navigateToAvailableShiftsFilter() },
        totalFiltersSelected = totalFiltersSelected,
        onToggleHomeStoreOnly = viewModel::toggleAvailableShiftInHomeStore,
    )
}

/**
 * This represents the version of the available shifts screen
 * that will be encapsulated in the top tab ui: Shifts Screen U.I
 * @param isLoading Whether the screen is waiting for it's data to return
 * @param errorDialog If the screen contains an error.
 * @param availableShifts A map of weeks to their corresponding shifts.
 * @param pullRefreshState State responsible for holding the state for 'pull to refresh'.
 * @param searchText The current state of the search bar.
 * @param onSearchTextChanged The callback triggered when the user types or revises the contents of the search bar.
 * @param searchResults The filtered list of shifts that match the user's search query, null if the search bar is unused.
 * @param scrollToPosition The index that the lazy column will scroll to in order to show on the user's screen.
 * @param navigateToAvailableShiftDetails The call back to navigate to the associated shift details when an
 * available shift is tapped.
 * @param isSearchBarFocused A state indicating what the state of the search bar is.
 * @param scheduledHoursData The object containing relevant information about the details of the hours the employee
 * is scheduled for within the current week.
 * @param isScheduledHoursDetailsVisible If true, the details of the scheduled hours are visible to the user, else not.
 * @param setScheduledHoursDetailsVisible Sets the visibility of the details of the scheduled hours for the current week.
 * @param shouldShowHomeStore Whether the user should see their home store.
 * @param filtersEnabled Whether available shift filters are enabled.
 * @param onFilterClick Callback for when the filter button is clicked.
 * @param totalFiltersSelected Count of selected filters.
 */
@Composable
fun AvailableShiftsTopTabView(
    isLoading: Boolean,
    errorDialog: HebDialogInformation,
    availableShifts: Map<String, List<AvailableShiftsListRow>>?,
    pullRefreshState: PullRefreshState,
    searchText: String,
    onSearchTextChanged: (String) -> Unit,
    searchResults: List<AvailableShiftsListRow>?,
    scrollToPosition: Int,
    navigateToAvailableShiftDetails: (AvailableShiftItem) -> Unit,
    isSearchBarFocused: MutableState<Boolean>,
    scheduledHoursData: ScheduledHoursData?,
    isScheduledHoursDetailsVisible: Boolean,
    setScheduledHoursDetailsVisible: (Boolean) -> Unit,
    shouldShowHomeStore: Boolean,
    filtersEnabled: Boolean,
    onFilterClick: () -> Unit,
    totalFiltersSelected: Int,
    onToggleHomeStoreOnly: (Boolean) -> Unit,
) {
    // The checks run in priority order: loading beats an error, and an error beats missing data.
    // Each early return also skips the search bar and the bottom sheet.
    if (isLoading) {
        LoadingAnimation()
        return
    }

    if (errorDialog !is HebDialogInformation.NONE) {
        ErrorDialog(errorDialog)
        return
    }

    // A null map means no data has arrived yet, so the screen draws nothing at all rather than an
    // empty state.
    if (availableShifts == null)
        return

    // Empty state should show explicitly when there are no available shifts for the current week
    if (availableShifts.isEmpty()) {
        // An empty map has no weeks, so no search bar or hours summary is drawn. verticalScroll
        // gives this short content a scrollable container, so a downward drag sends the
        // nested-scroll events that the pullRefresh modifier listens to, and refresh still works
        // on an empty screen.
        Box(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart,
        ) {
            // The empty state if there are no shifts for this week
            AvailableShiftsEmptyState(totalFiltersSelected)
        }

        return
    }

    // The pullRefresh modifier on this outer Box receives nested scroll from whichever list is
    // shown inside, so both the grouped list and the search-results list can be pulled to refresh.
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState).fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            Spacer(modifier = Modifier.height(16.dp))

            AvailableShiftsSearchBar(
                filtersEnabled = filtersEnabled,
                searchText = searchText,
                onSearchTextChanged = onSearchTextChanged,
                isSearchBarFocused = isSearchBarFocused,
                onFilterClick = onFilterClick,
                shouldShowHomeStore = shouldShowHomeStore,
                onToggleHomeStoreOnly = onToggleHomeStoreOnly,
                totalFiltersSelected = totalFiltersSelected,
            )

            // A null searchResults means no search context is active, so the full week map is
            // shown. A non-null list, even an empty one, means a search is in effect.
            if (searchResults == null) {
                // Search context is completely empty for this week
                if (availableShifts.values.flatten().isEmpty()) {
                    // This branch covers weeks that exist but hold no rows. For example, {"week
                    // 1": []} flattens to an empty list, so the empty message appears under the
                    // search bar instead of a list.
                    Box (
                        modifier = Modifier
                            .pullRefresh(pullRefreshState)
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        AvailableShiftsEmptyState(totalFiltersSelected)
                    }
                } else {
                    // The week map supplies the sections. The header lambda receives each
                    // section's index, and that index is also used to look up the weekly scheduled
                    // hours. When scheduledHoursData is null, the headers draw nothing.
                    GroupedLazyColumn(
                        modifier = Modifier.pullRefresh(pullRefreshState),
                        sections = availableShifts,
                        scrollPosition = scrollToPosition,
                        sectionHeaderLayout = { index ->
                            if (scheduledHoursData != null) {
                                // The first week shows the scheduled and actual hours summary
                                if (index == 0) {
                                    // Only the first week gets the summary card. Tapping it sets
                                    // the visibility flag that opens the bottom sheet drawn at the
                                    // end of this Box.
                                    ScheduledAndActualHours(
                                        scheduledHoursData = scheduledHoursData,
                                        onClick = { setScheduledHoursDetailsVisible(true) }
                                    )
                                    Spacer(Modifier.height(16.dp))
                                } else {
                                    // Later weeks show a text line built from the label and the
                                    // hours entry at the same index. For example, section 2 reads
                                    // scheduledToWorkPerWeek[2], so that list needs an entry for
                                    // every week index drawn here, or the lookup throws.
                                    Text(
                                        text = stringResource(R.string.youre_scheduled_to_work) + " " + scheduledHoursData.scheduledToWorkPerWeek[index],
                                        style = dlsBody(),
                                    )
                                    Spacer(Modifier.height(16.dp))
                                }
                            }
                        },
                        emptySectionLayout = {},
                        itemLayout = {
                            when (it) {
                                is AvailableShiftsListRow.DayHeader -> Ms3AvailableShiftsDayTitle(it)
                                is AvailableShiftsListRow.Shift -> {
                                    // The abbreviated day is looked up from the row's day and
                                    // turned into display text before the row is built.
                                    val dayOfWeek = hebStringResource(Day.getAbbreviatedDay(it.day))
                                        Ms3AvailableShiftDayRow(
                                            day = dayOfWeek,
                                            date = it.date,
                                            shift = it.shift,
                                            onAvailableShiftClick = navigateToAvailableShiftDetails
                                        )
                                        // The 24dp gap follows only shift rows, not day headers,
                                        // so a header sits directly above its first shift.
                                        Spacer(modifier = Modifier.height(24.dp))
                                }
                            }
                        }
                    )
                }
            } else {
                // An empty, non-null result list means a search is active but nothing matched.
                // This is a different message from the week-level empty state.
                if (searchResults.isEmpty()) {
                    Text(
                        text = stringResource(R.string.there_are_no_available_shifts_matching_your_current_search),
                        style = dlsBody(),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                } else {
                    // Search results are shown flat, with no week sections and no hours summary.
                    // Day headers and shift rows use the same components and spacing as the
                    // grouped list, so a tapped result goes to the same details callback.
                    LazyColumn(Modifier.padding(16.dp)) {
                        items(searchResults) { row ->
                            when (row) {
                                is AvailableShiftsListRow.DayHeader -> Ms3AvailableShiftsDayTitle(row)
                                is AvailableShiftsListRow.Shift -> {
                                    Ms3AvailableShiftDayRow(
                                        day = hebStringResource(Day.getAbbreviatedDay(row.day)),
                                        date = row.date,
                                        shift = row.shift,
                                        onAvailableShiftClick = navigateToAvailableShiftDetails
                                    )
                                    Spacer(modifier = Modifier.height(24.dp))
                                }
                            }
                        }
                    }
                }
            }
        }

        // The sheet is composed whenever hours data exists, and its show flag controls whether it
        // is visible. It always uses index 0, the current week. Because it sits only in the
        // main-content branch, it is never available from the loading, error, or empty-map
        // screens.
        if (scheduledHoursData != null) {
            ScheduledHoursBottomSheet(
                show = isScheduledHoursDetailsVisible,
                onDismissRequest = setScheduledHoursDetailsVisible,
                dateRange = scheduledHoursData.formattedDateRange,
                actualHours = scheduledHoursData.actualDuration,
                scheduledHours = scheduledHoursData.scheduledToWorkPerWeek[0],
                entitlementHours = scheduledHoursData.entitlementDuration,
                extraHours = scheduledHoursData.extraHours,
                overtime = scheduledHoursData.overtimeData,
                endOfWeekTotal = scheduledHoursData.hoursByEndOfWeek,
            )
        }
    }
}

/**
 * Draws one of two layouts. With filters enabled, it draws a search bar and a filter button with a
 * count badge. Otherwise, it draws a full-width search bar and a home-store-only switch below it.
 * The switch callback is used only in the second layout, and the filter callback and count only in
 * the first. Both layouts report focus changes into the shared MutableState that the entry point
 * watches.
 */
@Composable
fun AvailableShiftsSearchBar(
    filtersEnabled: Boolean,
    searchText: String,
    onSearchTextChanged: (String) -> Unit,
    isSearchBarFocused: MutableState<Boolean>,
    onFilterClick: () -> Unit,
    shouldShowHomeStore: Boolean,
    onToggleHomeStoreOnly: (Boolean) -> Unit,
    totalFiltersSelected: Int,
) {
    if (filtersEnabled) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PADDINGS.paddingLarge, vertical = PADDINGS.paddingSmall),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // weight(1f) is applied through rootModifier, so the bar takes the row width left
            // after the fixed-size filter button.
            DlsSearchBar(
                modifier = Modifier.fillMaxWidth(),
                text = searchText,
                onTextChange = onSearchTextChanged,
                onFocusChange = { isSearchBarFocused.value = it },
                placeholder = stringResource(R.string.search_by_day_task_name_etc),
                rootModifier = Modifier.weight(1f)
            )
            // This Box stacks the badge over the filter button so the badge can be placed at its
            // bottom-end corner.
            Box(contentAlignment = Alignment.TopStart) {
                IconButton(
                    onClick = onFilterClick,
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_filter_variant),
                            contentDescription = stringResource(R.string.filter),
                            modifier = Modifier.size(24.dp)
                        )
                    },
                )

                // Badge with the number of selected filters
                if (totalFiltersSelected > 0) {
                    // The badge appears only for a positive count, for example 3 selected filters
                    // shows "3". It is a fixed 16dp circle, using the light-mode primary color
                    // with dark-mode ink text.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .clip(CircleShape)
                            .size(16.dp)
                            .background(DlsColorV2.PrimaryBase.toLightMode()),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = totalFiltersSelected.toString(),
                            textAlign = TextAlign.Center,
                            style = dlsFootnote().copy(color = DlsColorV2.InkOne.toDarkMode()),
                        )
                    }
                }
            }
        }
    } else {
        // Without filters, the bar spans the full width with the same paddings the filter row
        // uses.
        DlsSearchBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PADDINGS.paddingLarge, vertical = PADDINGS.paddingSmall),
            text = searchText,
            onTextChange = onSearchTextChanged,
            onFocusChange = { isSearchBarFocused.value = it },
            placeholder = stringResource(id = R.string.search_by_day_task_name_etc)
        )

        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The switch is controlled: its checked state comes only from shouldShowHomeStore. A
            // tap calls the view model, and the switch moves only once that flow emits the new
            // value back through the entry point.
            Switch(
                checked = shouldShowHomeStore,
                onCheckedChange = onToggleHomeStoreOnly,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = DlsColorV2.PrimaryBase.toComposeColor()
                )
            )

            Spacer(Modifier.width(8.dp))

            Text(
                text = stringResource(R.string.only_show_my_home_store),
                style = dlsCaption(),
            )
        }
    }
}

/**
 * Picks the message by whether any filter is active. For example, a count of 2 shows the "matching
 * your current filters" text, and 0 shows the plain no-shifts text.
 */
@Composable
fun AvailableShiftsEmptyState(totalFiltersSelected: Int) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Text(
            text = stringResource(
                if (totalFiltersSelected > 0) {
                    R.string.there_are_no_available_shifts_for_this_week_matching_your_current_filters
                } else {
                    R.string.there_are_no_available_shifts_for_this_week
                }
            ),
            style = dlsBody(),
            modifier = Modifier.padding(16.dp)
        )
    }
}

/**
 * Renders one week with no rows, so the view takes the branch where the flattened map is empty.
 * The result is the search bar with a filter icon and no badge, since the count is 0, above the
 * plain empty message. The hours data is never drawn, because no list is shown and the sheet is
 * not visible.
 */
@Preview(showSystemUi = true)
@Composable
fun AvailableShiftsTopTabViewPreview() {
    val mockKey = "week 1"
    val availableShiftsListRow = listOf<AvailableShiftsListRow>()
    val mockData = mutableMapOf(mockKey to availableShiftsListRow)
    // The refresh state is never loading and its refresh action does nothing, which is enough for
    // a static preview.
    val state = rememberPullRefreshState(false, { })
    val isSearchBarFocused = remember { mutableStateOf(false) }
    val scheduledHoursData = ScheduledHoursData(
        formattedDateRange = "Aug 7 \u2013 Aug 13",
        currentWeekHasExceptions = false,
        actualDuration = "20 hr",
        lastUpdatedTime = "",
        entitlementDuration = "40 hr",
        hoursByEndOfWeek = "Aug 9 2:00 PM",
        lastWeekActual = "",
        lastWeekHasExceptions = false,
        extraHours = "30 hr",
        overtimeData = null,
        scheduledToWorkPerWeek = listOf("25h")
    )

    // NONE is the value that lets the view get past the error check to its content.
    val hebError = HebDialogInformation.NONE

    AvailableShiftsTopTabView(
        isLoading = false,
        errorDialog = hebError,
        availableShifts = mockData,
        pullRefreshState = state,
        searchText = "",
        onSearchTextChanged = {},
        searchResults = null,
        scrollToPosition = 0,
        navigateToAvailableShiftDetails = {},
        isSearchBarFocused = isSearchBarFocused,
        scheduledHoursData = scheduledHoursData,
        isScheduledHoursDetailsVisible = false,
        setScheduledHoursDetailsVisible = {},
        shouldShowHomeStore = false,
        filtersEnabled = true,
        onFilterClick = {},
        totalFiltersSelected = 0,
        onToggleHomeStoreOnly = {},
    )
}
