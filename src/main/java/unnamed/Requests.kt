/*
 * Renders the shift requests screen from three view model streams: request sections, a loading
 * flag and dialog information. Exactly one of a loading animation, an error dialog, the grouped
 * request cards or an empty scrollable box is shown, checked in that order. Pulling on the list or
 * the box calls getShiftRequests(true), and tapping a card passes its original request to
 * navigateToRequestDetails.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier

import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.myschedule3.compose.common.GroupedLazyColumn
import com.soldavex.myschedule3.compose.common.RequestCard
import com.soldavex.myschedule3.models.common.UseCaseRequestCardUiInformation
import com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel.ShiftsRequestsViewModel

@Composable
fun Requests(viewModel: ShiftsRequestsViewModel) {
    // state
    val shiftRequests by viewModel.shiftRequestsUiInformation.collectAsState()
    // The false initial value means the loading branch is skipped until the LiveData emits.
    val isLoading by viewModel.isLoading.observeAsState(false)
    val dialogInformation by viewModel.dialogInformation.collectAsState()

    // pull to refresh
    val pullRefreshState =
        rememberPullRefreshState(isLoading, onRefresh = { viewModel.getShiftRequests(true) })

    // analytics
    LaunchedEffect(key1 = shiftRequests) {
        // Keyed on the list, this runs on first composition and again whenever shiftRequests
        // changes to an unequal value, not on every recomposition.
        viewModel.sendShiftRequestsListViewed()
    }

    when {
        isLoading -> LoadingAnimation()
        // Any state other than NONE hides the list, so pull-to-refresh cannot be reached while the
        // dialog shows.
        dialogInformation !is HebDialogInformation.NONE -> ErrorDialog(dialogInformation)
        // With an empty list and no dialog, an empty scrollable area renders so that
        // pull-to-refresh stays reachable.
        shiftRequests.isNotEmpty() -> {
            GroupedLazyColumn(modifier = Modifier.pullRefresh(pullRefreshState),
                sections = shiftRequests) {
                // Each item is mapped to card display data whenever that item composes.
                val information = UseCaseRequestCardUiInformation.transform(it)

                RequestCard(cardInfo = information,
                    onClick = { viewModel.navigateToRequestDetails(it.originalRequest) },
                )
            }
        }
        else -> Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)
            .verticalScroll(rememberScrollState()))
    }
}
