/*
 * Renders a review screen that summarises a request, reading selections from a shared view model
 * and derived data from a ReviewRequestViewModel. The review model is built through a Hilt factory
 * that receives the same shared view model. The screen shows exactly one of three states: a
 * loading animation, an error dialog, or a scrollable list of detail rows ending in a submit
 * button. Missing selections are logged and shown as empty text instead of stopping the render.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.RequestDetailItem
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.timesheetsviewmodel.ReviewRequestViewModel
import timber.log.Timber

@Composable
fun Review(
    sharedViewModel: SharedViewModel
) {
    // The factory lambda hands the caller's shared view model to create, so the review model works
    // from the same instance this screen reads below.
    val reviewRequestViewModel = hiltViewModel<ReviewRequestViewModel, ReviewRequestViewModel.Factory> { factory ->
        factory.create(sharedViewModel)
    }

    // Each value is collected as state, so a change in the view model recomposes this screen.
    val dialogInfo by reviewRequestViewModel.dialogInfo.collectAsState()
    val comments by reviewRequestViewModel.comments.collectAsState()
    val formattedHoursMap by reviewRequestViewModel.formattedHoursMap.collectAsState()
    // LiveData may have no value yet, so false is supplied to show content rather than the spinner
    // until a value arrives.
    val loading by reviewRequestViewModel.isLoading.observeAsState(false)

    // Loading takes priority: while it is true no error dialog shows, even if dialogInfo is set;
    // only NONE lets the summary render.
    if (loading) {
        LoadingAnimation()
    } else if (dialogInfo !is HebDialogInformation.NONE) {
        ErrorDialog(dialogInfo)
    } else {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            RequestDetailItem(
                stringResource(R.string.type_of_entitlement),
                sharedViewModel.timesheetsSelectedEntitlement?.description
                    ?: run {
                        // A null selection is logged as unexpected and replaced by an empty string
                        // so the row still renders; reason and date use the same fallback.
                        Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                        ""
                    }
            )

            RequestDetailItem(
                stringResource(R.string.reason),
                sharedViewModel.timesheetsSelectedReason?.description
                    ?: run {
                        Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                        ""
                    }
            )

            RequestDetailItem(
                stringResource(R.string.date),
                sharedViewModel.timesheetsSelectedDate
                    ?: run {
                        Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                        ""
                    }
            )

            // Adds one row per map entry in iteration order; the label is the hours_for text, a
            // space and the key, so key "Mon" gives "<hours_for> Mon". An empty map adds no rows.
            for (i in formattedHoursMap) {
                RequestDetailItem(stringResource(R.string.hours_for) + " " + i.key, i.value)
            }

            // comments is resolved through hebStringResource to get the displayed text.
            RequestDetailItem(
                stringResource(R.string.comments),
                hebStringResource(comments)
            )

            // The bound reference makes each tap call submitRequest on this same view model
            // instance.
            DlsButton(
                text = stringResource(R.string.submit),
                modifier = Modifier.fillMaxWidth(),
                onClick = reviewRequestViewModel::submitRequest
            )
        }
    }
}
