/*
 * Renders the body of the mobile clock-in bottom sheet, choosing one screen from the current
 * ClockInStep: a punch-details form, a loading view, a success view or a failure view. The step
 * carries both the data and the callbacks, so these composables hold no business logic. Punch
 * submission, the guideline link and retry are sent back through the step's own lambdas. Leaving
 * the sheet goes through onDismiss, whose flag is true only from the success screen, so the caller
 * knows when to refresh.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.dlsbutton.CustomStyle
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsTitle2
import com.soldavex.core.compose.styles.dlsTitle3
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.CompactLabeledDropdownMenu
import com.soldavex.myschedule3.models.timesheetsviewmodel.ClockInStep

/**
 * Dispatches on the step's type, and each branch forwards only what that screen needs. Loading and
 * AwaitingBiometricAuth share the same spinner view, so the user sees "submitting" while the
 * biometric prompt is pending.
 */
@Composable
fun MobileClockInBottomSheetContent(clockInStep: ClockInStep, onDismiss: (shouldRefresh: Boolean) -> Unit) {
    when(clockInStep) {
        // None draws nothing, so the sheet has no content until a later step arrives.
        ClockInStep.None -> {
            // nothing
        }
        is ClockInStep.GetDetails -> {
            MobileClockInGetDetailsContent(
                step = clockInStep,
                onDismiss = onDismiss
            )
        }

        is ClockInStep.Failure -> {
            // The failure screen gets the step's error text and retry callback unchanged, and
            // onDismiss is passed through as is.
            MobileClockInFailureContent(clockInStep.errorMessage, clockInStep.onRetry, onDismiss)
        }

        ClockInStep.Success -> {
            MobileClockInSuccessContent(onDismiss)
        }

        ClockInStep.Loading ->  {
            MobileClockInLoadingContent()
        }
        is ClockInStep.AwaitingBiometricAuth -> {
            MobileClockInLoadingContent()
        }

    }

}

/**
 * Keeps the chosen punch type as local Compose state and reports it to the step only when Submit
 * is pressed, as an index into the option list.
 */
@Composable
fun MobileClockInGetDetailsContent(step: ClockInStep.GetDetails, onDismiss: (shouldRefresh: Boolean) -> Unit) {
    // Both states are seeded from the step only on first composition, because remember has no key.
    // A later GetDetails with other defaults will not reset an existing selection. A null default
    // becomes a non-null String so it can be passed as the dropdown's selectedOption.
    val punchType = remember { mutableStateOf(step.defaultPunchType ?: "") }
    // A null index means nothing is selected yet, and that keeps Submit disabled.
    val punchTypeIndex = remember { mutableStateOf(step.defaultPunchTypeIndex) }
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),

    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.submit_a_punch_for),
                color = DlsColorV2.InkOne.toComposeColor(),
                style = dlsTitle3()
            )
            // A 32dp circle with 16dp corner radius, which acts as the close control. The Icon
            // inside sets its own centre alignment, overriding the box's TopStart.
            Box(
                modifier = Modifier.size(32.dp).background(
                    DlsColorV2.SurfaceTwo.toComposeColor(), RoundedCornerShape(16.dp)
                ).align(Alignment.CenterVertically).hebClickable {
                    // Closing the form never asks for a refresh, because no punch was sent.
                    onDismiss(false)
                },
                contentAlignment = Alignment.TopStart,
            ) {
                Icon(
                    painterResource(R.drawable.ic_close), contentDescription = "Close",
                    modifier = Modifier.align(Alignment.Center),
                    tint = DlsColorV2.InkOne.toComposeColor()
                )
            }
        }



        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painterResource(R.drawable.ic_ms3_location_icon),
                contentDescription = "Close",
                tint = DlsColorV2.InkOne.toComposeColor()
            )
            Spacer(modifier = Modifier.width(5.dp))
            // The store name comes from the step and is shown as given.
            Text(
                text = step.storeName,
                color = DlsColorV2.InkOne.toComposeColor(),
                style = dlsBody()
            )
        }


        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The order of options defines the index sent to onSubmit: 0 shift start, 1 lunch
            // start, 2 lunch end, 3 shift end. For example, picking the lunch end entry stores its
            // label and index 2, which enables Submit. A tap then calls step.onSubmit(2).
            CompactLabeledDropdownMenu(
                title = stringResource(R.string.type_of_punch),
                placeholderText = stringResource(R.string.select_a_type),
                options = listOf(
                    stringResource(R.string.shift_start),
                    stringResource(R.string.lunch_start),
                    stringResource(R.string.lunch_end),
                    stringResource(R.string.shift_end)
                ),
                onOptionChanged = { index, option ->
                    punchType.value = option
                    punchTypeIndex.value = index
                },
                selectedOption = punchType.value
            )
        }

        Text(
            text = step.legalNotice,
            color = DlsColorV2.InkOne.toComposeColor(),
            style = dlsCaption()
        )

        // The link label is fixed text; tapping it only calls step.onAtoClick, and what that opens
        // is decided by the step's creator.
        Text(
            text = "Guideline 6.3",
            modifier = Modifier.hebClickable {
               step.onAtoClick()
            },
            color = DlsColorV2.PrimaryBase.toComposeColor(),
            style = dlsBodyBold()
        )

        // The enabled flag and the let inside onClick both check the index, so onSubmit never
        // receives a null.
        DlsButton(
            text = stringResource(R.string.submit),
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                punchTypeIndex.value?.let { step.onSubmit(it) }
            },
            enabled = (punchTypeIndex.value != null)
        )



    }
}

/**
 * Shows the failure message with two equal-width buttons. Close dismisses without a refresh, and
 * Try again calls the step's onRetry directly.
 */
@Composable
fun MobileClockInFailureContent(errorMessage: String, onRetry: () -> Unit, onDismiss: (shouldRefresh: Boolean) -> Unit) {
   Column (
       horizontalAlignment = Alignment.CenterHorizontally,
       verticalArrangement = Arrangement.spacedBy(16.dp),
       modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
   ) {

       Icon(
           painterResource(R.drawable.ic_alert_circle),
           contentDescription = null,
           modifier = Modifier.size(72.dp),
           tint = DlsColorV2.DangerBase.toComposeColor()
       )

       Text(
           text = stringResource(R.string.clock_punch_not_recorded),
           color = DlsColorV2.InkOne.toComposeColor(),
           style = dlsTitle2()
       )

       Text(
           text = errorMessage,
           color = DlsColorV2.InkOne.toComposeColor(),
           style = dlsCaption()
       )

       // Modifier.weight(1f) on both buttons splits the row's width evenly after the 16dp gap.
       Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
           DlsButton(text = stringResource(com.soldavex.core.R.string.close), modifier = Modifier.weight(1f),
               customStyle = CustomStyle.ERROR, onClick = {
                   onDismiss(false)
               })
           DlsButton(text = stringResource(R.string.try_again), modifier = Modifier.weight(1f), onClick = onRetry)
       }


   }
}

/**
 * Confirms the punch was recorded. Its Close is the only path that calls onDismiss(true), asking
 * the caller to refresh its data.
 */
@Composable
fun MobileClockInSuccessContent(onDismiss: (shouldRefresh: Boolean) -> Unit) {
    Column (
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
    ) {

        Icon(
            painterResource(R.drawable.ic_checkbox_marked_circle),
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            tint = DlsColorV2.SuccessBase.toComposeColor()
        )

        Text(
            text = stringResource(R.string.clock_punch_successful),
            color = DlsColorV2.InkOne.toComposeColor(),
            style = dlsTitle2()
        )

        Text(
            text = stringResource(R.string.your_punch_has_been_recorded),
            color = DlsColorV2.InkOne.toComposeColor(),
            style = dlsCaption()
        )

        DlsButton(text = stringResource(com.soldavex.core.R.string.close), modifier = Modifier.fillMaxWidth(), onClick = {
            onDismiss(true)
        })
    }
}

/**
 * Used for both Loading and AwaitingBiometricAuth. It takes no callbacks, so nothing here can
 * dismiss the sheet or cancel the request.
 */
@Composable
fun MobileClockInLoadingContent() {
    Column (
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
    ) {

        CircularProgressIndicator(modifier = Modifier.size(72.dp), color = DlsColorV2.PrimaryBase.toComposeColor())

        Text(
            text = stringResource(R.string.submitting),
            color = DlsColorV2.InkOne.toComposeColor(),
            style = dlsTitle2()
        )

        Text(
            text = stringResource(R.string.wait_for_confirmation),
            color = DlsColorV2.InkOne.toComposeColor(),
            style = dlsCaption()
        )

        // The Close button is shown disabled with an empty handler, which keeps the layout
        // consistent with the other result screens while blocking dismissal during submission.
        DlsButton(text = stringResource(com.soldavex.core.R.string.close), modifier = Modifier.fillMaxWidth(), enabled = false, onClick = { })
    }
}

/**
 * Preview of the details form built from a sample GetDetails step with no-op callbacks and a null
 * entry among its constructor arguments.
 */
@Preview
@Composable
fun MobileClockInGetDetailsPreview() {
    // The callbacks are wrapped in remember so recomposition reuses the same lambda instances.
    val onAto = remember { {  } }
    val onSubmit = remember { {_ : Int->} }
    val step = ClockInStep.GetDetails( "Long legal notice",  onAto, onSubmit, "", null, "")
    val onDismiss = remember { { _ : Boolean -> } }
    MobileClockInBottomSheetContent(step, onDismiss)
}

@Preview
@Composable
fun MobileClockInLoadingPreview() {
    // Preview of the spinner state; Loading is passed directly, with no data.
    val step = ClockInStep.Loading
    val onDismiss = remember { { _ : Boolean -> } }
    MobileClockInBottomSheetContent(step, onDismiss)
}

@Preview
@Composable
fun MobileClockInSuccessPreview() {
    // Preview of the success screen; its Close would call the no-op onDismiss with true.
    val step = ClockInStep.Success
    val onDismiss = remember { { _ : Boolean -> } }
    MobileClockInBottomSheetContent(step, onDismiss)
}

@Preview
@Composable
fun MobileClockInFailurePreview() {
    val onRetry = remember { { } }
    // A long sample error string shows how the caption wraps under the title in the failure
    // layout.
    val step = ClockInStep.Failure("Error from Logile: Please check your parameters and retry your request etc etc etc etc", onRetry)
    val onDismiss = remember { { _ : Boolean -> } }
    MobileClockInBottomSheetContent(step, onDismiss)
}
