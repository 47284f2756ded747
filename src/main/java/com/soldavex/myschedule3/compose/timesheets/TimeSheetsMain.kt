/*
 * Shows a timesheets screen with a row of top tabs over the selected tab's content. The selected
 * tab index lives in the SharedViewModel's timeSheetsTabSelected flow. Tapping a tab writes that
 * flow, and collecting it recomposes the content below. Both tab view models are built from that
 * same SharedViewModel.
 */
package com.soldavex.myschedule3.compose.timesheets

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
import com.soldavex.myschedule3.compose.timesheets.tabs.requests.TimesheetRequests
import com.soldavex.myschedule3.compose.timesheets.tabs.timesheets.Timesheets
import com.soldavex.myschedule3.models.data.tabs.TimesheetsTopTabs
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimeSheetsRequestsViewModel
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetsViewModel

@Composable
fun Ms3Timesheets(sharedViewModel: SharedViewModel) {
    // Each view model comes from a Hilt factory that receives this screen's SharedViewModel.
    val timeSheetsRequestsViewModel =
        hiltViewModel<TimeSheetsRequestsViewModel, TimeSheetsRequestsViewModel.Factory> { factory ->
            factory.create(sharedViewModel)
        }
    val timesheetsViewModel =
        hiltViewModel<TimesheetsViewModel, TimesheetsViewModel.Factory> { factory ->
            factory.create(sharedViewModel)
        }

    val tabState by sharedViewModel.timeSheetsTabSelected.collectAsState()
    // Tab titles follow the enum's declared order, so a tab's position matches its ordinal.
    val tabTitles = TimesheetsTopTabs.values().map { it.titleId }
    val background = if (isSystemInDarkTheme()) DlsColor.black else DlsColor.surfaceOne

    // Keyed on tabState, so this runs when the selected tab changes, not on every recomposition,
    // and again each time the user returns to MY_TIMESHEETS.
    LaunchedEffect(tabState) {
        if (tabState == TimesheetsTopTabs.MY_TIMESHEETS.ordinal) {
            timesheetsViewModel.sendMyTimesheetsViewed()
        }
    }

    Column(modifier = Modifier.background(background)) {
        TopTabs(tabTitles, tabState) { selectedTab ->
            sharedViewModel.timeSheetsTabSelected.value = selectedTab
        }
        // Tab 0 shows the user's timesheets, tab 1 the timesheet requests
        when (tabState) {
            // Any index other than 0 or 1 shows the tabs with no content below them.
            0 -> {
                Timesheets(timesheetsViewModel)
            }

            1 -> {
                // The flag is cleared right after the load is requested, so one set flag leads to
                // one reload rather than a reload on every recomposition of this tab.
                if (sharedViewModel.shouldRefreshTimesheetsRequest) {
                    timeSheetsRequestsViewModel.loadTimesheetRequests(false)
                    sharedViewModel.shouldRefreshTimesheetsRequest = false
                }
                TimesheetRequests(timeSheetsRequestsViewModel)
            }
        }
    }
}
