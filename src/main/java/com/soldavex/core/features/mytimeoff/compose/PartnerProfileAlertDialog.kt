/*
 * Shows a modal network-error dialog with a retry action and a cancel action, and reports the
 * user's choice only through the two callbacks.
 */
package com.soldavex.core.features.mytimeoff.compose

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.soldavex.core.R
import com.soldavex.core.extensions.hebClickable

@Composable
fun PartnerProfileAlertDialog(tryAgainCallback: () -> Unit, cancelCallback: () -> Unit) {
    // Back presses and outside taps run the same cancelCallback as Cancel. The dialog stays on
    // screen while it is composed, so the caller must stop composing it from either callback.
    AlertDialog(
        onDismissRequest = cancelCallback,
        confirmButton = {
            Text("Try Again", modifier = Modifier.hebClickable(onClick = { tryAgainCallback() }))
        },
        dismissButton = {
            Text("Cancel", modifier = Modifier.hebClickable(onClick = { cancelCallback() }))
        },
        title = { Text(stringResource(R.string.network_error_title), textAlign = TextAlign.Center) },
        text = { Text(stringResource(R.string.network_error_body), textAlign = TextAlign.Center) }
    )
}
