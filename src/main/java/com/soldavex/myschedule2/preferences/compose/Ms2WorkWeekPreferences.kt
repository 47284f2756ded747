/*
 * Shows the work-week preferences screen from a view model's LiveData streams, picking one of four
 * states: loading animation, error dialog, a not-available message or the preference content.
 * Ms2WorkWeekPreferences observes the model and hands the current preference and click callback to
 * Ms2PreferencesContent. That function lays out the description, the hours-per-week row and a
 * chevron icon, and Ms2PreferencesPill draws the preferred hours as a colored pill. The model is
 * nullable, so each observed state is nullable too.
 */
package com.soldavex.myschedule2.preferences.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.preferences.models.PreferencesViewModel
import com.soldavex.myschedule2.preferences.repository.UserPreferencesUI

@Composable
fun Ms2WorkWeekPreferences(
    model: PreferencesViewModel?,
    workPreferencesSelection: () -> Unit
) {
    // The initial NONE keeps the dialog branch from being taken before the dialog LiveData first
    // emits.
    val dialogState = model?.dialog?.observeAsState(initial = HebDialogInformation.NONE)
    // There is no initial value here, so the preference stays null until the first emission and
    // the pill is left out until then.
    val userPreferenceState = model?.userPreference?.observeAsState()
    val loadingState = model?.isLoading?.observeAsState(initial = false)
    val nonStorePartnerState = model?.isNonStorePartner?.observeAsState(initial = false)

    // The branches are checked in order, so loading wins over a dialog and a dialog wins over the
    // non-store message. For example, loading true with a pending dialog shows only the animation.
    // Any case not caught falls through to the content.
    when {
        loadingState?.value == true -> LoadingAnimation()
        // Any dialog value other than NONE is passed to ErrorDialog in place of the content.
        dialogState?.value !is HebDialogInformation.NONE -> dialogState?.value?.let { dialog ->
            ErrorDialog(dialog)
        }
        // This branch needs loading to be explicitly false and the non-store flag to be true, so a
        // null state never matches it.
        loadingState?.value == false && nonStorePartnerState?.value == true -> {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.ms2_preferences_not_available),
                    style = dlsBody()
                )
            }
        }
        else -> Ms2PreferencesContent(userPreferenceState?.value, workPreferencesSelection)
    }
}

/**
 * Only the chevron icon reacts to taps. The texts and the pill do nothing when tapped.
 */
@Composable
fun Ms2PreferencesContent(
    preference: UserPreferencesUI?, onOptionClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.ms2_preferences_description),
            style = dlsBody()
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.ms2_hours_per_week_preference),
                    modifier = Modifier
                        .padding(bottom = 8.dp),
                    style = dlsCaptionBold()
                )
                Text(
                    text = stringResource(id = R.string.ms2_employment_preferences_info),
                    modifier = Modifier
                        .padding(bottom = 8.dp),
                    style = dlsSubCaption()
                )
                // With a null preference the pill emits nothing, but the labels above it still
                // show.
                Ms2PreferencesPill(preference)
                Spacer(modifier = Modifier.height(16.dp))
            }
            // Inside the Row the weighted spacer takes up the free width and pushes the chevron to
            // the trailing edge.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(id = com.soldavex.core.R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.hebClickable { onOptionClick() },
                tint = Color.DarkGray
            )
        }
        Divider(
            color = DlsColor.lightGrey3
        )
    }
}

@Composable
fun Ms2PreferencesPill(preference: UserPreferencesUI?) {
    // A null preference produces no composable at all.
    preference?.let {
        Text(
            text = preference.preferredHours,
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = preference.cardBorderColor,
                    shape = RoundedCornerShape(16.dp)
                )
                .background(
                    color = preference.cardBackgroundColor,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                ),
            style = dlsSubCaption().copy(color = preference.cardTextColor)
        )
    }
}

@Preview
@Composable
fun Ms2PreferencesPreview() {
    // The preview passes no model and a no-op click handler.
    Ms2WorkWeekPreferences(null, {})
}
