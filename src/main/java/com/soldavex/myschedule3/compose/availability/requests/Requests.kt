/*
 * Renders the availability requests screen from an AvailabilityViewModel by reading its grouped
 * requests, loading flag and dialog state, then showing exactly one of a loading animation, an
 * error dialog or the request list. Loading wins over the dialog, and the dialog wins over the
 * list. Pull-to-refresh, card taps and the bottom button all call back into the view model, which
 * owns loading and navigation.
 */
package com.soldavex.myschedule3.compose.availability.requests

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.GroupedLazyColumn
import com.soldavex.myschedule3.compose.common.RequestCard
import com.soldavex.myschedule3.models.availabilityviewmodel.AvailabilityViewModel
import com.soldavex.myschedule3.models.common.UseCaseRequestCardUiInformation
import com.soldavex.myschedule3.models.data.EntryPoint
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequestCardInfo

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Requests(viewModel: AvailabilityViewModel) {
    val requestsState = viewModel.availabilityRequestsToShow.collectAsState()
    // isLoading is observed as LiveData with a starting value of false, so until it emits, the
    // list branch is chosen.
    val loadingState = viewModel.isLoading.observeAsState(false)

    // Starts from NONE, so no dialog is shown before the flow's first value.
    val dialogState = viewModel.dialogInfo.collectAsState(HebDialogInformation.NONE)
    val isLoading: Boolean = loadingState.value

    // Refresh state reads the same loading flag; a pull calls loadAvailabilityRequests(true), and
    // while isLoading is true the whole list is replaced by LoadingAnimation.
    val pullRefreshState =
        rememberPullRefreshState(isLoading, { viewModel.loadAvailabilityRequests(true) })

    val requests: Map<String, List<AvailabilityRequestCardInfo>> = requestsState.value
    // Reports the list as viewed each time the shown requests change
    LaunchedEffect(requests) {
        viewModel.sendAvailabilityRequestListViewed()
    }

    // Branch order sets priority: a pending dialog stays hidden while loading is true.
    if (isLoading) {
        LoadingAnimation()
    } else if (dialogState.value !is HebDialogInformation.NONE) {
        ErrorDialog(dialogState.value)
    } else {
        Box(
            modifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Each map entry becomes one section, with the String key for the section and its list
            // as the cards below it.
            GroupedLazyColumn(
                modifier =
                Modifier
                    .fillMaxHeight()
                    // Leaves room for the button bar at the bottom
                    .padding(bottom = 82.dp)
                    .pullRefresh(pullRefreshState),
                sections = requests,
                itemLayout = { req ->
                    if (req is AvailabilityRequestCardInfo.AvailabilityRequestDetails) {
                        // Only the two detail subtypes produce a card; any other
                        // AvailabilityRequestCardInfo value renders nothing in its slot.
                        val uiInfo = UseCaseRequestCardUiInformation.transform(req)
                        RequestCard(cardInfo = uiInfo) { viewModel.navigateToAvailabilityRequest(req) }
                    } else if (req is AvailabilityRequestCardInfo.PreferredHoursRequestDetails) {
                        // Preferred-hours cards get the localized preference label passed to
                        // transform; availability cards use the one-argument transform.
                        val uiInfo =
                            UseCaseRequestCardUiInformation.transform(req, stringResource(R.string.preference))
                        RequestCard(cardInfo = uiInfo) { viewModel.navigateToPreferredHoursRequest(req) }
                    }
                },
            )
            // Its 82.dp height matches the list's bottom padding, and it is aligned to the bottom
            // of the Box, so it sits over that reserved strip.
            Row(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .height(82.dp)
                    .background(DlsColorV2.SurfaceOne.toComposeColor())
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // EntryPoint.REQUESTS tells the view model that the new request was started from
                // this list.
                DlsButton(
                    text = stringResource(R.string.request_new_availability),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        viewModel.navigateToNewAvailabilityRequest(EntryPoint.REQUESTS)
                    },
                )
            }
        }
    }
}
