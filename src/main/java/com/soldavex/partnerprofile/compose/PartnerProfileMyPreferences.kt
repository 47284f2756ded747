/*
 * Shows a partner's language and privacy preferences and connects them to MyPreferencesViewModel.
 * MyPreferencesScreen gives the supplied PartnerProfile to the view model, shows a loading
 * animation while uiState.loading is true, and otherwise passes the state and view model methods
 * to MyPreferencesContent. MyPreferencesContent keeps no state of its own: it draws everything
 * from MyPreferencesUiState and reports edit toggles, language choices, saves and toast expiry
 * back through its lambdas. Edit mode decides whether the language radios accept input, while the
 * save button's enabled flag comes from the view model.
 */
package com.soldavex.partnerprofile.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.DlsRadioGroup
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.dlsbutton.DlsButtonSecondary
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.compose.common.PartnerProfileToast
import com.soldavex.partnerprofile.models.MyPreferencesUiState
import com.soldavex.partnerprofile.models.MyPreferencesViewModel
import com.soldavex.partnerprofile.models.partnerprofile.PartnerProfile
import kotlinx.coroutines.delay

@Composable
fun MyPreferencesScreen(
    partnerProfile: PartnerProfile,
    modifier: Modifier = Modifier,
    model: MyPreferencesViewModel = hiltViewModel()
) {
    // Keyed on partnerProfile, so initState runs on first composition and again whenever a profile
    // that is not equal to the previous one is passed in.
    LaunchedEffect(partnerProfile) {
        model.initState(partnerProfile)
    }
    val uiState: MyPreferencesUiState = model.uiState
    if (uiState.loading) {
        LoadingAnimation()
    } else {
        // isSaveButtonEnabled is called again on every recomposition, so the button reflects the
        // view model's current answer.
        MyPreferencesContent(
            uiState = uiState,
            modifier = modifier,
            onEditClick = model::updateEditable,
            onLanguageSelected = model::updateLanguage,
            onSaveClick = model::submitPreferences,
            onToastExpired = model::onToastExpired,
            isSaveButtonEnabled = model.isSaveButtonEnabled(),
        )
    }
}

@Composable
fun MyPreferencesContent(
    uiState: MyPreferencesUiState,
    modifier: Modifier,
    onEditClick: () -> Unit,
    onLanguageSelected: (String) -> Unit,
    onSaveClick: () -> Unit,
    onToastExpired: () -> Unit,
    isSaveButtonEnabled: Boolean
) {
    // Dismiss the toast after a short delay
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit rather than on toastType, so it runs once each time this
        // content enters composition and calls onToastExpired 3500 ms later, for example again
        // after a loading phase ends.
        delay(3500)
        onToastExpired()
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = PADDINGS.paddingLarge,
                vertical = PADDINGS.paddingSmall
            )
    ) {
        // weight(1f) gives this column all height left over in the outer column, which pushes the
        // save button and toast to the bottom.
        Column(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)) {
            // One button does both jobs: it reads cancel while editing and edit otherwise, and
            // updateEditable handles both cases through the same onEditClick callback.
            val editButtonText = if (uiState.editable) stringResource(R.string.partnerprofile_aboutme_cancel_button_label) else stringResource(
                R.string.partnerprofile_aboutme_edit_button_label
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.partnerprofile_mypreferences_language_preferences_header),
                    style = dlsCaptionBold()
                )
                DlsButtonSecondary(
                    text = editButtonText,
                    onClick = onEditClick
                )
            }
            Text(
                text = stringResource(R.string.partnerprofile_mypreferences_language_preferences_description),
                style = dlsBody()
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The radios are disabled until edit mode is on, and a chosen option string is passed
            // straight to updateLanguage.
            DlsRadioGroup(
                radios = uiState.languageOptions,
                selectedRadio = uiState.languagePreference,
                onRadioChange = onLanguageSelected,
                enabled = uiState.editable
            )
            Divider(modifier = Modifier.padding(vertical = 16.dp))
            Text(
                text = stringResource(R.string.partnerprofile_mypreferences_privacy_settings_header),
                style = dlsCaptionBold()
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The privacy text comes from the UI state rather than a string resource.
            Text(
                text = uiState.privacyText,
                style = dlsBody()
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
        DlsButton(
            text = stringResource(R.string.partnerprofile_mypreferences_save_button_label),
            modifier = Modifier.fillMaxWidth(),
            onClick = onSaveClick,
            enabled = isSaveButtonEnabled
        )
        // The toast is the last child of the outer column, and toastType decides what it shows.
        PartnerProfileToast(uiState.toastType)
    }
}
