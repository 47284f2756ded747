/*
 * Renders the missed-punch entry screen for one timesheet day. It shows a collapsible summary of
 * the selected day's recorded punches, adjustments and totals, an optional collapsible list of
 * pending punch requests, a collapsible list of editable punch cards, and a modal bottom sheet for
 * choosing dates, times, locations and departments. Every piece of displayed data comes from
 * StateFlows on AddMissedPunchViewModel, collected as Compose state. Card, sheet and button
 * actions are sent back to that view model, so the screen itself keeps only its expand/collapse
 * flags. The view model's bottomSheetState decides whether the sheet is shown, and its
 * uiInfoUpdated flag rebuilds the punch cards before the screen resets it.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsTitle3
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.hebClickable
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.models.common.PunchesBottomSheetState
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.timesheetsviewmodel.AddMissedPunchViewModel
import timber.log.Timber

/**
 * The sharedViewModel parameter is not used for drawing; it is only handed to the view model
 * factory so both models share the same instance.
 */
@Composable
fun AddMissedPunch(sharedViewModel: SharedViewModel) {
    // The Hilt creationCallback uses the assisted factory to build the view model with
    // sharedViewModel, so the screen's model is tied to the caller's shared state and not created
    // through a plain constructor.
    val model: AddMissedPunchViewModel = hiltViewModel(
        creationCallback = { factory: AddMissedPunchViewModel.Factory ->
            factory.create(sharedViewModel)
        }
    )

    // Each collectAsState call subscribes to one view model StateFlow, and any new emission
    // recomposes the parts of this screen that read the value.
    val punchCards by model.punchCards.collectAsState()
    val pendingPunches by model.pendingPunches.collectAsState()
    val bottomSheetState by model.bottomSheetState.collectAsState()
    val filteredLocations by model.filteredLocations.collectAsState()
    val filteredDepartment by model.filteredDepartment.collectAsState()
    val searchText by model.searchText.collectAsState()
    val typeOfPunchList by model.typeOfPunchList.collectAsState()
    val selectedMissedPunch by model.selectedMissedPunch.collectAsState()
    val dialog by model.dialog.collectAsState()
    // The error dialog is composed on every pass while the dialog state is anything other than
    // NONE, so it stays in the tree until the view model changes that state.
    if (dialog !is HebDialogInformation.NONE) ErrorDialog(dialog)

    // With skipPartiallyExpanded set to true, show() opens the sheet straight to full height and
    // skips the half-open stop.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val datePickerState by model.datePickerState.collectAsState()
    val reviewButtonEnabled by model.reviewButtonEnabled.collectAsState()

    val uiInfoUpdated by model.uiInfoUpdated.collectAsState()
    // When the flag turns true, the key(uiInfoUpdated) block below has already recomposed with the
    // new value. This effect then writes false directly into the view model's flow, which changes
    // the key a second time, so the punch cards are rebuilt on both edges of the flag.
    LaunchedEffect(uiInfoUpdated) {
        if (uiInfoUpdated) {
            // Reset the flag
            model.uiInfoUpdated.value = false
        }
    }

    // show() and hide() are suspend animations, so they need a coroutine. Keying the effect on
    // bottomSheetState restarts it on each change and cancels any animation still running for the
    // previous state.
    LaunchedEffect(bottomSheetState) {
        if (bottomSheetState == PunchesBottomSheetState.NONE) {
            modalSheetState.hide()
        } else {
            modalSheetState.show()
        }
    }


    // Plain remember keeps this flag across recompositions but not across configuration changes,
    // so the section starts expanded again after, for example, a rotation.
    var expandedPunches by remember { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(PADDINGS.paddingSmall)
            .verticalScroll(rememberScrollState()),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.punches),
                style = dlsTitle3()
            )

            IconButton(
                onClick = {
                    expandedPunches = !expandedPunches
                }
            ) {
                // The same chevron drawable serves both states: it is rotated 180 degrees when the
                // section is collapsed. The tint follows the system dark theme and not the app
                // theme.
                Icon(
                    painter = painterResource(R.drawable.ic_ms3_chevron),
                    contentDescription = "Show/hide",
                    modifier = if (!expandedPunches) Modifier.rotate(180f) else Modifier,
                    tint = if (isSystemInDarkTheme()) Color.White else Color.Black
                )

            }
        }
        Spacer(Modifier.height(8.dp))

        if (expandedPunches) {
            // The light-grey border is drawn only outside dark theme, and the card's elevation
            // applies in both themes.
            DlsCard(
                border = if (isSystemInDarkTheme()) null else BorderStroke(1.dp, DlsColor.LightGrey3),
                shape = RoundedCornerShape(16.dp),
                elevation = 2.dp
            ) {
                // Rows come from two nested nullable lists, so a null selectedMissedPunch or a
                // null list produces no punch rows. The divider and the shift and total rows below
                // are still drawn in that case.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally

                ) {
                    // Punches of the selected day
                    selectedMissedPunch?.timesheetsDayList?.forEach { item ->
                        item.formattedPunchesList?.forEach { punch ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Punch title
                                Text(
                                    text = hebStringResource(punch.title),
                                    style = dlsCaption()
                                )

                                // Punch time based on missed status
                                if (punch.time == "MISSED_PUNCH") {
                                    // A time equal to the literal "MISSED_PUNCH" is drawn bold in
                                    // the danger colour. Both branches still pass the value
                                    // through hebStringResource, and only the style differs.
                                    Text(
                                        text = hebStringResource(punch.time),
                                        style = dlsCaptionBold().copy(color = DlsColorV2.DangerDark.toComposeColor())
                                    )
                                } else {
                                    Text(
                                        text = hebStringResource(punch.time),
                                        style = dlsCaption()
                                    )
                                }
                            }
                        }
                    }

                    // Employee entitlement adjustments
                    selectedMissedPunch?.employeeAdjustmentsForDay?.forEach { entitlement ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The pay type goes through hebStringResource, while the hours value
                            // on the next line is shown exactly as the model supplies it.
                            Text(
                                text = hebStringResource(entitlement.entitlementPayType),
                                style = dlsCaption()
                            )
                            Text(
                                text = entitlement.entitlementHours,
                                style = dlsCaption()
                            )
                        }
                    }

                    HorizontalDivider()

                    // Shift Total Row
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(id = R.string.shift_total),
                            style = dlsBodyBold()
                        )
                        // When totalShiftDuration is null, the run block logs an
                        // UnexpectedDataError and shows an empty string. The block runs during
                        // composition, so the log repeats on every recomposition while the value
                        // stays null.
                        Text(
                            text = selectedMissedPunch?.totalShiftDuration ?: run {
                                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                                ""
                            },
                            style = dlsBodyBold()
                        )
                    }

                    // Entitlements Total Row, only if entitlement is not empty
                    if (!selectedMissedPunch?.totalEntitlementDuration.isNullOrEmpty()) {
                        // This row appears only when totalEntitlementDuration is neither null nor
                        // empty, so days without entitlements show just the shift and total rows.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = stringResource(id = R.string.entitlements_total),
                                style = dlsBodyBold()
                            )
                            Text(
                                text = selectedMissedPunch?.totalEntitlementDuration ?: run {
                                    Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                                    ""
                                },
                                style = dlsBodyBold()
                            )
                        }
                    }

                    HorizontalDivider()

                    // Total Hours Row
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(id = R.string.total_hours),
                            style = dlsBodyBold()
                        )
                        // The null fallback matches the shift total: an empty string on screen and
                        // one Timber error logged per recomposition while totalHours is null.
                        Text(
                            text = selectedMissedPunch?.totalHours ?: run {
                                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                                ""
                            },
                            style = dlsBodyBold()
                        )
                    }
                }

            }
        }

        // This flag is remembered by its position in the Column, so it keeps its value even while
        // the pending section is hidden because the list is empty.
        var expandedPending by remember { mutableStateOf(true) }

        // pendingPunches is used without a null check, so the header is tied only to the list
        // being non-empty, and the whole section disappears when there are no requests.
        if (pendingPunches.isNotEmpty()) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.pending_punch_requests),
                    style = dlsTitle3()
                )

                IconButton(
                    onClick = {
                        expandedPending = !expandedPending
                    }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_ms3_chevron),
                        contentDescription = "Show/hide",
                        modifier = if (!expandedPending) Modifier.rotate(180f) else Modifier,
                        tint = if (isSystemInDarkTheme()) Color.White else Color.Black
                    )
                }
            }
        }

        // The card requires both a non-empty list and an expanded section. Collapsing hides the
        // card but keeps the header above so it can be expanded again.
        if (pendingPunches.isNotEmpty() && expandedPending) {
            DlsCard(
                border = if (isSystemInDarkTheme()) null else BorderStroke(1.dp, DlsColorV2.BorderTwo.toLightMode())
            ) {
                Column {
                    // One request can add several rows, one per punch detail, and a request whose
                    // punchDetailsList is null adds none. Labels are resolved through
                    // hebStringResource, while times are shown as given.
                    pendingPunches.forEach { request ->
                        request.punchDetailsList?.forEach { punchDetails ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = hebStringResource(punchDetails.punchLabel),
                                    style = dlsCaption()
                                )
                                Text(
                                    text = punchDetails.punchTime,
                                    style = dlsCaption()
                                )
                            }
                        }
                    }
                }
            }
        }

        var expandedMissed by remember { mutableStateOf(true) }

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.missed_punches),
                style = dlsTitle3()
            )

            IconButton(
                onClick = {
                    expandedMissed = !expandedMissed
                }
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_ms3_chevron),
                    contentDescription = "Show/hide",
                    modifier = if (!expandedMissed) Modifier.rotate(180f) else Modifier,
                    tint = if (isSystemInDarkTheme()) Color.White else Color.Black
                )
            }
        }

        // The punch cards are recreated whenever the UI info flag changes
        key(uiInfoUpdated) {
            // Inside key(uiInfoUpdated), each change of the flag gives every card a new
            // composition identity, so any state remembered inside PunchCard is thrown away and
            // rebuilt from punchCards.
            if (expandedMissed) {
                // One PunchCard is drawn per entry, and a null list draws none. Each card also
                // gets the total card count, with 0 when the list is null. The selected store,
                // department and comments come from that card's own data, and its handlers are
                // method references on the view model, except the two empty lambdas.
                punchCards?.forEach { punchCard ->
                    PunchCard(
                        PunchTypeFlow.MISSED_PUNCH,
                        punchCard,
                        typeOfPunchList,
                        model::onTypeOfPunchSelectedCallback,
                        punchCards?.size ?: 0,
                        {},
                        model::onTimePickerClicked,
                        {},
                        model::onLocationsClicked,
                        punchCard.selectedStore,
                        model::onDepartmentClicked,
                        punchCard.selectedDept,
                        punchCard.comments,
                        model::onCommentsChanged
                    )
                }
            }
        }

        // The sheet exists in composition only while its state is not NONE. It receives the same
        // modalSheetState that the effect above shows and hides, and each lambda forwards the
        // user's choice or search text to the matching view model method.
        if (bottomSheetState != PunchesBottomSheetState.NONE) {
            PunchesModalBottomSheet(
                bottomSheetState,
                modalSheetState,
                { model.dismissBottomSheet() },
                datePickerState,
                { model.onDateSelected(it) },
                { time -> model.onTimePickerSelected(time) },
                { model.onTimePickerSaved() },
                filteredLocations,
                { model.onLocationSelected(it) },
                filteredDepartment,
                { model.onDepartmentSelected(it) },
                searchText,
                { model.onSearchTextChanged(it) }
            )
        }

        // Only the text in this row is clickable, through hebClickable; the plus icon beside it
        // only decorates.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_plus_button),
                contentDescription = null,
                tint = DlsColorV2.PrimaryBase.toLightMode()
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(id = R.string.add_another_punch),
                modifier = Modifier.hebClickable {
                    // The new card does not appear from this call directly. It appears when the
                    // view model emits an updated punchCards list, which recomposes the card
                    // section above.
                    model.addAdditionalPunchCard()
                },
                color = DlsColorV2.PrimaryBase.toLightMode(),
                textAlign = TextAlign.Center,
                style = dlsCaption()
            )
        }

        // Whether the button is enabled comes entirely from the view model's reviewButtonEnabled
        // flow. A tap goes straight to onReviewClicked, with no checks in the UI.
        DlsButton(
            stringResource(id = R.string.review),
            Modifier.fillMaxWidth(),
            reviewButtonEnabled,
            onClick = model::onReviewClicked
        )
    }
}
