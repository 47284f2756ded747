/*
 * Builds the schedule preferences screen. While the view model reports loading, it shows only a
 * loading animation. Otherwise it lists up to two tappable rows: the partner feature flag decides
 * whether the work-week row appears, and a non-empty gig organisation list decides whether the
 * other-locations row appears. When neither row applies, a highlighted notice card is drawn
 * instead. Taps are passed to the two caller-supplied callbacks, and all state is read from the
 * view model, so the screen recomposes whenever its LiveData or flow emits.
 */
package com.soldavex.myschedule2.preferences.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.preferences.models.PreferencesViewModel

@Composable
fun Ms2Preferences(
    onFullTimePreferenceClicked: () -> Unit,
    onShiftsInOtherLocationsClicked: () -> Unit,
    viewModel: PreferencesViewModel
) {

    // Starts as false, so until the LiveData first emits, the content branch is composed rather
    // than the animation.
    val isLoading by viewModel.isLoading.observeAsState(false)
    // collectAsState without an initial value reads the current value of a StateFlow, so the flag
    // is defined from the first composition.
    val partnerFlag by viewModel.partnerPreferencesFeatureFlag.collectAsState()

    if (isLoading) {
        LoadingAnimation()
    } else {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Has no initial value, so it is null until the LiveData emits. isNullOrEmpty treats
            // that null like an empty list, which hides the other-locations row until data
            // arrives.
            val gigOrgs by viewModel.gigOrgsList.observeAsState()
            val orgsEmpty = gigOrgs.isNullOrEmpty()
            // For example, flag false with no orgs gives only the notice, while flag true with no
            // orgs gives only the work-week row and no notice.
            if (!partnerFlag && orgsEmpty) {
                Ms2NoPreferencesText()
            }
            if (partnerFlag) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .hebClickable {
                            // Navigation is left to the caller; this row only forwards the tap.
                            onFullTimePreferenceClicked()
                        },

                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.ms2_work_week_preferences),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = dlsBodyBold()
                    )
                    // A null content description marks the chevron as decorative for accessibility
                    // services, so only the row's text is read out.
                    Icon(
                        painterResource(com.soldavex.core.R.drawable.ic_chevron_right),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxHeight()
                            .align(Alignment.CenterVertically),
                        tint = Color.DarkGray
                    )
                }
                // Each row draws its own divider, so a divider sits under whichever rows are
                // shown.
                Divider()
            }

            // Shown independently of the feature flag whenever at least one gig organisation has
            // been loaded.
            if (!orgsEmpty) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .hebClickable {
                            // Forwarded to the caller in the same way as the work-week row.
                            onShiftsInOtherLocationsClicked()
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.ms2_shifts_in_other_locations),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = dlsBodyBold()
                    )
                    Icon(
                        painterResource(com.soldavex.core.R.drawable.ic_chevron_right),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxHeight()
                            .align(Alignment.CenterVertically),
                        tint = Color.DarkGray
                    )
                }
                Divider()
            }
        }
    }
}

/**
 * Draws a full-width card with 8dp rounded corners, a 1dp border and no elevation, using colours
 * from the core resources.
 */
@Composable
fun Ms2NoPreferencesText() {
    Card(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(id = com.soldavex.core.R.color.dls_tamale),
        border = BorderStroke(1.dp, colorResource(com.soldavex.core.R.color.dls_coupon_yellow)),
        elevation = 0.dp
    ) {

    }
}
