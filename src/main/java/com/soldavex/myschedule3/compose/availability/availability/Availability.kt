/*
 * Shows an employee's availability as a pull-to-refresh list with a button for requesting new
 * availability. The first overload reads state from the view model, logs the view once and passes
 * plain values and callbacks to the second overload. The second overload only renders, so the
 * preview can call it without a view model.
 */
package com.soldavex.myschedule3.compose.availability.availability

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.GroupedLazyColumn
import com.soldavex.myschedule3.models.availabilityviewmodel.AvailabilityViewModel
import com.soldavex.myschedule3.models.data.EntryPoint
import com.soldavex.myschedule3.models.data.availability.AvailabilityUiInformation

@Composable
fun Availability(
  viewModel: AvailabilityViewModel,
  showDetails: Boolean
) {
  // Both values are observed, so any change to the formatted map or the loading flag recomposes
  // the screen. isLoading starts as false until the LiveData emits.
  val availability by viewModel.formattedAvailability.collectAsState()
  val isLoading by viewModel.isLoading.observeAsState(initial = false)

  // The Unit key runs this only once each time the screen enters composition, not on every
  // recomposition.
  LaunchedEffect(Unit) {
    viewModel.logMyAvailabilityViewed()
  }

  Availability(
    navigateToNewRequest = { viewModel.navigateToNewAvailabilityRequest(EntryPoint.AVAILABILITY) },
    isLoading = isLoading,
    availabilityMap = availability,
    showDetails = showDetails,
    onRefresh = { viewModel.getEmployeeAvailability(true) }
  )
}

@Composable
fun Availability(
  navigateToNewRequest: () -> Unit,
  isLoading: Boolean,
  availabilityMap: Map<String, List<AvailabilityUiInformation>>,
  showDetails: Boolean,
  onRefresh: () -> Unit
) {
  // This is created before the loading branch so the same remembered state is reused whichever
  // branch is shown.
  val pullRefreshState = rememberPullRefreshState(isLoading, { onRefresh() })

  // While loading, the loading animation replaces the list and the button entirely.
  if (isLoading) {
    LoadingAnimation()
  } else {
    Column(
      modifier = Modifier.fillMaxSize()
    ) {
      // weight(1f) lets the list take the height the button leaves, which keeps the button at the
      // bottom. pullRefresh comes before the padding, so the drag area includes the bottom
      // padding.
      GroupedLazyColumn(
        modifier = Modifier.weight(1f)
          .pullRefresh(
            state = pullRefreshState
          )
          .padding(bottom = PADDINGS.paddingSmall),
        availabilityMap
      ) {
        AvailabilityCardDetails(availabilityUiInformation = it, showDetails)
      }
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .background(DlsColorV2.SurfaceOne.toComposeColor()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
      ) {
        DlsButton(
          text = stringResource(R.string.request_new_availability),
          modifier = Modifier.fillMaxWidth(),
          onClick = navigateToNewRequest
        )
      }
    }

  }
}

/**
 * Uses an empty map and no loading, so it shows only the button below an empty list.
 */
@Preview
@Composable
fun AvailabilityPreview() {
  Availability(
    navigateToNewRequest = {},
    isLoading = false,
    availabilityMap = emptyMap(),
    showDetails = false,
    onRefresh = {}
  )
}
