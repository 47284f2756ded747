/*
 * Renders the shifts screen as a row of top tabs above the content of the selected tab. The
 * selected index and app settings are read from the shared view model, and tab clicks write the
 * index back to it, so the screen recomposes from that state. The launched effect loads data when
 * the tab or settings change. During composition, one-shot refresh flags on the shared view model
 * trigger reloads and are cleared right after use.
 */
package com.soldavex.myschedule3.compose.shifts

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.myschedule3.compose.common.TopTabs
import com.soldavex.myschedule3.compose.shifts.tabs.AvailableShiftsTopTabViewEntryPoint
import com.soldavex.myschedule3.compose.shifts.tabs.myshifts.MyShifts
import com.soldavex.myschedule3.models.data.tabs.AvailableShiftsNavigationSource
import com.soldavex.myschedule3.models.data.tabs.ShiftsTopTab
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.shiftsviewmodel.AvailableShiftsViewModel
import com.soldavex.myschedule3.models.shiftsviewmodel.ShiftsViewModel
import com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel.ShiftsRequestsViewModel
import unnamed.Requests

@Composable
fun Ms3Shifts(
    sharedViewModel: SharedViewModel
) {
    // Each tab's view model is created through its assisted factory with the shared view model.
    val shiftsViewModel =
        hiltViewModel<ShiftsViewModel, ShiftsViewModel.Factory> { factory -> factory.create(sharedViewModel) }
    val availableShiftsViewModel =
        hiltViewModel<AvailableShiftsViewModel, AvailableShiftsViewModel.Factory> { factory ->
            factory.create(
                sharedViewModel
            )
        }
    val shiftsRequestsViewModel =
        hiltViewModel<ShiftsRequestsViewModel, ShiftsRequestsViewModel.Factory> { factory ->
            factory.create(
                sharedViewModel
            )
        }


    // Titles follow enum declaration order, so a position in this list equals the ordinal stored
    // as the selected tab index.
    val topTabs = ShiftsTopTab.entries.map { it.titleId }
    val selectedTabIndex by sharedViewModel.shiftsSelectedTopTab.collectAsState()
    val settings by sharedViewModel.ms3AppSettings.collectAsState()
    val backgroundColor =
        if (isSystemInDarkTheme())
            DlsColor.black
        else
            DlsColor.surfaceOne

    // Keyed on both values, so it reruns when either changes, and nothing loads until settings are
    // non-null. For example, moving from index 0 to 1 with settings loaded runs the
    // available-shifts branch once. The requests tab has no branch here, so it loads only through
    // its refresh flag below.
    LaunchedEffect(selectedTabIndex, settings) {
        if (settings != null) {
            when (selectedTabIndex) {
                ShiftsTopTab.MY_SHIFTS.ordinal -> {
                    shiftsViewModel.sendMyShiftsViewed()
                    shiftsViewModel.getEmployeeSchedule(pullToRefresh = false)
                }

                ShiftsTopTab.AVAILABLE_SHIFTS.ordinal -> {
                    availableShiftsViewModel.sendAvailableShiftsTabViewedAmplitudeEvent()
                    availableShiftsViewModel.getAvailableShifts(
                        isSwipeRefresh = false,
                    )
                }
            }
        }
    }

    Column(modifier = Modifier.background(backgroundColor)) {
        // Only the available-shifts tab also passes a navigation source ordinal marking the change
        // as a top-tab click. Other tabs call the one-argument overload.
        TopTabs(tabs = topTabs, selectedTab = selectedTabIndex) { index ->
            if (index == ShiftsTopTab.AVAILABLE_SHIFTS.ordinal) {
                sharedViewModel.setShiftsSelectedTopTab(
                    index,
                    AvailableShiftsNavigationSource.AVAILABLE_SHIFTS_TOP_TAB.ordinal
                )
            } else {
                sharedViewModel.setShiftsSelectedTopTab(index)
            }
        }
        // The stored index is used directly into the enum entries, so it must lie in 0 until the
        // entry count or this lookup throws.
        val tab = ShiftsTopTab.entries[selectedTabIndex]
        when (tab) {
            ShiftsTopTab.MY_SHIFTS -> {
                MyShifts(
                    viewModel = shiftsViewModel
                )
                // This check runs in composition rather than in an effect. Clearing the flag
                // immediately after the load keeps the next recomposition from loading again.
                if (sharedViewModel.shouldRefreshMyShifts) {
                    shiftsViewModel.getEmployeeSchedule(
                        pullToRefresh = false
                    )
                    sharedViewModel.shouldRefreshMyShifts = false
                }
            }
            ShiftsTopTab.AVAILABLE_SHIFTS -> {
                // Placed directly in composition, this call runs on each recomposition of this
                // branch, in addition to the call made by the effect above.
                availableShiftsViewModel.sendAvailableShiftsTabViewedAmplitudeEvent()
                if (sharedViewModel.shouldRefreshAvailableShifts) {
                    availableShiftsViewModel.getAvailableShifts(
                        isSwipeRefresh = false
                    )
                    sharedViewModel.shouldRefreshAvailableShifts = false
                }
                AvailableShiftsTopTabViewEntryPoint(
                    viewModel = availableShiftsViewModel
                )
            }
            ShiftsTopTab.REQUESTS -> {
                // This flag is the only path in this screen that loads shift requests, using the
                // same load-then-clear pattern as the other tabs.
                if (sharedViewModel.shouldRefreshShiftRequests) {
                    shiftsRequestsViewModel.getShiftRequests(
                        pullToRefresh = false
                    )
                    sharedViewModel.shouldRefreshShiftRequests = false
                }
                Requests(
                    viewModel = shiftsRequestsViewModel
                )
            }
        }
    }
}
