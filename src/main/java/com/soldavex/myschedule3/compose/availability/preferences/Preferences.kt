/*
 * Builds the Compose screen for availability preferences. The entry composable gets a
 * PreferencesViewModel from a Hilt assisted factory tied to the shared view model, reloads
 * preferences when the shared refresh flag is set, and logs a view once. It then passes the view
 * model's state to a composable that shows a loading animation, an error dialog or the content.
 * The content shows a notice and a clickable hours-per-week row whose click reports whether hour
 * preferences are already set.
 */
package com.soldavex.myschedule3.compose.availability.preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.R as CoreR
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.models.availabilityviewmodel.preferencesviewmodel.PreferencesViewModel
import com.soldavex.myschedule3.models.data.preferences.UserPreferencesUI
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel

@Composable
fun Ms3PreferencesEntry(sharedViewModel: SharedViewModel) {
    // The factory lambda passes the shared view model into the assisted factory, so this screen's
    // view model is built with access to the state it shares with the other availability screens.
    val viewModel = hiltViewModel<PreferencesViewModel, PreferencesViewModel.Factory> { factory ->
        factory.create(sharedViewModel)
    }

    // This check runs during composition, so the flag is cleared right after the load starts; if
    // it stayed true, every recomposition would start another load.
    if (sharedViewModel.shouldRefreshPreferences) {
        viewModel.loadUserPreferences()
        sharedViewModel.shouldRefreshPreferences = false
    }

    // Keyed on Unit, so the view is logged once when the entry enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.logPreferencesViewed()
    }

    Ms3Preferences(
        viewModel = viewModel,
        onUpdateWorkPreferencesClick = {
            viewModel.navigateToWorkPreferencesSelection(it)
        }
    )
}

@Composable
fun Ms3Preferences(
    viewModel: PreferencesViewModel,
    onUpdateWorkPreferencesClick: (Boolean) -> Unit,
) {
    // isLoading is LiveData that starts as false, while dialogInfo and userPreferences are flows
    // read as Compose state, so any change to them recomposes this screen.
    val isLoading = viewModel.isLoading.observeAsState(false)
    val dialogInfo = viewModel.dialogInfo.collectAsState()
    val userPreferences = viewModel.userPreferences.collectAsState()

    // Loading takes priority over the dialog, and the dialog over the content; any dialogInfo
    // other than NONE hides the preferences entirely.
    if (isLoading.value) {
        LoadingAnimation()
    } else if (dialogInfo.value !is HebDialogInformation.NONE) {
        ErrorDialog(dialogInfo.value)
    } else {
        Ms3PreferencesContent(
            ui = userPreferences.value,
            onUpdateWorkPreferencesClick = onUpdateWorkPreferencesClick,
        )
    }
}

@Composable
fun Ms3PreferencesContent(
    ui: UserPreferencesUI?,
    onUpdateWorkPreferencesClick: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(
                id = R.string.these_preferences_are_not_guaranteed_to_be_reflected_in_your_schedule
            ),
            style = dlsBody()
        )

        Spacer(modifier = Modifier.height(24.dp))

        Row(
            modifier = Modifier.hebClickable {
                // The click passes whether hour preferences already exist; while ui is still null
                // this falls back to false.
                onUpdateWorkPreferencesClick(ui?.hourPreferencesSet ?: false)
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(
                    text = stringResource(id = R.string.hours_per_week_preference),
                    style = dlsBodyBold(),
                    modifier = Modifier.padding(bottom = 4.dp)
                )

                Text(
                    text = stringResource(id = R.string.let_us_know_how_many_hours_youd_like_to_work_per_week),
                    style = dlsSubCaption(),
                    modifier = Modifier.padding(bottom = 8.dp)
                )

                // Hours pill
                Ms3PreferencesPill(ui)
                Spacer(modifier = Modifier.height(16.dp))
            }

            // The weighted spacer takes up the remaining width, pushing the chevron to the row's
            // trailing edge.
            Spacer(
                modifier = Modifier.weight(1f)
            )

            // The chevron is decorative because the whole row is the click target, so it has no
            // content description.
            Icon(
                painter = painterResource(id = CoreR.drawable.ic_chevron_right),
                contentDescription = null,
                tint = Color.DarkGray
            )
        }
        HorizontalDivider(
            color = DlsColor.LightGrey3
        )
    }
}

@Composable
fun Ms3PreferencesPill(ui: UserPreferencesUI?) {
    // With no preferences loaded, the pill is left out entirely rather than drawn as an empty
    // bordered box.
    ui ?: return
    // Border, background and text colors all come from the UI model, so the pill's look follows
    // the preference state instead of fixed values.
    Text(
        text = ui.preferredHours,
        modifier = Modifier
            .border(1.dp, ui.cardBorderColor, RoundedCornerShape(16.dp))
            .background(ui.cardBackgroundColor, RoundedCornerShape(16.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        style = dlsSubCaption().copy(color = ui.cardTextColor),
    )
}
