/*
 * Shows the details of one shift request. The first overload gets its view model from Hilt, built
 * through an assisted factory with the shared view model, and watches three streams: the request
 * details, a loading flag and dialog information. Once details exist, it picks a loading
 * animation, an error dialog or the details screen, in that order of priority. The second overload
 * lays out a scrolling column of status pill, labelled rows, an optional shift card and a cancel
 * button that hands the original request back through its callback.
 */
package com.soldavex.myschedule3.compose.shifts.tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsSubCaptionBlack
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.Ms3PillStatus
import com.soldavex.myschedule3.compose.common.RequestActionButton
import com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails.Ms3ShiftDetailsCard
import com.soldavex.myschedule3.models.data.ShiftRequestDetailsUi
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel.ShiftRequestDetailsViewModel

@Composable
fun ShiftRequestDetails(sharedViewModel: SharedViewModel) {
    // The lambda runs only when no view model instance exists yet for this owner, so the shared
    // view model passed on later recompositions is not used again.
    val model = hiltViewModel<ShiftRequestDetailsViewModel, ShiftRequestDetailsViewModel.Factory> { factory ->
        factory.create(sharedViewModel)
    }
    // Details start as null, and nothing at all is drawn until the first non-null value arrives,
    // so neither the loading animation nor the error dialog can show before it.
    val uiState = model.requestDetailsUi.collectAsState(null)
    val isLoading = model.isLoading.observeAsState(false)
    val dialogInfo = model.dialogInformation.collectAsState(null)

    // Loading wins over the dialog, and the dialog wins over the content, so the details only
    // appear when loading is false and the dialog information equals NONE.
    uiState.value?.let { details ->
        if (isLoading.value) {
            LoadingAnimation()
        } else if(dialogInfo.value != HebDialogInformation.NONE) {
            // The elvis fallback lets a null value that reaches this branch still be passed as a
            // non-null NONE.
            ErrorDialog(dialogInfo.value ?: HebDialogInformation.NONE)
        } else {
            // A bound method reference sends the cancel tap to the view model, which shows a
            // confirmation dialog rather than cancelling at once.
            ShiftRequestDetails(details, model::showCancelRequestConfirmationDialog)
        }
    }
}

@Composable
fun ShiftRequestDetails(ui: ShiftRequestDetailsUi, onCancelRequest: (EmployeeRequest) -> Unit) {
    // Same style as the titles in TextItem, reused here for the standalone shift-details heading.
    val uiHebStyle = TextStyle(
        color = DlsColorV2.Dark.toComposeColor(),
        fontSize = 16.sp,
        fontWeight = FontWeight.W800,
        fontStyle = FontStyle.Normal,
        lineHeight = 24.sp
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(32.dp))

        Ms3PillStatus(scheme = ui.status)

        Spacer(modifier = Modifier.height(32.dp))

        // The reviewer row appears only when reviewer info is present, and its title comes from a
        // key rather than a fixed string.
        ui.reviewerInfo?.let {
            TextItem(
                title = hebStringResource(it.titleKey), text = it.reviewer
            )
        }

        TextItem(stringResource(R.string.request_type), hebStringResource(ui.requestTypeTextKey))

        TextItem(stringResource(R.string.submitted), ui.submittedDate)

        if (ui.showFreeTextReason) {
            // Both null and "" fall back to the no-comments text, so the row is never blank while
            // it is shown.
            val comments = if (!ui.freeTextReason.isNullOrEmpty()) (ui.freeTextReason) else stringResource(R.string.no_comments)
            TextItem(stringResource(R.string.comments_to_partners_and_manager), comments)
        }

        // Show the original shift card when available, otherwise fall back to the plain shift date
        val shiftDetails = ui.originalShiftDetails
        // The card needs at least one shift and shows only the first. Otherwise the plain date row
        // is used, and with neither value no shift row appears.
        if (shiftDetails != null && shiftDetails.shifts.isNotEmpty()) {
            Text(
                text = stringResource(R.string.shift_details),
                modifier = Modifier.padding(bottom = 8.dp),
                style = uiHebStyle
            )
            Ms3ShiftDetailsCard(
                day = hebStringResource(Day.getAbbreviatedDay(shiftDetails.day)),
                date = shiftDetails.date,
                shift = shiftDetails.shifts[0],
            )

            // Matches the 32dp bottom gap that each TextItem value leaves, so the button below
            // keeps the same spacing.
            Spacer(modifier = Modifier.height(32.dp))
        } else if (ui.shiftDate != null) {
            TextItem(stringResource(R.string.shift_date), ui.shiftDate)
        }

        // The button is always shown, and tapping it passes the original request object, not the
        // UI model.
        RequestActionButton(
            Modifier.padding(bottom = 32.dp),
            ui.cancelButtonTextKey,
            { onCancelRequest(ui.originalRequest) },
        )
    }
}

/**
 * Draws a bold title with an 8dp gap beneath it, then the value with a 32dp gap that separates it
 * from the next row.
 */
@Composable
fun TextItem(title: String, text: String) {
    val uiHebStyle = TextStyle(
        color = DlsColorV2.Dark.toComposeColor(),
        fontSize = 16.sp,
        fontWeight = FontWeight.W800,
        fontStyle = FontStyle.Normal,
        lineHeight = 24.sp
    )

    Text(
        text = title,
        modifier = Modifier.padding(bottom = 8.dp),
        style = uiHebStyle
    )
    Text(
        text = text,
        modifier = Modifier.padding(bottom = 32.dp),
        style = dlsSubCaptionBlack()
    )
}
