/*
 * Builds the time-off screen: a two-tab header above either the hours view or the requests list.
 * The selected tab lives in SharedViewModel as a flow, so a tab tap goes through
 * setTimeOffSelectedTopTab and comes back through collectAsState, which recomposes the body. The
 * TimeOffRequestsViewModel is built by its Hilt assisted factory from the shared view model, and
 * both tabs receive that same instance. When the requests tab is shown and the shared refresh flag
 * is set, requests are reloaded and the flag is cleared.
 */
package com.soldavex.myschedule3.compose.timeoff

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.TopTabs
import com.soldavex.myschedule3.compose.timeoff.tabs.myhours.MyHours
import com.soldavex.myschedule3.compose.timeoff.tabs.requests.TimeOffRequests
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.timeoffviewmodel.TimeOffRequestsViewModel

@Composable
fun Ms3Timeoff(
    sharedViewModel: SharedViewModel
) {
    val timeoffViewModel: TimeOffRequestsViewModel = hiltViewModel(
        creationCallback = { factory: TimeOffRequestsViewModel.Factory ->
            factory.create(sharedViewModel)
        }
    )

    // Index 0 is used until the flow emits, so the hours tab shows first.
    val selectedTab = sharedViewModel.timeOffSelectedTopTab.collectAsState(0)

    val backgroundColor = if (isSystemInDarkTheme()) {
        DlsColor.black
    } else {
        DlsColor.surfaceOne
    }

    Column(
        modifier = Modifier.background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopTabs(tabs = listOf(
            R.string.my_hours,
            R.string.requests,
        ), selectedTab = selectedTab.value
        ) {
            sharedViewModel.setTimeOffSelectedTopTab(selectedIndex = it)
        }

        // Tab 0 shows the hours overview, tab 1 the list of requests
        when(selectedTab.value) {
            0 -> MyHours(timeOffRequestsViewModel = timeoffViewModel)
            1 -> {
                if (sharedViewModel.shouldRefreshTimeOffRequests) {
                    timeoffViewModel.loadTimeOffRequests(pullToRefresh = false)
                    // Clearing the flag right after the load stops each later recomposition from
                    // reloading again.
                    sharedViewModel.shouldRefreshTimeOffRequests = false
                }
                TimeOffRequests(viewModel = timeoffViewModel)
            }
        }
    }
}
