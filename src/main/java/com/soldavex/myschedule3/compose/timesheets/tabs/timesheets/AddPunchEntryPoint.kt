/*
 * Drives the add-punch screen from two view models. The punch cards being filled in are read from
 * the shared view model, while AddPunchViewModel supplies punch types, pending requests, picker
 * data, validation, loading and errors. Every user action is forwarded to AddPunchViewModel. A
 * single bottomSheetState value chooses which picker, if any, PunchesModalBottomSheet shows, and
 * an effect keeps the Material sheet's visibility in step with that value.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsTitle3
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.models.common.PunchesBottomSheetState
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.timesheetsviewmodel.AddPunchViewModel

/**
 * New punch request for a timesheet day (or editing a pending one): the day's pending punches,
 * one card per punch to add, "add another punch", and Review, which is enabled once every card is
 * complete and valid.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddPunchEntryPoint(sharedViewModel: SharedViewModel) {
    // The assisted Factory gives AddPunchViewModel this screen's sharedViewModel.
    val model = hiltViewModel<AddPunchViewModel, AddPunchViewModel.Factory> { it.create(sharedViewModel) }
    // The cards are the only state here read from sharedViewModel; everything else comes from
    // model.
    val punchCards by sharedViewModel.punchCardsData.collectAsState()
    val punchTypes by model.punchTypes.collectAsState()
    val pendingPunches by model.pendingPunches.collectAsState()
    val bottomSheetState by model.bottomSheetState.collectAsState()
    val locations by model.filteredLocations.collectAsState()
    val departments by model.filteredDepartments.collectAsState()
    val searchText by model.searchText.collectAsState()
    val datePickerState by model.datePickerState.collectAsState()
    val reviewEnabled by model.reviewEnabled.collectAsState()
    val isLoading by model.isLoading.observeAsState(false)
    val dialog by model.dialog.collectAsState()
    // skipPartiallyExpanded = true opens the sheet straight to full height, so the date picker and
    // the time wheel are never half shown.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on bottomSheetState, so each change restarts the effect: it hides the sheet on NONE
    // and shows it for any picker. hide and show are suspending animations, which is why they run
    // inside a coroutine.
    LaunchedEffect(bottomSheetState) {
        if (bottomSheetState == PunchesBottomSheetState.NONE) sheetState.hide() else sheetState.show()
    }

    when {
        // Loading replaces the list and an active dialog takes its place after that; the sheet
        // below is composed independently of this choice.
        isLoading -> LoadingAnimation()
        dialog !is HebDialogInformation.NONE -> ErrorDialog(dialog)
        else -> LazyColumn(Modifier.fillMaxWidth().padding(PADDINGS.paddingSmall)) {
            // The pending heading appears only when at least one request exists, and a request
            // whose punchDetailsList is null adds no rows.
            if (pendingPunches.isNotEmpty()) {
                item {
                    Text(stringResource(R.string.pending_punch_requests), style = dlsTitle3())
                    pendingPunches.forEach { request ->
                        request.punchDetailsList?.forEach { punch ->
                            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                                // punchLabel is resolved through hebStringResource, while
                                // punchTime is shown exactly as received.
                                Text(hebStringResource(punch.punchLabel), style = dlsCaption())
                                Text(punch.punchTime, style = dlsCaption())
                            }
                        }
                    }
                }
            }
            // One lazy item per card, keyed by the card's cardIndex so each card keeps its state
            // as others are added or removed. Keys must be unique across punchCards, since
            // LazyColumn rejects duplicate keys, and every entry must be a PunchCardData for the
            // cast to succeed.
            items(
                punchCards.size,
                AddPunchCardsItemKey({ (it as com.soldavex.myschedule3.models.common.PunchCardData).cardIndex }, punchCards),
                AddPunchCardsItemContentType(AddPunchCardsNullContentType, punchCards)
            ) { index -> AddPunchCardsItemContent(punchCards, punchCards, model, punchTypes).invoke(this, index) }
            item {
                // The whole row is the tap target for addAdditionalPunchCard; a new card appears
                // only when punchCardsData changes.
                Row(
                    Modifier.fillMaxWidth().padding(24.dp).hebClickable { model.addAdditionalPunchCard() },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon has no content description because the text beside it already says
                    // what the row does.
                    Icon(painterResource(R.drawable.ic_plus_button), null, tint = DlsColorV2.PrimaryBase.toLightMode())
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.add_another_punch), color = DlsColorV2.PrimaryBase.toLightMode(), style = dlsCaption())
                }
                // The button does no checks of its own; it stays disabled until model reports
                // reviewEnabled.
                DlsButton(
                    text = stringResource(R.string.review),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = reviewEnabled,
                    onClick = model::navigateToAddPunchReview
                )
            }
        }
    }

    // The sheet is composed only while a picker is chosen. Dismissing it sets NONE, which removes
    // it from composition and also runs hide() in the effect above.
    if (bottomSheetState != PunchesBottomSheetState.NONE) {
        // Arguments are positional, so their order must match PunchesModalBottomSheet's
        // parameters: dismiss, date, time, locations, departments, then search.
        PunchesModalBottomSheet(
            bottomSheetState,
            sheetState,
            { model.setBottomSheetState(PunchesBottomSheetState.NONE) },
            datePickerState,
            model::onDateSelected,
            model::onTimeSelected,
            model::onTimePickerSaved,
            locations,
            model::onLocationSelected,
            departments,
            model::onDepartmentSelected,
            searchText,
            model::onSearchTextChanged
        )
    }
}
