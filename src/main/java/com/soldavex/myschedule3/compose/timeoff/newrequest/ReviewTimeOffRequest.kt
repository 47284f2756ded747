/*
 * Shows a read-only summary of a new time-off request gathered in earlier steps and lets the user
 * submit it. ReviewTimeOffRequest gets its view model from a Hilt assisted factory that receives
 * the shared view model. It collects the loading flag, the dialog info and the shared request
 * data, then picks one of three screens. ReviewTimeOffRequestContent keeps no state: it turns the
 * data into detail rows and reports taps on the button through a callback, so the preview can
 * drive it with fixed data.
 */
package com.soldavex.myschedule3.compose.timeoff.newrequest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.AlertScheme
import com.soldavex.myschedule3.compose.common.Ms3AlertBanner
import com.soldavex.myschedule3.compose.common.RequestDetailItem
import com.soldavex.myschedule3.models.data.timeoffrequests.NewTimeOffDropdownItem
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel.NewTimeOffRequestSharedData
import com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel.ReviewTimeOffRequestViewModel
import timber.log.Timber

@Composable
fun ReviewTimeOffRequest(
    sharedViewModel: SharedViewModel
) {
    // The factory gives the review view model the same SharedViewModel instance, so both read the
    // request data built by the earlier steps.
    val viewModel = hiltViewModel<ReviewTimeOffRequestViewModel, ReviewTimeOffRequestViewModel.Factory> {
        it.create(sharedViewModel)
    }

    val dialogInfo by viewModel.dialogInfo.collectAsState()
    // isLoading is LiveData, so the initial false is what the first composition sees until a value
    // is emitted.
    val isLoading by viewModel.isLoading.observeAsState(false)
    val data by sharedViewModel.newTimeOffRequestSharedData.collectAsState()

    // Loading wins over a dialog, and a dialog wins over the content; the summary shows only when
    // dialogInfo equals NONE.
    if (isLoading) {
        LoadingAnimation()
    } else if (dialogInfo != HebDialogInformation.NONE) {
        ErrorDialog(dialogInfo)
    } else {
        // Submission goes through the view model, and the content composable only forwards the
        // tap.
        ReviewTimeOffRequestContent(data) {
            viewModel.submitRequest()
        }
    }
}

@Composable
fun ReviewTimeOffRequestContent(
    data: NewTimeOffRequestSharedData?,
    onSubmit: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Comparing with true hides the banner when data is null, and inside the branch data is
        // smart cast to non-null. The count is the number of maps in timeSelections, so three maps
        // produce a warning about three requests.
        if (data?.showSystemAlertMessages == true) {
            Ms3AlertBanner(
                text = stringResource(
                    R.string.please_note_your_request_will_be_separated_into_x_requests_because_of_the_date_range_and_options_you_selected,
                    data.timeSelections.size
                ),
                scheme = AlertScheme.WARNING
            )

            Spacer(modifier = Modifier.height(24.dp))
        }

        RequestDetailItem(
            title = stringResource(R.string.time_off_type),
            subtitle = data?.type?.label ?: run {
                // A missing label is logged as an error and replaced with an empty string, so the
                // row still renders.
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                ""
            }
        )

        RequestDetailItem(
            title = stringResource(R.string.reason),
            subtitle = data?.reason?.label ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                ""
            }
        )

        RequestDetailItem(
            title = stringResource(R.string.date),
            subtitle = data?.formattedDateRange ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                ""
            }
        )

        // Comparing with false skips the hourly rows both for an all-day range and for null data.
        // Each map entry becomes one row, so two maps with two days each give four rows.
        if (data?.offAllDayForEntireDateRange == false) {
            data.timeSelections.forEach { day ->
                day.forEach { (day, timeOff) ->
                    RequestDetailItem(
                        title = stringResource(R.string.hours_for) + " ${day.formattedDate}",
                        subtitle = timeOff.formattedValue
                    )
                }
            }
        }

        // A null comment falls back to an empty string without logging, unlike the rows above.
        RequestDetailItem(
            title = stringResource(R.string.comments),
            subtitle = data?.comment ?: ""
        )

        // The legal notice is resolved first and then passed through hebStringResource before
        // display.
        RequestDetailItem(
            title = stringResource(R.string.legal_notice),
            subtitle = hebStringResource(stringResource(
                id = R.string.i_acknowledge_and_agrree_that_by_requesting_time_off_my_schedule_may_result_in_working_more_than_six_consecutive_days_please_get_with_your_manager_for_any_concerns
            ))
        )

        DlsButton(
            text = stringResource(R.string.submit),
            modifier = Modifier.fillMaxWidth(),
            onClick = { onSubmit() },
        )
    }
}

@Preview
@Composable
fun PreviewReviewTimeOffRequestContent() {
    // The last four arguments are positional, so they must stay in the constructor's parameter
    // order, and the empty lambda makes the button do nothing in the preview.
    ReviewTimeOffRequestContent(
        data = NewTimeOffRequestSharedData(
            type = NewTimeOffDropdownItem.UnpaidTimeOff,
            reason = NewTimeOffDropdownItem.UnpaidTimeOff,
            formattedDateRange = "December 31, 99999",
            days = emptyList(),
            timeSelections = listOf(emptyMap()),
            comment = "",
            false,
            null,
            false,
            true
        )
    ) {

    }
}
