/*
 * Shows a modal Material alert dialog described by a HebDialogInformation, with one or two buttons
 * depending on its subtype. ErrorDialog picks the layout, and each layout builds an AlertDialog
 * whose title, body and button labels all go through hebStringResource before display. Both
 * layouts disable dismissal by back press and by tapping outside, so the user has to press a
 * button. Every button callback is invoked with null.
 */
package com.soldavex.core.compose.alertDialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.window.DialogProperties

import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsTitle3
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation

/**
 * Applied through Modifier.testTag so UI tests can tell which of the two layouts is on screen.
 */
const val ONE_BUTTON_HEB_DIALOG_TEST_TAG = "OneButtonHebDialog"
const val TWO_BUTTON_HEB_DIALOG_TEST_TAG = "TwoButtonHebDialog"

@Composable
fun ErrorDialog(hebDialogInformation: HebDialogInformation) {
    // Any other HebDialogInformation subtype renders nothing, so no dialog appears for it.
    when (hebDialogInformation) {
        is HebDialogInformation.OneButtonHebDialogInformation -> {
            OneButtonAlertDialog(hebDialogInformation = hebDialogInformation)
        }

        is HebDialogInformation.TwoButtonHebDialogInformation -> {
            TwoButtonAlertDialog(hebDialogInformation = hebDialogInformation)
        }

        else -> {
            // No-op
        }
    }
}

@Composable
internal fun TwoButtonAlertDialog(hebDialogInformation: HebDialogInformation.TwoButtonHebDialogInformation) {
    // A dismiss request calls the negative callback with null, just as a tap on the negative
    // button does.
    return AlertDialog(
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        onDismissRequest = { hebDialogInformation.negativeButtonCallback.invoke(null) },
        confirmButton = {
            DialogButton(
                buttonText = hebDialogInformation.positiveButtonText,
                buttonCallback = hebDialogInformation.positiveButtonCallback
            )
        },
        modifier = Modifier.testTag(TWO_BUTTON_HEB_DIALOG_TEST_TAG),
        dismissButton = {
            DialogButton(
                buttonText = hebDialogInformation.negativeButtonText,
                buttonCallback = hebDialogInformation.negativeButtonCallback
            )
        },
        title = {
            Text(
                text = hebStringResource(hebDialogInformation.title),
                style = dlsTitle3()
            )
        },
        text = {
            Text(
                text = hebStringResource(hebDialogInformation.body),
                style = dlsBody()
            )
        }
    )
}

@Composable
internal fun OneButtonAlertDialog(hebDialogInformation: HebDialogInformation.OneButtonHebDialogInformation) {
    // The dismiss request is empty, so only the positive callback reacts. The dialog stays on
    // screen until the caller stops composing it.
    return AlertDialog(
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        onDismissRequest = { },
        confirmButton = {
            DialogButton(
                buttonText = hebDialogInformation.positiveButtonText,
                buttonCallback = hebDialogInformation.positiveButtonCallback
            )
        },
        modifier = Modifier.testTag(ONE_BUTTON_HEB_DIALOG_TEST_TAG),
        title = {
            Text(
                text = hebStringResource(hebDialogInformation.title),
                style = dlsTitle3()
            )
        },
        text = {
            Text(
                text = hebStringResource(hebDialogInformation.body),
                style = dlsBody()
            )
        }
    )
}

/**
 * Text in the button is resolved through hebStringResource rather than shown as passed. The click
 * always hands null to the callback, so callbacks cannot tell buttons apart by argument.
 */
@Composable
internal fun DialogButton(buttonText: String, buttonCallback: (Any?) -> Unit) {
    Button(
        content = { Text(text = hebStringResource(buttonText)) },
        onClick = { buttonCallback.invoke(null) }
    )
}
