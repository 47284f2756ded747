/*
 * Shows the details of one timesheet request, either an entitlement or a punch request, read from
 * a shared view model. TimesheetRequestDetails creates a screen view model from the shared one
 * through an assisted Hilt factory. It collects the shared request and edit flag, plus the
 * screen's loading and dialog state. It then shows exactly one of three views: a loading
 * animation, an error dialog, or the details. EntitlementAndPunchRequestDetails lays out the
 * common fields, branches by request type into EntitlementHoursList or PunchDetailsList, and can
 * hand the request back to the view model for cancelling.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.requests

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.Ms3PillStatus
import com.soldavex.myschedule3.compose.common.RequestDetailItem
import com.soldavex.myschedule3.models.data.PillStatusScheme
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetRequestsCardInfo
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimeSheetRequestDetailsViewModel

@Composable
fun TimesheetRequestDetails(
    sharedViewModel: SharedViewModel,
) {
    // The factory lambda passes the shared view model into the created one, so both work on the
    // same request state.
    val viewModel =
        hiltViewModel<TimeSheetRequestDetailsViewModel, TimeSheetRequestDetailsViewModel.Factory> {
            it.create(
                sharedViewModel,
            )
        }
    val timesheetRequestDetails = sharedViewModel.timesheetRequestDetails.collectAsState()
    val isEditingPunchRequest = sharedViewModel.isEditingPunchRequest.collectAsState()
    val dialog = viewModel.dialog.collectAsState()
    // The false initial value means the details branch is chosen until the LiveData emits its
    // first value.
    val isLoading = viewModel.isLoading.observeAsState(false)
    // The effect is keyed on the flag's value, so it relaunches only when the value changes. A
    // change to true asks for navigation once, and a change to false does nothing.
    LaunchedEffect(key1 = isEditingPunchRequest.value) {
        if (isEditingPunchRequest.value) {
            viewModel.shouldNavigateToEditPunchRequest()
        }
    }
    // Order matters here. Loading hides any pending dialog, the dialog shows only when not
    // loading, and the details appear only when both are clear.
    if (isLoading.value) {
        LoadingAnimation()
    } else if (dialog.value !is HebDialogInformation.NONE) {
        ErrorDialog(dialog.value)
    } else {
        EntitlementAndPunchRequestDetails(
            timesheetRequestDetails.value,
            viewModel,
        )
    }
}

@Composable
fun EntitlementAndPunchRequestDetails(
    info: TimesheetRequestsCardInfo?,
    viewModel: TimeSheetRequestDetailsViewModel,
) {
    // A null request renders nothing at all, with no placeholder.
    info?.let { timesheet ->
        Column(
            modifier =
                Modifier
                    .padding(16.dp),
        ) {
            Ms3PillStatus(scheme = timesheet.statusPill)
            Spacer(
                modifier =
                    Modifier
                        .height(24.dp),
            )

            // A reviewer row appears only when a name exists and the status is approved,
            // acknowledged or denied. Any other status, such as pending, shows no reviewer row
            // even when a name is set.
            if (timesheet.processByHrName.isNotEmpty()) {
                when (timesheet.requestStatusId) {
                    EmployeeRequestStatus.Approved, EmployeeRequestStatus.Acknowledged ->
                        RequestDetailItem(
                            stringResource(id = R.string.approved_by),
                            timesheet.processByHrName,
                        )
                    EmployeeRequestStatus.Denied ->
                        RequestDetailItem(
                            stringResource(id = R.string.denied_by),
                            timesheet.processByHrName,
                        )
                    else -> {
                        Unit
                    }
                }
            }
            RequestDetailItem(
                stringResource(id = R.string.request_type),
                hebStringResource(timesheet.requestType),
            )
            // A missing submission time still renders the row, with an empty subtitle instead of
            // skipping it.
            RequestDetailItem(
                stringResource(id = R.string.submitted),
                timesheet.requestTime ?: "",
            )
            RequestDetailItem(stringResource(id = R.string.date), timesheet.date)
            // Request types other than Entitlement and Punch show only the common fields.
            when (timesheet.requestTypeId) {
                EmployeeRequestType.Entitlement -> EntitlementHoursList(timesheet)
                EmployeeRequestType.Punch -> PunchDetailsList(timesheet)
                else -> {}
            }
            RequestDetailItem(
                stringResource(id = R.string.comments_to_manager),
                timesheet.freeTextReason ?: "",
            )
            // The background follows the system dark setting, while the label text stays white in
            // both themes.
            val cancelButtonBackground =
                if (isSystemInDarkTheme()) {
                    DlsColor.darkGrey
                } else {
                    DlsColor.lightGrey2
                }
            // Only pending or approved requests can be cancelled
            if (timesheet.requestStatusId == EmployeeRequestStatus.Pending ||
                timesheet.requestStatusId == EmployeeRequestStatus.Approved
            ) {
                // Whatever loading or dialog state the view model sets while cancelling replaces
                // this whole layout, because TimesheetRequestDetails checks those states first.
                Button(
                    onClick = {
                        viewModel.cancelTimesheetRequest(timesheet)
                    },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 32.dp),
                    shape = RoundedCornerShape(50),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = cancelButtonBackground,
                        ),
                ) {
                    // Kotlin's uppercase() applies invariant locale rules, not the device locale.
                    Text(
                        text = stringResource(id = R.string.cancel_request).uppercase(),
                        style = dlsBodyBold().copy(color = DlsColor.white),
                    )
                }
            }
        }
    }
}

@Composable
fun EntitlementHoursList(timesheet: TimesheetRequestsCardInfo) {
    // A missing reason code is passed on as an empty string.
    RequestDetailItem(
        stringResource(id = R.string.reason),
        hebStringResource(timesheet.reasonCodeName ?: ""),
    )
    // Each pair becomes one row, titled with the localized label plus the pair's first value and
    // subtitled with its second. For example, ("Mon", "08:00-12:00") gives one row for Mon. An
    // empty list adds no rows.
    timesheet.timeRanges.forEach { pair ->
        RequestDetailItem(
            title = "${hebStringResource("TIME_OFF_HOURS_FOR")} ${pair.first}",
            subtitle = pair.second,
        )
    }
}

@Composable
fun PunchDetailsList(timesheet: TimesheetRequestsCardInfo) {
    Text(
        text = stringResource(id = R.string.punch_details),
        style = dlsBodyBold(),
    )
    Spacer(
        modifier =
            Modifier
                .height(8.dp),
    )
    // A null list leaves only the heading and spacers. Every punch gets the same new-punch pill,
    // whatever its data.
    timesheet.punchDetailsList?.forEach { punchDetailsData ->
        Row {
            // The time text is unweighted, so it takes its natural width first. The remaining
            // width is split 0.5 : 0.5 : 1 across label, pill and spacer. With 200dp left, that
            // gives 50dp, 50dp and 100dp, which pushes the time to the end of the row.
            Text(
                text = hebStringResource(punchDetailsData.punchLabel),
                modifier = Modifier.weight(.5f),
                style = dlsCaption(),
            )
            Ms3PillStatus(
                modifier = Modifier.weight(.5f),
                scheme =
                    PillStatusScheme.createNewPunch(
                        stringResource(id = R.string.new_punch),
                    ),
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = punchDetailsData.punchTime,
                style = dlsCaption(),
            )
        }
        Spacer(
            modifier =
                Modifier
                    .height(8.dp),
        )
    }
    // The closing 16dp separates the punch list from the comments row that follows it in the
    // caller.
    Spacer(
        modifier =
            Modifier
                .height(16.dp),
    )
}
