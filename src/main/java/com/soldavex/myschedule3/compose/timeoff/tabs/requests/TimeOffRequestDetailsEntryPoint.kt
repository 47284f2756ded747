/*
 * Renders the details screen for one time-off request and connects it to its view model. The entry
 * point gets a view model from a Hilt assisted factory, giving it the shared view model. It then
 * collects the request details flow, the dialog flow and the loading LiveData, and passes them to
 * a stateless renderer. The renderer shows exactly one of three states: a loading animation, an
 * error dialog, or a scrolling column of title/message rows. The column ends in a cancel button
 * whose click goes back to the view model.
 */
package com.soldavex.myschedule3.compose.timeoff.tabs.requests

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsBodyBlack
import com.soldavex.core.compose.styles.dlsCaptionBlack
import com.soldavex.core.compose.theme.isSystemInDarkMode
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.Ms3PillStatus
import com.soldavex.myschedule3.models.data.timeoffrequests.TimeOffRequestsUIData
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.timeoffviewmodel.timeoffdetailsviewmodel.TimeOffRequestsDetailsViewModel

/**
 * The details column carries this tag, so tests can find it only when the screen is neither
 * loading nor showing a dialog.
 */
const val TIME_OFF_REQUEST_DETAILS_TEST_TAG = "RequestDetails"
@Composable
fun TimeOffRequestDetailsEntryPoint(
	sharedViewModel: SharedViewModel
) {

	// The assisted factory takes the caller's SharedViewModel; the details data is read through
	// the view model's own sharedViewModel property rather than the parameter.
	val vm = hiltViewModel<TimeOffRequestsDetailsViewModel, TimeOffRequestsDetailsViewModel.Factory> {
		it.create(sharedViewModel)
	}

	val flowState by vm.sharedViewModel.timeOffRequestDetails.collectAsState()
	val errorDialogState by vm.dialog.collectAsState()
	// The initial value of false lets the first frame show the content or dialog instead of the
	// loading animation before the LiveData emits.
	val isLoadingState = vm.isLoading.observeAsState(initial = false).value

	TimeOffRequestDetails(
		isLoading = isLoadingState,
		errorHebDialogInformation = errorDialogState,
		data = flowState,
		onCancelTimeOffRequest = { vm.cancelTimeOffRequestButtonPress() }
	)
}

@Composable
fun TimeOffRequestDetails(
	isLoading: Boolean,
	errorHebDialogInformation: HebDialogInformation,
	data: TimeOffRequestsUIData?,
	onCancelTimeOffRequest: () -> Unit
) {

	// Loading takes precedence, so a pending error dialog stays hidden until loading ends.
	if (isLoading) {
		LoadingAnimation()
	} else {
		// Display dialog if it is not just NONE
		if (errorHebDialogInformation !is HebDialogInformation.NONE) {
			ErrorDialog(errorHebDialogInformation)
		} else {

			Column(
				modifier = Modifier
					.padding(
						horizontal = 16.dp,
						vertical = 24.dp
					)
					.testTag(TIME_OFF_REQUEST_DETAILS_TEST_TAG)
					.fillMaxHeight()
					.verticalScroll(rememberScrollState())
			) {

				// When data is null, the pill is skipped and every row below falls back to an
				// empty string, so the titles and cancel button still appear.
				data?.status?.let {
					Ms3PillStatus(scheme = it)
				}

				Spacer(modifier = Modifier.height(32.dp))

				// displayProcessed is true when the processed-by info is valid
				if (data?.displayProcessed == true) {
					// Here data is smart-cast to non-null, because displayProcessed == true can
					// only hold on a non-null data.
					TimeOffDetailsTitleAndMessage(
						title = hebStringResource(data.processedByHeader),
						message = hebStringResource(data.processedByName))
				}

				// Request type
				TimeOffDetailsTitleAndMessage(
					title = hebStringResource("TIME_OFF_REQUEST_TYPE"),
					message = hebStringResource(data?.requestType ?: ""))

				// Request submitted
				TimeOffDetailsTitleAndMessage(
					title = hebStringResource("TIME_OFF_REQUEST_SUBMITTED"),
					message = data?.requestTime ?: "")

				// Reason
				TimeOffDetailsTitleAndMessage(
					title = hebStringResource("TIME_OFF_REQUEST_REASON"),
					message = hebStringResource(data?.reason ?: ""))

				// Dates
				TimeOffDetailsTitleAndMessage(
					title = hebStringResource("TIME_OFF_REQUEST_DATES"),
					message = data?.date ?: "")

				// If we have hours for each day, loop through them to display them
				data?.hoursForEachDay?.forEach {
					// Each entry is a pair: the first value is appended after a space to the
					// localized "hours for" title, and the second value is shown unchanged as the
					// message.
					TimeOffDetailsTitleAndMessage(
						title = "${hebStringResource("TIME_OFF_HOURS_FOR")} ${it.first}",
						message = it.second)
				}

				// Comments to manager
				TimeOffDetailsTitleAndMessage(
					title = stringResource(R.string.comments_to_manager),
					message = hebStringResource(data?.comments ?: ""))

				// Display Cancel request button
				val buttonBackground = if (isSystemInDarkMode()) Color(0xFF1C1C1F) else Color(0x1F767680)
				// Every elevation state is zero, so the button stays flat when pressed, hovered,
				// focused or disabled.
				val elevation = ButtonDefaults.elevation(
					defaultElevation = 0.dp,
					pressedElevation = 0.dp,
					disabledElevation = 0.dp,
					hoveredElevation = 0.dp,
					focusedElevation = 0.dp
				)
				// A corner size of 50 percent gives fully rounded pill ends. The click only
				// forwards to the callback, with no confirmation step on this screen.
				Button(
					onClick = { onCancelTimeOffRequest() },
					modifier = Modifier.fillMaxWidth(),
					elevation = elevation,
					shape = RoundedCornerShape(50),
					colors = ButtonDefaults.buttonColors(backgroundColor = buttonBackground)
				) {
					Text(text = stringResource(R.string.cancel_request))
				}
			}
		}
	}
}

/**
 * Emits title, an 8dp gap, the message and a trailing 32dp gap with no wrapping layout, so the
 * caller's Column stacks them. The trailing gap separates consecutive rows.
 */
@Composable
fun TimeOffDetailsTitleAndMessage(
	title: String,
	message: String
) {

	// The copy keeps the body style but raises its weight to W800 to set titles apart from
	// captions.
	Text(
		text = title,
		style = dlsBodyBlack().copy(fontWeight = FontWeight.W800)
	)

	Spacer(modifier = Modifier.height(8.dp))

	Text(
		text = message,
		style = dlsCaptionBlack()
	)

	Spacer(modifier = Modifier.height(32.dp))
}
