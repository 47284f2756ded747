/*
 * Shows the time-off hours tab: a stateful overload reads UI state from a Hilt-provided view model
 * and passes it, with a reload lambda, to a stateless overload that decides what to draw. The
 * stateless overload shows a loading animation while loading. On a network error it shows an alert
 * dialog that receives the reload and cancel callbacks. Otherwise it shows the content with
 * pull-to-refresh and a button that opens a new time-off request.
 */
package com.soldavex.myschedule3.compose.timeoff.tabs.myhours

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.features.mytimeoff.compose.PartnerProfileAlertDialog
import com.soldavex.core.features.mytimeoff.models.MyTimeOffUiState
import com.soldavex.core.features.mytimeoff.models.MyTimeOffViewModel

@Composable
fun MyTimeOff(model: MyTimeOffViewModel = hiltViewModel(), networkErrorCancelCallback: () -> Unit, navigateToNewTimeOffRequest: () -> Unit) {

    // Until the LiveData emits, a default-constructed state is rendered.
    val state by model.uiState.observeAsState(initial = MyTimeOffUiState())
    val ptoUpdatedDate by model.ptoUpdatedDate.collectAsState()

    // Keyed on the update date, so the viewed event is sent on first composition and again each
    // time that date changes; a run still in progress is cancelled when the key changes.
    LaunchedEffect(ptoUpdatedDate) {
        model.sendMyHoursViewed()
    }

    // Remembered per model so the same lambda instance survives recomposition, keeping the child's
    // remember keys stable.
    val onLoad = remember(model) {
        { model.getMyTimeOff(true) }
    }

    MyTimeOff(state, onLoad, networkErrorCancelCallback, navigateToNewTimeOffRequest)
}

@Composable
fun MyTimeOff(state: MyTimeOffUiState, loadData: () -> Unit, networkErrorCancelCallback: () -> Unit, navigateToNewTimeOffRequest: () -> Unit) {
    // Branch order decides precedence: if isLoading and networkError are both true, only the
    // loading animation shows.
    when {
        state.isLoading -> {
            LoadingAnimation()
        }
        state.networkError -> {
            PartnerProfileAlertDialog(loadData, networkErrorCancelCallback)
        }
        else -> {
            val onRefresh = remember(loadData) {
                { loadData() }
            }
            // Refreshing is fixed at false, so a pull only calls loadData; any loading feedback
            // comes from the isLoading branch replacing this column.
            val pullRefreshState = rememberPullRefreshState(refreshing = false, onRefresh = onRefresh)
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the content all leftover height, keeping the divider and button
                // at the bottom.
                MyTimeOffContent(
                    uiState = state,
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                )

                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .background(DlsColorV2.BorderTwo.toComposeColor())
                )

                DlsButton(
                    text = hebStringResource("REQUEST_TIME_OFF"),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    style = dlsBody(),
                    onClick = remember(navigateToNewTimeOffRequest) { { navigateToNewTimeOffRequest() } }
                )
            }
        }
    }
}

/**
 * Renders the stateless overload with default state and no-op callbacks, so no view model is
 * needed.
 */
@Composable
fun MyTimeOffPreview() {
    MyTimeOff(state = MyTimeOffUiState(), loadData = {}, networkErrorCancelCallback = {}, navigateToNewTimeOffRequest = {})
}
