/*
 * Renders the screen for starting a new timesheet request. It shows an optional mobile clock-in
 * section, a radio list of every EntitlementOrPunchRequestSelection entry, and a Continue button
 * that hands the chosen value to TimesheetsViewModel for navigation. A clock-in bottom sheet
 * follows the clockInSheetStep flow of the view model's mobileClockInViewModel: any step other
 * than None shows the sheet. The AwaitingBiometricAuth step also asks the hosting activity for
 * biometric authentication before the punch is submitted. Ms3RadioGroup holds no state of its own;
 * the entry point owns the selection and passes it down with a callback.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.amplitude.ampli.ClockPunchSubmitPressed
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.extensions.getActivityOrNull
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.MobileClockInNavigator
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.timesheetsviewmodel.ClockInStep
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetsViewModel

/**
 * The user is presented with multiple Radio buttons to choose from when entering a new request.
 * The user can select a entitlement or punch type.
 * On continue, they will be taken to the selected timesheet request.
 */
@Composable
fun AddEntitlementOrPunchEntryPoint(
    sharedViewModel: SharedViewModel
) {
    // The view model is built through its assisted factory, so it receives the same
    // SharedViewModel instance the caller holds.
    val viewModel: TimesheetsViewModel = hiltViewModel<TimesheetsViewModel, TimesheetsViewModel.Factory>(
        creationCallback = { factory ->
            factory.create(sharedViewModel)
        }
    )

    val ms3FeatureFlags by sharedViewModel
        .ms3FeatureFlags
        .collectAsStateWithLifecycle()

    // Starts as false until the flow emits, so the clock-in section first renders as though no
    // supported location was detected.
    val isInClockInLocation by sharedViewModel.isInMobileClockInSupportedLocation().collectAsStateWithLifecycle(initialValue = false)

    val choices = EntitlementOrPunchRequestSelection.entries
    // Selection starts as null, so no option is checked on first composition; remember keeps it
    // across recompositions but not across configuration changes.
    val (choice, setChoice) = remember { mutableStateOf<EntitlementOrPunchRequestSelection?>(null) }
    // Only ever set to true, on the first selection, so the Continue button appears once a choice
    // exists and stays visible after that.
    var showContinueButton by remember { mutableStateOf(false) }

    // State to manage the visibility of the bottom sheet.
    val context = LocalContext.current
    val activity = context.getActivityOrNull()
    // Null when the context is not an activity or the activity does not implement
    // MobileClockInNavigator; every navigator call below uses a safe call, so biometric prompts
    // and settings links do nothing in that case.
    val mobileClockInNavigator = activity as? MobileClockInNavigator
    val currentClockInSheetStep by viewModel.mobileClockInViewModel.clockInSheetStep.collectAsState()
    val modalBottomSheetState = rememberModalBottomSheetState(
        // Opens straight to fully expanded, without the partially expanded state.
        skipPartiallyExpanded = true
    )
    // Re-runs whenever the step changes; show and hide suspend while the sheet animates, and a
    // running effect is cancelled if the step changes before it finishes.
    LaunchedEffect(key1 = currentClockInSheetStep) {
        // Copied into a local val because a delegated property cannot be smart cast, and the smart
        // cast to AwaitingBiometricAuth is needed to read punchType inside the callback.
        val clockInStep = currentClockInSheetStep
        when (clockInStep != ClockInStep.None) {
            true -> modalBottomSheetState.show()
            else -> modalBottomSheetState.hide()
        }
        if (clockInStep is ClockInStep.AwaitingBiometricAuth) {
            // On success the punch is submitted with the step's punch type; on failure the
            // clock-in view model is notified and an analytics event records that same punch type
            // with the BIOMETRIC_FAILED status.
            mobileClockInNavigator?.promptBiometricAuthentication { isAuthenticated ->
                if (isAuthenticated) {
                    viewModel.mobileClockInViewModel.submitClockPunch(clockInStep.punchType)
                } else {
                    viewModel.mobileClockInViewModel.onBiometricAuthFailure()
                    sharedViewModel.sendClockPunchSubmitPressed(clockInStep.punchType, ClockPunchSubmitPressed.PunchStatus.BIOMETRIC_FAILED)
                }
            }
        }
    }

    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The section appears only when the mobileClockIn flag is on and the shared view model
        // also allows it; the MVP flag does not control visibility, it is passed on as
        // mobileClockInEnabled.
        if (ms3FeatureFlags?.mobileClockIn == true && sharedViewModel.shouldShowMobileClockIn) {
            val mobileClockInIsMVP = ms3FeatureFlags?.mobileClockInMVP == true
            val isInClockInLocation = isInClockInLocation
            MobileClockInSection(
                mobileClockInEnabled = mobileClockInIsMVP,
                modifier = Modifier.padding(bottom = 24.dp),
                locationDetected = isInClockInLocation,
                restartMistSdk = { sharedViewModel.restartMistAndRefreshSites() },
                onClickBiometricSettings = { mobileClockInNavigator?.navigateToBiometricSettings() },
                onClickBluetoothSettings = { mobileClockInNavigator?.navigateToBluetoothSettings() },
                onClickPlacePunch = { viewModel.mobileClockInViewModel.startClockInFlow() }
            )
        }
        Ms3RadioGroup(
            radioOptions = choices,
            selection = choice,
            onSelect = { selected ->
                setChoice(selected)
                showContinueButton = true
            }
        )


        if (showContinueButton) {
            // The click passes the current choice, which is non-null here because
            // showContinueButton only becomes true inside onSelect, right after setChoice.
            DlsButton(
                text = stringResource(R.string.continue_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                onClick = {
                    viewModel.navigateToSelectedTimesheetRequest(choice)
                }
            )
        }
    }

    // The sheet is composed only while a step is active. Dismissing it by swipe or scrim closes it
    // without returning to the timesheets list, while the content receives the dismiss function
    // itself and supplies its own argument.
    if (currentClockInSheetStep != ClockInStep.None) {
        ModalBottomSheet(
            onDismissRequest = { viewModel.mobileClockInViewModel.onDismissClockInBottomSheet(returnToTimesheetsList = false) },
            sheetState = modalBottomSheetState,
            containerColor = DlsColorV2.SurfaceOne.toComposeColor()
        ) {
            // Sheet content
            MobileClockInBottomSheetContent(currentClockInSheetStep, viewModel.mobileClockInViewModel::onDismissClockInBottomSheet)
        }
    }
}


/**
 * Draws one full-width 40 dp row per option, and the whole row is selectable with the radio button
 * role, so tapping the label selects the option just as tapping the button does; selectableGroup
 * lets accessibility services treat the rows as a single radio group.
 */
@Composable
fun Ms3RadioGroup(
    radioOptions: List<EntitlementOrPunchRequestSelection>,
    selection: EntitlementOrPunchRequestSelection?,
    onSelect: (EntitlementOrPunchRequestSelection) -> Unit,
    enabled: Boolean = true
) {
    Column(modifier = Modifier
        .selectableGroup()) {
        radioOptions.forEach { text ->
            val rowModifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .selectable(
                    selected = (text == selection),
                    interactionSource = null,
                    indication = LocalIndication.current,
                    enabled = enabled,
                    role = Role.RadioButton,
                    onClick = { onSelect(text) }
                )
            Row(
                modifier = rowModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Checked when its option equals the current selection, so a null selection leaves
                // every button unchecked.
                RadioButton(
                    selected = (text == selection),
                    onClick = { onSelect(text) },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colorResource(id = com.soldavex.core.R.color.dls_interaction_blue),
                        unselectedColor = colorResource(id = com.soldavex.core.R.color.dls_cold_brew_900)
                    )
                )
                // Each option's label comes from the string resource id stored in its text
                // property.
                Text(
                    text = stringResource(text.text),
                    modifier = Modifier.padding(start = 16.dp),
                    style = dlsBody()
                )
            }
        }
    }
}
