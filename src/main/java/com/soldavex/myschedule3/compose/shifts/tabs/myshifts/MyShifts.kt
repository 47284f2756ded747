/*
 * Shows the signed-in employee's shifts, grouped by date range, with pull-to-refresh, a
 * scheduled-hours summary and bottom sheet, and a modal mobile clock-in sheet. All state comes
 * from ShiftsViewModel and its sharedViewModel and mobileClockInViewModel, and user actions are
 * passed back to them. Full-screen states are checked in a fixed order: loading, then error, then
 * announcement, then an empty schedule. Only when none applies is the list drawn. The clock-in
 * effect is registered before those checks, so it keeps running whichever state is on screen.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.myshifts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.amplitude.ampli.ClockPunchSubmitPressed
import com.soldavex.core.compose.InAppAnnouncementWebView
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsTitle1
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.getActivityOrNull
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.GroupedLazyColumn
import com.soldavex.myschedule3.compose.common.MobileClockInNavigator
import com.soldavex.myschedule3.compose.common.ScheduledAndActualHours
import com.soldavex.myschedule3.compose.common.ScheduledHoursBottomSheet
import com.soldavex.myschedule3.compose.common.ShareSheetLauncher
import com.soldavex.myschedule3.compose.timesheets.tabs.timesheets.MobileClockInBottomSheetContent
import com.soldavex.myschedule3.models.shiftsviewmodel.ShiftsViewModel
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.UseCaseFormatShareSchedule
import com.soldavex.myschedule3.models.timesheetsviewmodel.ClockInStep

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun MyShifts(
    viewModel: ShiftsViewModel,
) {
    // The initial false stands in until the LiveData first emits, so the screen does not start in
    // the loading state.
    val isLoading = viewModel.isLoading.observeAsState(false)
    val errorDialogState = viewModel.errorDialog.collectAsState()
    val shifts = viewModel.schedulesToShow.collectAsState()
    val flags = viewModel.sharedViewModel.ms3FeatureFlags.collectAsState()
    val inAppAnnouncementUrlState = viewModel.sharedViewModel.inAppAnnouncementUrl.collectAsState()
    // Reading .value here makes the screen recompose whenever the data changes; null hides both
    // the hours header and the hours bottom sheet.
    val scheduledHours = viewModel.sharedViewModel.scheduledHoursData.collectAsState().value
    val inAppAnnouncementUrl = inAppAnnouncementUrlState.value
    // Plain remember keeps this flag across recompositions but resets it if the composable leaves
    // the composition.
    val showScheduledHoursBottomSheet = remember { mutableStateOf(false) }
    val clockInStepState = viewModel.mobileClockInViewModel.clockInSheetStep.collectAsState()
    val refreshing = isLoading.value
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // A pull calls getEmployeeSchedule(true), and the indicator follows isLoading. While isLoading
    // is true, though, the early return below swaps the whole list for LoadingAnimation.
    val pullRefreshState = rememberPullRefreshState(refreshing, { viewModel.getEmployeeSchedule(true) })
    // If the host activity does not implement these interfaces, the safe cast yields null, and
    // every ?. call on it does nothing.
    val shareSheetLauncher = LocalContext.current.getActivityOrNull() as? ShareSheetLauncher
    val navigator = LocalContext.current.getActivityOrNull() as? MobileClockInNavigator
    // Starts as false, and collection pauses while the lifecycle is below STARTED.
    val isInMobileClockInSupportedLocation = viewModel.sharedViewModel.isInMobileClockInSupportedLocation().collectAsStateWithLifecycle(false)
    // Keyed on the step value, so each step change cancels the running block and starts a new one
    // for the new step.
    LaunchedEffect(clockInStepState.value) {
        val clockInStep = clockInStepState.value
        // Any step other than None animates the sheet open. The sheet itself is only composed
        // further down when the step is not None.
        if (clockInStep != ClockInStep.None) sheetState.show() else sheetState.hide()
        when (clockInStep) {
            is ClockInStep.AwaitingBiometricAuth -> {
                // If navigator is null, no prompt appears and the step stays
                // AwaitingBiometricAuth.
                navigator?.promptBiometricAuthentication { success ->
                    if (success) {
                        viewModel.submitMobileClockInRequest(clockInStep.punchType)
                    } else {
                        // On a failed prompt the clock-in model is told first, and then an
                        // analytics event with status BIOMETRIC_FAILED is sent for the same punch
                        // type.
                        viewModel.mobileClockInViewModel.onBiometricAuthFailure()
                        viewModel.sharedViewModel.sendClockPunchSubmitPressed(
                            (clockInStep.punchType),
                            ClockPunchSubmitPressed.PunchStatus.BIOMETRIC_FAILED
                        )
                    }
                }
            }
            is ClockInStep.Success -> {
                // A successful punch reloads the schedule with false, whereas a pull-to-refresh
                // passes true.
                viewModel.getEmployeeSchedule(false)
            }
            else -> {}
        }
    }

    if (isLoading.value) {
        LoadingAnimation()
        return
    }

    // NONE means there is no error; any other value replaces the screen with the dialog.
    if (errorDialogState.value !is HebDialogInformation.NONE) {
        ErrorDialog(errorDialogState.value)
        return
    }
    // The announcement covers the screen until its close action clears the URL; the next
    // recomposition then falls through to the list.
    if (inAppAnnouncementUrl != null) {
        InAppAnnouncementWebView(
            url = inAppAnnouncementUrl,
            closeDrawableId = R.drawable.ic_ms3_close_black
        ) {
            viewModel.resetAnnouncementUrl()
        }
        return
    }
    // An empty map shows only the placeholder text, so no list, hours sheet or clock-in sheet is
    // drawn.
    if (shifts.value.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Your shifts will appear here",
                style = dlsTitle1().copy(color = DlsColor.mediumGrey2)
            )
        }
        return
    }

    // Both lambdas are built once per composition and shared by every day row.
    val restartMist = { viewModel.sharedViewModel.restartMistAndRefreshSites() }
    val startClockIn = { viewModel.mobileClockInViewModel.startClockInFlow() }
    // Null flags count as false, so sharing stays off until flags load.
    val showShareSchedule = flags.value?.showShareSchedule == true
    // mapKeys keeps only the last entry when two schedules format to the same date range.
    val shiftsByDateRange = shifts.value.mapKeys { it.key.formattedDateRange }
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Sections can collapse only when sharing is enabled. The collapse action shares text
            // built from the unrenamed shifts map and then reports the share to the view model.
            GroupedLazyColumn(
                modifier = Modifier.pullRefresh(pullRefreshState),
                sections = shiftsByDateRange,
                collapsible = showShareSchedule,
                onCollapseClick = {
                    shareSheetLauncher?.showShareSheet(UseCaseFormatShareSchedule.formatShareScheduleText(schedule = shifts.value))
                    viewModel.shareSchedulePressed()
                },
                sectionHeaderLayout = { index ->
                    if (scheduledHours != null) {
                        // Section 0 shows the summary card, which opens the hours bottom sheet;
                        // every later section shows one weekly total.
                        if (index == 0) {
                            ScheduledAndActualHours(
                                scheduledHoursData = scheduledHours,
                                onClick = {
                                    showScheduledHoursBottomSheet.value = true
                                }
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                        } else {
                            // The section index is used directly as the week index, so section 2
                            // reads scheduledToWorkPerWeek[2]. The list needs at least as many
                            // entries as there are sections.
                            val weeklyHoursIndex = index
                            val scheduledHoursPerWeek =
                                scheduledHours.scheduledToWorkPerWeek[weeklyHoursIndex]
                            Text(
                                text = "${stringResource(R.string.youre_scheduled_to_work)} $scheduledHoursPerWeek",
                                style = dlsBody(),
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }

                },
                emptySectionLayout = {},
                itemLayout = { schedule ->
                    if (schedule.shifts.isNotEmpty()) {
                        // The flag and location state are read per row, so a change to either
                        // recomposes the rows.
                        val isMobileClockInEnabled = flags.value?.mobileClockInMVP == true
                        val isInMobilePunchLocationSupported = isInMobileClockInSupportedLocation.value
                        Ms3ScheduleDayRow(
                            employeeSchedule = schedule,
                            clockInEnabled = isMobileClockInEnabled,
                            clockInUiEnabled = isInMobilePunchLocationSupported,
                            onClockInAction = restartMist,
                            onClockInClick = startClockIn,
                            onShiftClick = { myShiftDay -> viewModel.navigateToShiftDetails(myShiftDay) }
                        )
                    } else {
                        // Days without shifts offer a jump to available shifts, passing that
                        // schedule's start date.
                        Ms3ScheduleNoshiftsRow(
                            employeeSchedule = schedule,
                            onViewAvailableShiftClicked = { scheduleStartDate -> viewModel.onGoToAvailableShifts(scheduleStartDate) }
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                }
            )
        }

        if (scheduledHours != null) {
            // The sheet is composed only when hours data exists; its visibility follows the
            // remembered flag, and onDismissRequest writes back whatever shouldShow it receives.
            ScheduledHoursBottomSheet(
                show = showScheduledHoursBottomSheet.value,
                onDismissRequest = { shouldShow: Boolean ->
                    showScheduledHoursBottomSheet.value = shouldShow
                },
                dateRange = scheduledHours.formattedDateRange,
                actualHours = scheduledHours.actualDuration,
                scheduledHours = scheduledHours.scheduledToWorkPerWeek[0],
                entitlementHours = scheduledHours.entitlementDuration,
                extraHours = scheduledHours.extraHours,
                overtime = scheduledHours.overtimeData,
                endOfWeekTotal = scheduledHours.hoursByEndOfWeek,
            )
        }
        val clockInStep = clockInStepState.value
        // Both an outside dismiss and the content's own dismiss make the same call, with
        // returnToTimesheetsList = false.
        if (clockInStep != ClockInStep.None) {
            ModalBottomSheet(
                onDismissRequest = {
                    viewModel.mobileClockInViewModel.onDismissClockInBottomSheet(returnToTimesheetsList = false)
                },
                sheetState = sheetState,
                containerColor = DlsColorV2.SurfaceOne.toComposeColor(),
                content = {
                    MobileClockInBottomSheetContent(
                        clockInStep = clockInStepState.value,
                        onDismiss = { viewModel.mobileClockInViewModel.onDismissClockInBottomSheet(returnToTimesheetsList = false) },
                    )
                }
            )
        }
    }
}
