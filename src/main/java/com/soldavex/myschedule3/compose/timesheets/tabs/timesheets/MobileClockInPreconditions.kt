/*
 * Renders the mobile clock-in area: a list of precondition rows for location, biometrics and
 * Bluetooth, followed by a button that places a clock punch only when all three are met.
 * MobileClockInSection holds the biometrics and Bluetooth flags itself and re-reads them from the
 * hosting activity each time the lifecycle reaches RESUMED. Location detection is passed in by the
 * caller. MobileClockInPreconditions turns the three flags into PreconditionRow entries, and the
 * preview shows the all-met and none-met states.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.extensions.getActivityOrNull
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.MobileClockInNavigator

@Composable
fun MobileClockInSection(
    mobileClockInEnabled: Boolean,
    modifier: Modifier = Modifier,
    locationDetected: Boolean,
    restartMistSdk: () -> Unit,
    onClickBiometricSettings: () -> Unit,
    onClickBluetoothSettings: () -> Unit,
    onClickPlacePunch: () -> Unit,
) {
    val context = LocalContext.current
    // The safe cast gives null if no activity is returned or it doesn't implement
    // MobileClockInNavigator. Each check below then falls back to false, so the punch button stays
    // disabled.
    val navigator = (context.getActivityOrNull() as? MobileClockInNavigator)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collecting the lifecycle state as Compose state makes the LaunchedEffect below restart on
    // every state change.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    // Both flags start false and change only on RESUMED, so before the first resume both warning
    // rows show and the button is disabled.
    var biometricsEnabled by remember { mutableStateOf(false) }
    var bluetoothEnabled by remember { mutableStateOf(false) }

    // Whenever the user returns to the app
    LaunchedEffect(lifecycleState) {
        // Other states are ignored, so a setting changed outside the app is picked up when the
        // screen resumes.
        if (lifecycleState == Lifecycle.State.RESUMED) {
            biometricsEnabled = navigator?.userHasBiometricEnrolled() ?: false
            // Bluetooth counts only when the adapter is on and the permission is granted. For
            // example, Bluetooth on with the permission denied gives false, and the Bluetooth row
            // stays visible.
            bluetoothEnabled = (navigator?.deviceHasBluetoothEnabled() ?: false)
                && (navigator?.userHasGrantedBluetoothPermission() ?: false)
            // The effect is keyed only on lifecycleState, so this reads locationDetected as it was
            // at resume. A later change in location does not trigger a restart by itself.
            if (!locationDetected) {
                restartMistSdk.invoke()
            }
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MobileClockInPreconditions(
            locationDetected = locationDetected,
            biometricsEnabled = biometricsEnabled,
            bluetoothEnabled = bluetoothEnabled,
            onClickBiometricSettings = onClickBiometricSettings,
            onClickBluetoothSettings = onClickBluetoothSettings,
        )
        // For example, with location detected and biometrics enrolled but Bluetooth off, this is
        // true && true && false = false, so the button is disabled.
        val buttonEnabled = locationDetected && biometricsEnabled && bluetoothEnabled
        DlsButton(
            text = stringResource(R.string.place_a_clock_punch),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            enabled = buttonEnabled,
            onClick = onClickPlacePunch,
            isLoading = false
        )
    }
}

@Composable
fun MobileClockInPreconditions(
    modifier: Modifier = Modifier,
    locationDetected: Boolean,
    biometricsEnabled: Boolean,
    bluetoothEnabled: Boolean,
    onClickBiometricSettings: () -> Unit,
    onClickBluetoothSettings: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The location row is always shown, either as success or as a warning. It gets no onClick,
        // so it never shows a settings link.
        if (locationDetected) {
            PreconditionRow(R.drawable.ic_map_marker_check, R.string.enabled_heb_location_detected, false, onClick = null)
        } else {
            PreconditionRow(R.drawable.ic_map_marker_question, R.string.enabled_heb_location_not_detected, true, onClick = null)
        }
        // The biometrics and Bluetooth rows appear only while unmet, so when every condition holds
        // just the location row remains.
        if (!biometricsEnabled) {
            PreconditionRow(R.drawable.ic_face_recognition, R.string.biometrics_not_enabled, true, onClick = onClickBiometricSettings)
        }
        if (!bluetoothEnabled) {
            PreconditionRow(R.drawable.ic_bluetooth, R.string.bluetooth_nearby_devices_not_enabled, true, onClick = onClickBluetoothSettings)
        }
    }
}

@Composable
fun PreconditionRow(@DrawableRes iconRes: Int, @StringRes textRes: Int, isWarning: Boolean, onClick: (() -> Unit)?) {
    // The icon is tinted green-style success or danger, while the text uses danger only for
    // warnings and the normal ink colour otherwise.
    val color = (if (isWarning) DlsColorV2.DangerBase else DlsColorV2.SuccessBase).toComposeColor()
    val textColor = (if (isWarning) DlsColorV2.DangerBase else DlsColorV2.InkOne).toComposeColor()
    FlowRow {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "Info",
            modifier = Modifier
                .padding(end = 8.dp)
                .size(16.dp),
            tint = color
        )
        Text(
            text = stringResource(textRes),
            color = textColor,
            style = dlsSubCaption()
        )
        // The "tap to enable" link is added only when a callback is given, which happens only for
        // the biometrics and Bluetooth rows.
        if (onClick != null) {
            Text(
                text = stringResource(R.string.tap_to_enable_in_settings),
                modifier = Modifier
                    .padding(start = 8.dp)
                    .hebClickable(onClick = { onClick() }),
                color = DlsColorV2.PrimaryBase.toComposeColor(),
                style = dlsSubCaption()
            )
        }
    }
}

/**
 * Stacks the two extreme cases: all preconditions met (one success row) and none met (three
 * warning rows).
 */
@Preview
@Composable
fun MobileClockInPreconditionsPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        MobileClockInPreconditions(
            locationDetected = true,
            biometricsEnabled = true,
            bluetoothEnabled = true,
            onClickBiometricSettings = {},
            onClickBluetoothSettings = {},
        )
        MobileClockInPreconditions(
            locationDetected = false,
            biometricsEnabled = false,
            bluetoothEnabled = false,
            onClickBiometricSettings = {},
            onClickBluetoothSettings = {},
        )
    }
}
