/*
 * Shows the first step of a new availability request: a bold prompt over three tappable cards,
 * each offering one way to set up availability. Each card's click passes a different
 * SelectionsType to goToSelections on the shared view model. The screen keeps no state of its own
 * and leaves what happens next to that call. SetupAvailabilityCard is the card layout all three
 * share: a large card with a bold title over a plain subtitle.
 */
package com.soldavex.myschedule3.compose.availability.requests.newrequest

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.dlscard.DlsCardType
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.models.data.availability.SelectionsType
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.sharedviewmodel.goToSelections

@Composable
fun SetupAvailability(
    sharedViewModel: SharedViewModel
) {
    Column(
        modifier = Modifier.padding(PADDINGS.paddingLarge)
    ) {
        Text(stringResource(R.string.how_do_you_want_to_setup_your_availability), style = dlsBodyBold())
        // Fixed 16dp spacers between the prompt and each card keep the vertical spacing in this
        // caller rather than inside SetupAvailabilityCard.
        Spacer(modifier = Modifier.height(16.dp))
        SetupAvailabilityCard(
            title = stringResource(R.string.start_with_open_availability),
            subtitle = stringResource(R.string.i_can_work_any_day_at_anytime)
        ) {
            // The trailing lambda is the card's onClick, so goToSelections runs only when the card
            // is tapped, not during composition.
            sharedViewModel.goToSelections(SelectionsType.OpenAvailability)
        }
        Spacer(modifier = Modifier.height(16.dp))
        SetupAvailabilityCard(
            title = stringResource(R.string.update_my_current_availability),
            subtitle = stringResource(R.string.show_my__current_availability_and_let_me_update_some_of_the_days_or_times)
        ) {
            sharedViewModel.goToSelections(SelectionsType.UpdateCurrentAvailability)
        }
        Spacer(modifier = Modifier.height(16.dp))
        SetupAvailabilityCard(
            title = stringResource(R.string.create_new_availability),
            subtitle = stringResource(R.string.dont_show_my_current_availability)
        ) {
            sharedViewModel.goToSelections(SelectionsType.CreateAvailability)
        }
    }
}

/**
 * Takes strings that are already resolved, so the caller does the resource lookup. onClick goes
 * straight to DlsCard unchanged.
 */
@Composable
fun SetupAvailabilityCard(
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // Only the light theme draws a border around the card
    val showBorder = !isSystemInDarkTheme()

    DlsCard(
        type = DlsCardType.LARGE,
        onClick = onClick,
        border = if (showBorder) BorderStroke(width = 1.dp, color = DlsColor.lightGrey3)
        else null,
        content = {
            Column(
                modifier = Modifier
            ) {
                Text(title, style = dlsBodyBold())
                // A 4dp gap keeps the subtitle close to its title, tighter than the 16dp between
                // cards.
                Spacer(modifier = Modifier.height(4.dp))
                Text(subtitle, style = dlsBody())
            }
    })
}
