/*
 * Shows the time-off requests tab by observing a TimeOffRequestsViewModel's LiveData: loading
 * state, error dialog, and the pending and closed request lists. While loading it shows an
 * animation. With no error it shows a grouped list of request cards that supports pull-to-refresh,
 * with a button below it to start a new request. Otherwise it shows the error dialog. Pulling
 * reloads through loadTimeOffRequests with pullToRefresh = true, and each new pending list reports
 * a viewed event.
 */
package com.soldavex.myschedule3.compose.timeoff.tabs.requests

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import com.amplitude.ampli.CreateTimeOffStart
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.myschedule3.compose.common.GroupedLazyColumn
import com.soldavex.myschedule3.models.timeoffviewmodel.TimeOffRequestsViewModel

@Composable
fun TimeOffRequests(viewModel: TimeOffRequestsViewModel) {
    val isLoading by viewModel.isLoading.observeAsState(initial = false)
    // Starting at NONE lets the list branch render until the view model posts an error.
    val errorDialog by viewModel.errorDialog.observeAsState(initial = HebDialogInformation.NONE)

    val pendingRequests by viewModel.pendingTimeOffRequests.observeAsState(initial = listOf())
    val closedRequests by viewModel.closedTimeOffRequests.observeAsState(initial = listOf())

    // mapOf keeps insertion order, so the pending section is listed before the closed one.
    val grouped = mapOf(
        stringResource(id = com.soldavex.myschedule3.R.string.pending) to pendingRequests,
        stringResource(id = com.soldavex.myschedule3.R.string.closed) to closedRequests
    )

    // The refresh indicator follows isLoading, so it clears once loading ends.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isLoading,
        onRefresh = { viewModel.loadTimeOffRequests(pullToRefresh = true) }
    )

    // Keyed on the pending list, this runs once on first composition with the empty initial list
    // and again whenever an unequal list arrives.
    LaunchedEffect(pendingRequests) {
        viewModel.sendShiftRequestsListViewed()
    }

    if (isLoading) {
        LoadingAnimation()
    } else if (errorDialog is HebDialogInformation.NONE) {
        Column {
            GroupedLazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .pullRefresh(pullRefreshState),
                sections = grouped,
            ) {
                TimeOffRequestCard(it, viewModel)
            }
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .background(DlsColorV2.BorderTwo.toComposeColor())
            )
            DlsButton(
                hebStringResource("REQUEST_TIME_OFF"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                onClick = { viewModel.navigateToNewTimeOffRequest(CreateTimeOffStart.EntryPoint.REQUESTS) },
                style = dlsBody()
            )
        }

    } else {
        // Loading is checked first, so an error only shows once loading has finished.
        ErrorDialog(errorDialog)
    }
}
