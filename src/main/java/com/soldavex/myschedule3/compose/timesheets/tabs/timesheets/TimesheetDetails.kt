/*
 * Renders the detail screen for one timesheet day, choosing between a view with recorded punches
 * and a view with only entitlements based on the TimesheetsList subtype held by SharedViewModel.
 * TimesheetDetails collects flows from SharedViewModel and from a TimesheetDetailsViewModel built
 * from it, then hands state and view-model callbacks down to the child composables, so clicks flow
 * back up to the view models instead of being handled locally. Two modal bottom sheets, store
 * details and mobile clock-in, are each driven by a state value: a LaunchedEffect animates the
 * sheet, and the sheet itself is composed only while that value is active. The clock-in flow
 * reaches outside Compose through the hosting activity, when it implements MobileClockInNavigator,
 * for biometric prompts and settings screens. Each collapsible section keeps its own remembered
 * expanded flag, with a chevron that rotates 180 degrees when the section is collapsed.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsTitle3
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.getActivityOrNull
import com.soldavex.myschedule3.compose.common.AlertScheme
import com.soldavex.myschedule3.compose.common.MobileClockInNavigator
import com.soldavex.myschedule3.compose.common.Ms3AlertBanner
import com.soldavex.myschedule3.compose.common.TimesheetdetailsEntryFrom
import com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails.Ms3ShiftDetailsCard
import com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails.ShiftRequestDetailsBottomSheet
import com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails.reviewshiftoffer.Ms3BottomSheetTopBar
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetRequestsCardInfo
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.timesheetsviewmodel.ClockInStep
import com.soldavex.myschedule3.models.timesheetsviewmodel.MissingPunchStatus
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetDetailsViewModel
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetsList
import com.soldavex.myschedule3.R

/**
 * A Composable function responsible for displaying details of a timesheet or employee entitlements.
 *
 * @param sharedViewModel The shared view model.
 */
@Composable
fun TimesheetDetails(sharedViewModel: SharedViewModel) {
    // The whole screen scrolls as one column, and the composables defined below emit their rows
    // and cards directly into it instead of returning their own scroll container.
    Column(modifier = Modifier
        .padding(16.dp)
        .fillMaxSize()
        .verticalScroll(rememberScrollState())) {

        // Its subtype decides which body is drawn further down; it is collected with
        // collectAsState, so updates are received for as long as the screen stays composed.
        val timesheetDetails = sharedViewModel.timesheetDetails.collectAsState()
        // Built through an assisted factory that receives sharedViewModel; hiltViewModel keeps the
        // instance in the nearest ViewModelStoreOwner, so the factory runs once per owner and not
        // on every recomposition.
        val timesheetDetailsViewModel = hiltViewModel<TimesheetDetailsViewModel, TimesheetDetailsViewModel.Factory> {
                factory ->  factory.create(sharedViewModel)
        }
        val ms3FeatureFlags = sharedViewModel.ms3FeatureFlags.collectAsState()
        val dialogInfo = timesheetDetailsViewModel.dialog.collectAsState()
        val storeDetails = timesheetDetailsViewModel.selectedStoreDetails.collectAsState()
        // skipPartiallyExpanded makes show() open the sheet straight to full height with no
        // half-open state; the clock-in sheet below uses the same setting.
        val storeDetailsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The clock-in step lives on the nested mobileClockInViewModel; ClockInStep.None means no
        // clock-in sheet, and any other step both opens the sheet and is passed to the sheet
        // content.
        val clockInStep = timesheetDetailsViewModel.mobileClockInViewModel.clockInSheetStep.collectAsState()
        val clockInSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val pendingPunches = timesheetDetailsViewModel.pendingPunches.collectAsState()

        // Restarts whenever the selected store details change: a non-null value animates the sheet
        // open and null animates it closed. The sheet at the bottom is composed only while the
        // value is non-null, so this effect supplies the opening animation once that composable
        // appears.
        LaunchedEffect(storeDetails.value) {
            if (storeDetails.value != null) {
                storeDetailsSheetState.show()
            } else {
                storeDetailsSheetState.hide()
            }
        }

        // The safe cast yields null when no activity is found or when it does not implement
        // MobileClockInNavigator; every use goes through ?., so in that case biometric prompts and
        // settings navigation do nothing.
        val activity = LocalContext.current.getActivityOrNull()
        val clockInNavigator = activity as? MobileClockInNavigator

        // Keyed on the step value, so the biometric prompt is requested once per change into
        // AwaitingBiometricAuth, not on every recomposition. The result goes back to the view
        // model: success submits the punch type carried by that step, and failure is reported
        // through onBiometricAuthFailure.
        LaunchedEffect(clockInStep.value) {
            val step = clockInStep.value
            if (step !is ClockInStep.None) {
                clockInSheetState.show()
            } else {
                clockInSheetState.hide()
            }
            if (step is ClockInStep.AwaitingBiometricAuth) {
                clockInNavigator?.promptBiometricAuthentication { isAuthenticated ->
                    if (isAuthenticated) {
                        timesheetDetailsViewModel.mobileClockInViewModel.submitClockPunch(step.punchType)
                    } else {
                        timesheetDetailsViewModel.mobileClockInViewModel.onBiometricAuthFailure()
                    }
                }
            }
        }

        // A pending dialog takes priority and replaces the timesheet content entirely, while the
        // two bottom sheets below are composed independently of this branch. If the details are
        // neither of the two checked subtypes, nothing is drawn here.
        if (dialogInfo.value !is HebDialogInformation.NONE) {
            ErrorDialog(dialogInfo.value)
        } else if (timesheetDetails.value is TimesheetsList.ExistingTimesheetAndEntitlements) {
            // The clock-in section needs both the mobileClockIn feature flag and a day that is
            // today, and a null flag set counts as off. Example: flags loaded with mobileClockIn =
            // true and isToday = false give false, and flags still null give false whatever
            // isToday is.
            val isToday = ms3FeatureFlags.value?.mobileClockIn == true && (timesheetDetails.value as TimesheetsList.ExistingTimesheetAndEntitlements).isToday
            // Callbacks are passed as lambdas and view-model method references, so the child holds
            // no view model of its own apart from sharedViewModel; isMobileClockInMvp is likewise
            // false while the flag set is null.
            Ms3ExistingTimesheetDetails(
                timesheetDetails = timesheetDetails.value as TimesheetsList.ExistingTimesheetAndEntitlements,
                sharedViewModel = sharedViewModel,
                onMissedPunchClick = { existingCard -> timesheetDetailsViewModel.onFixMissedPunchClick(existingCard) },
                entryFrom = sharedViewModel.timesheetDetailsEntryFrom,
                pendingPunches = pendingPunches.value,
                isClockInToday = isToday,
                isMobileClockInMvp = ms3FeatureFlags.value?.mobileClockInMVP == true,
                onViewStoreDetailsClicked = timesheetDetailsViewModel::onShowStoreDetailsBottomSheet,
                onClickPlacePunch = timesheetDetailsViewModel.mobileClockInViewModel::startClockInFlow,
            )
        } else if (timesheetDetails.value is TimesheetsList.ExistingEntitlementsNoTimesheets) {
            Ms3EntitlementsNoTimesheetsDetails(
                timesheetDetails = timesheetDetails.value as TimesheetsList.ExistingEntitlementsNoTimesheets, sharedViewModel)
        }

        // The sheet leaves composition once the details become null, and both the swipe dismissal
        // and the top-bar close action call onDismissStoreDetailsBottomSheet.
        if (storeDetails.value != null) {
            ModalBottomSheet(
                sheetState = storeDetailsSheetState,
                modifier = Modifier.fillMaxSize(),
                onDismissRequest = { timesheetDetailsViewModel.onDismissStoreDetailsBottomSheet() }
            ) {
                Scaffold(
                    topBar = {
                        Ms3BottomSheetTopBar(
                            { timesheetDetailsViewModel.onDismissStoreDetailsBottomSheet() },
                            stringResource(R.string.store_details)
                        )
                    }
                ) { innerPadding ->

                    ShiftRequestDetailsBottomSheet(
                        storeDetails.value,
                        timesheetDetailsViewModel::onAddressClicked,
                        timesheetDetailsViewModel::onPhoneNumberClicked
                    )
                }
            }
        }

        if (clockInStep.value !is ClockInStep.None) {
            // Dismissing by swipe or outside tap passes false to onDismissClockInBottomSheet,
            // while the content receives the same function as onDismiss and supplies its own
            // Boolean.
            ModalBottomSheet(
                sheetState = clockInSheetState,
                containerColor = DlsColorV2.SurfaceOne.toComposeColor(),
                onDismissRequest = { timesheetDetailsViewModel.mobileClockInViewModel.onDismissClockInBottomSheet(false) }
            ) {
                MobileClockInBottomSheetContent(clockInStep = clockInStep.value, onDismiss = timesheetDetailsViewModel.mobileClockInViewModel::onDismissClockInBottomSheet)
            }
        }
    }
}

/**
 * Composable representing details of employee entitlements without timesheets.
 *
 * @param timesheetDetails Details of employee entitlements without timesheets.
 */
@Composable
fun Ms3EntitlementsNoTimesheetsDetails(timesheetDetails: TimesheetsList.ExistingEntitlementsNoTimesheets, sharedViewModel: SharedViewModel) {
    // Without timesheets, the entitlements card and both add buttons are always shown, whereas the
    // timesheet view shows the add buttons only for the TIMESHEET entry point.
    EntitlementsCard(timesheetDetails)
    // Both navigation calls pass the whole details object plus its unformattedDate, so the target
    // screen receives the raw date rather than the display date.
    DlsButton(text = stringResource(R.string.add_punch), modifier = Modifier.fillMaxWidth(), onClick = {
        sharedViewModel.navigateToAddPunch(timesheetDetails, timesheetDetails.unformattedDate)
    })
    DlsButton(text = stringResource(R.string.add_entitlement), modifier = Modifier.fillMaxWidth(), onClick = {
        sharedViewModel.navigateToAddEntitlement(timesheetDetails, timesheetDetails.unformattedDate)
    })
}

/**
 * Composable representing details of an existing timesheet.
 *
 * @param timesheetDetails Details of an existing timesheet.
 */
@Composable
fun Ms3ExistingTimesheetDetails(timesheetDetails: TimesheetsList.ExistingTimesheetAndEntitlements,
                                sharedViewModel: SharedViewModel,
                                onMissedPunchClick: (TimesheetsList.ExistingTimesheetAndEntitlements) -> Unit,
                                entryFrom: TimesheetdetailsEntryFrom,
                                pendingPunches: List<TimesheetRequestsCardInfo>,
                                isClockInToday: Boolean,
                                isMobileClockInMvp: Boolean,
                                onViewStoreDetailsClicked: (Int) -> Unit,
                                onClickPlacePunch: () -> Unit) {

    // Keyed on Unit, the viewed event is sent once when this composable enters composition; new
    // details arriving while it stays composed are not sent again.
    LaunchedEffect(Unit) {
        sharedViewModel.sendTimesheetsDetailsViewed(timesheetDetails = timesheetDetails)
    }

    PunchesAndEntitlementsCard(timesheetDetails)
    // Held with remember, not rememberSaveable, so the pending-punch list starts expanded again
    // after a configuration change.
    var expanded by remember {
        mutableStateOf(true)
    }

    // The header and its toggle appear only when there is at least one pending punch request; an
    // empty list hides the whole section.
    if (pendingPunches.isNotEmpty()) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.pending_punch_requests),
                style = dlsTitle3()
            )
            IconButton(onClick = {
                expanded = !expanded
            }) {
                // The chevron is rotated 180 degrees while collapsed and drawn unrotated while
                // expanded; its tint follows the system dark setting, white in dark and black
                // otherwise.
                Icon(painter = painterResource(R.drawable.ic_ms3_chevron), tint = if (isSystemInDarkTheme()) Color.White else Color.Black, contentDescription = "Show/hide", modifier = if (!expanded) Modifier.rotate(180f) else {
                    Modifier
                })
            }
        }
    }

    if (pendingPunches.isNotEmpty() && expanded) {
        // Dark theme drops the border entirely, and light theme uses a 1 dp border in the
        // light-mode BorderTwo color.
        DlsCard(
            border = if(isSystemInDarkTheme()) null else BorderStroke(1.dp, DlsColorV2.BorderTwo.toLightMode())
        ) {
            Column(modifier = Modifier) {
                // Requests with a null punchDetailsList add no rows; every detail becomes one
                // label and time row, so a request with two details yields two rows.
                pendingPunches.forEach { punch ->
                    if (punch.punchDetailsList != null) {
                        punch.punchDetailsList.forEach {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = hebStringResource(it.punchLabel),
                                    style = dlsCaption(),
                                )
                                Text(
                                    text = it.punchTime,
                                    style = dlsCaption(),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // The view-store callback is forwarded unchanged and receives an index chosen inside
    // ScheduledShiftsCards.
    ScheduledShiftsCards(timesheetDetails, onViewStoreDetailsClicked)
    // The add and clock-in actions appear only for the TIMESHEET entry point, while the
    // missed-punch button below is shown for every entry point.
    if (entryFrom == TimesheetdetailsEntryFrom.TIMESHEET) {
        DlsButton(text = stringResource(R.string.add_punch), modifier = Modifier.fillMaxWidth(), onClick = {
            sharedViewModel.navigateToAddPunch(timesheetDetails, timesheetDetails.unformattedDate)
        })
        DlsButton(text = stringResource(R.string.add_entitlement), modifier = Modifier.fillMaxWidth(), onClick = {
            sharedViewModel.navigateToAddEntitlement(timesheetDetails, timesheetDetails.unformattedDate)
        })

        // isClockInToday already includes the mobileClockIn flag, while the MVP flag is passed on
        // separately as mobileClockInEnabled.
        if (isClockInToday) {
            val activity = LocalContext.current.getActivityOrNull()
            val clockInNavigator = activity as? MobileClockInNavigator
            // Starts as false until the flow emits, and collection pauses while the lifecycle is
            // below STARTED.
            val isInMobileClockInSupportedLocation by sharedViewModel.isInMobileClockInSupportedLocation().collectAsStateWithLifecycle(false)
            MobileClockInSection(
                mobileClockInEnabled = isMobileClockInMvp,
                modifier = Modifier.padding(bottom = 24.dp),
                locationDetected = isInMobileClockInSupportedLocation,
                restartMistSdk = { sharedViewModel.restartMistAndRefreshSites() },
                onClickBiometricSettings = { clockInNavigator?.navigateToBiometricSettings() },
                onClickBluetoothSettings = { clockInNavigator?.navigateToBluetoothSettings() },
                onClickPlacePunch = onClickPlacePunch,
            )
        }
    }
    // Shown for any status other than NONE. MISSING_PUNCH and PENDING_PUNCH pick the singular
    // label, and every other non-NONE status picks the plural one.
    if (timesheetDetails.missingPunchStatus != MissingPunchStatus.NONE) {
        DlsButton(text = stringResource(if (timesheetDetails.missingPunchStatus == MissingPunchStatus.MISSING_PUNCH || timesheetDetails.missingPunchStatus == MissingPunchStatus.PENDING_PUNCH) R.string.fix_missed_punch else R.string.fix_missed_punches), modifier = Modifier.fillMaxWidth(), onClick = {
            onMissedPunchClick(timesheetDetails)
        })
    }
}

/**
 * Composable function to display details of employee entitlements card.
 *
 * @param timesheetDetails Details of employee entitlements.
 */
@Composable
fun EntitlementsCard(timesheetDetails: TimesheetsList.ExistingEntitlementsNoTimesheets) {
    // Starts expanded; the header row with the date always stays visible, and only the card below
    // collapses.
    var expanded by remember {
        mutableStateOf(true)
    }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text( text = timesheetDetails.date, style = dlsTitle3())
            IconButton(onClick = {
                expanded = !expanded
            }) {
                Icon(painter = painterResource(R.drawable.ic_ms3_chevron), tint = if (isSystemInDarkTheme()) Color.White else Color.Black, contentDescription = "Show/hide", modifier = if (!expanded) Modifier.rotate(180f) else {
                    Modifier
                })
            }
        }

    if (expanded) {
        DlsCard(
            shape = RoundedCornerShape(16.dp),
            border = if (isSystemInDarkTheme()) null else BorderStroke(1.dp, DlsColor.LightGrey3),
            elevation = 2.dp) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                Text(
                    text = stringResource(R.string.no_clock_punches),
                    modifier = Modifier.fillMaxWidth(),
                    style = dlsBody(),
                    textAlign = TextAlign.Center,
                    )
                HorizontalDivider()
                // One row per entitlement, showing its pay type label and hours as given; an empty
                // list leaves only the no-punches text followed by the dividers and totals.
                timesheetDetails.employeeEntitlementsList.forEach { entitlement ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = hebStringResource(entitlement.entitlementPayType),
                            style = dlsCaption(),
                        )
                        Text(
                            text = entitlement.entitlementHours,
                            style = dlsCaption(),
                        )
                    }

                }
                HorizontalDivider()
                val totalEntitlementDuration = timesheetDetails.totalEntitlementDuration
                // The entitlements total row is skipped when the text is null or empty, but the
                // total hours row below always appears.
                if (!totalEntitlementDuration.isNullOrEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(R.string.entitlements_total),
                            style = dlsBodyBold(),
                        )
                        Text(
                            text = totalEntitlementDuration,
                            style = dlsBodyBold(),
                        )
                    }
                }

                HorizontalDivider()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.total_hours),
                        style = dlsBodyBold(),
                    )
                    // A null duration falls back to an empty string, so the row still shows its
                    // label.
                    Text(
                        text = totalEntitlementDuration ?: "",
                        style = dlsBodyBold(),
                    )
                }
            }
        }
    }
}

/**
 * Composable function to display scheduled shifts card.
 *
 * @param timesheetDetails Details of a timesheet.
 */
@Composable
fun ScheduledShiftsCards(timesheetDetails: TimesheetsList.ExistingTimesheetAndEntitlements,
                         viewStoreDetailsCallback: (Int) -> Unit) {
    // Unlike the other sections this one starts collapsed, so no shift cards are composed until
    // the chevron is tapped.
    var expanded by remember {
        mutableStateOf(false)
    }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // The title is the shifts string, a space, then the display date.
            Text(text = stringResource(R.string.shifts) + " " + timesheetDetails.date, style = dlsTitle3())
            IconButton(onClick = {
                expanded = !expanded
            }) {
                Icon(painter = painterResource(R.drawable.ic_ms3_chevron), tint = if (isSystemInDarkTheme()) Color.White else Color.Black, contentDescription = "Show/hide", modifier = if (!expanded) Modifier.rotate(180f) else {
                    Modifier
                })
            }
        }

    if (expanded) {
        // index is the position of the day group in shiftsForDay and is shared by every shift in
        // that group; it is the value passed to viewStoreDetailsCallback.
        timesheetDetails.shiftsForDay.forEachIndexed {
                index,
                shiftsDay ->
            shiftsDay.shifts.forEach { scheduleItem: ScheduleItem ->
                val formattedDate = scheduleItem.date
                val day = hebStringResource(Day.getAbbreviatedDay(scheduleItem.day))
                // Shifts without a storeLocation get a null onClick, so only shifts with a
                // location are given a callback. Example: a located shift in the group at index 1
                // calls the callback with 1.
                val onClickAction1 = if (scheduleItem.storeLocation != null) {
                    { viewStoreDetailsCallback(index) }
                } else {
                    null
                }
                Ms3ShiftDetailsCard(
                    date = formattedDate,
                    day = day,
                    shift = scheduleItem,
                    onClick = onClickAction1
                )
                // A 16 dp gap follows every card, including the last one.
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Composable function representing the card for punches and entitlements.
 *
 * @param timesheetDetails Details of the timesheet.
 */
@Composable
fun PunchesAndEntitlementsCard(timesheetDetails: TimesheetsList.ExistingTimesheetAndEntitlements) {
    // Starts expanded; the header shows the punches string, a space, then the date.
    var expanded by remember {
        mutableStateOf(true)
    }

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.punches) + " " + timesheetDetails.date,
                style = dlsTitle3()
            )
            IconButton(onClick = {
                expanded = !expanded
            }) {
                Icon(painter = painterResource(R.drawable.ic_ms3_chevron), tint = if (isSystemInDarkTheme()) Color.White else Color.Black, contentDescription = "Show/hide", modifier = if (!expanded) Modifier.rotate(180f) else Modifier)
            }
        }

    // The 8 dp spacer sits outside the expanded check, so it stays when the card is collapsed.
    Spacer(Modifier.height(8.dp))
    if (expanded) {
        DlsCard(
            shape = RoundedCornerShape(16.dp),
            border = if (isSystemInDarkTheme()) null else BorderStroke(1.dp, DlsColor.LightGrey3),
            elevation = 2.dp) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The banner leads the card for any missing-punch status other than NONE, the same
                // test that shows the fix button in Ms3ExistingTimesheetDetails.
                if (timesheetDetails.missingPunchStatus != MissingPunchStatus.NONE) {
                    MissingPunchesBanner()
                }
                // Punch rows are gathered in order across every entry in timesheetsDayList; an
                // entry with a null formattedPunchesList adds nothing.
                timesheetDetails.timesheetsDayList.forEach { timesheetsDay ->
                    timesheetsDay.formattedPunchesList?.forEach {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = hebStringResource(it.title),
                                style = dlsCaption(),
                            )
                            // A time equal to the literal MISSED_PUNCH is drawn bold in the
                            // DangerDark color; both branches resolve the text through
                            // hebStringResource the same way and differ only in style.
                            if (it.time == "MISSED_PUNCH") {
                                Text(
                                    text = hebStringResource(it.time),
                                    style = dlsCaptionBold().copy(color = DlsColorV2.DangerDark.toComposeColor()),
                                )
                            } else {
                                Text(
                                    text = hebStringResource(it.time),
                                    style = dlsCaption()
                                )
                            }
                        }

                    }
                }
                // Adjustments are optional: null skips these rows, and each entry shows its pay
                // type and hours the same way the entitlements card does.
                timesheetDetails.employeeAdjustmentsForDay?.forEach {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = hebStringResource(it.entitlementPayType),
                            style = dlsCaption(),
                        )
                        Text(
                            text = it.entitlementHours,
                            style = dlsCaption(),
                        )
                    }

                }
                // The totals are precomputed on the details object and only displayed here; the
                // shift total and total hours rows always appear, and the entitlements total only
                // when its text is non-empty.
                HorizontalDivider()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.shift_total),
                        style = dlsBodyBold(),
                    )
                    Text(
                        text = timesheetDetails.totalShiftDuration,
                        style = dlsBodyBold(),
                    )
                }

                val totalEntitlementDuration = timesheetDetails.totalEntitlementDuration
                if (!totalEntitlementDuration.isNullOrEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(R.string.entitlements_total),
                            style = dlsBodyBold(),
                        )
                        Text(
                            text = totalEntitlementDuration,
                            style = dlsBodyBold(),
                        )
                    }
                }

                HorizontalDivider()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.total_hours),
                        style = dlsBodyBold(),
                    )
                    Text(
                        text = timesheetDetails.totalHours,
                        style = dlsBodyBold(),
                    )
                }
            }
        }
    }
}

/**
 * The trailing 24 dp spacer adds to the 8 dp spacing of the Column it is placed in, so in the
 * punches card the first punch row sits well below the banner.
 */
@Composable
fun MissingPunchesBanner() {
    Ms3AlertBanner(text = stringResource(R.string.your_paycheck_may_be_late_until_you_fix_these_missed_punches_), scheme = AlertScheme.DANGER)
    Spacer(Modifier.height(24.dp))
}
