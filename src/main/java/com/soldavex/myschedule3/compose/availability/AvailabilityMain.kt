/*
 * Builds the availability screen as a column of top tabs followed by the content for the selected
 * tab index. The selected index and feature flags are read from SharedViewModel, and tab clicks
 * write the new index back to it, so the next recomposition shows the matching content. An
 * AvailabilityViewModel built from the shared model serves the availability and requests content.
 */
package com.soldavex.myschedule3.compose.availability

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.myschedule3.compose.availability.availability.Availability
import com.soldavex.myschedule3.compose.availability.preferences.Ms3PreferencesEntry
import com.soldavex.myschedule3.compose.availability.requests.Requests
import com.soldavex.myschedule3.compose.common.TopTabs
import com.soldavex.myschedule3.models.availabilityviewmodel.AvailabilityViewModel
import com.soldavex.myschedule3.models.data.tabs.AvailabilityTopTab
import com.soldavex.myschedule3.models.data.tabs.AvailabilityTopTabsNoPreferences
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel

/**
 * Main body container for the availability tab, contains the top tabs and the selected tab's content
 */
@Composable
fun AvailabilityMain(
    sharedViewModel: SharedViewModel
) {
    // The factory gets the shared model, so this view model is created with access to shared
    // state.
    val availabilityViewModel = hiltViewModel<AvailabilityViewModel, AvailabilityViewModel.Factory> { factory ->
        factory.create(sharedViewModel)
    }

    val featureFlags = sharedViewModel.ms3FeatureFlags.collectAsState().value
    val selectedTopTab = sharedViewModel.availabilitySelectedTopTab.collectAsState().value
    // The preferences tab appears only when ms3partnerPreferences is on and V2 is off. Null flags
    // give false, so V2 true with preferences true also gives false.
    val showPreferencesTab = featureFlags?.let {
        it.ms3PartnerPreferencesV2.not() && it.ms3partnerPreferences
    } ?: run {
        false
    }
    // Null flags fall back to false, which hides details in the availability content.
    val isV2Enabled = sharedViewModel.ms3FeatureFlags.collectAsState().value?.ms3PartnerPreferencesV2 ?: false
    val backgroundColor = if (isSystemInDarkTheme()) DlsColor.black else DlsColor.surfaceOne

    Column(
        modifier = Modifier
            .background(
                color = backgroundColor
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tabs are identified by their position in the chosen enum's list, which is the integer
        // the when below matches.
        TopTabs(
            tabs = if (showPreferencesTab) {
                AvailabilityTopTab.values().map {
                    it.titleId
                }
            } else {
                AvailabilityTopTabsNoPreferences.values().map {
                    it.titleId
                }
            },
            selectedTab = selectedTopTab
        ) {
            // Stores the clicked index in the shared model. The content then changes on the next
            // recomposition rather than here.
            sharedViewModel.setAvailabilitySelectedTopTab(it)
        }

        // 0 = availability, 1 = requests, 2 = preferences
        when (selectedTopTab) {
            0 -> Availability(viewModel = availabilityViewModel, showDetails = isV2Enabled)
            1 -> {
                // The flag is cleared right after loading, so later recompositions of this tab do
                // not reload until someone sets the flag again.
                if (sharedViewModel.shouldRefreshAvailabilityRequest) {
                    availabilityViewModel.loadAvailabilityRequests(pullToRefresh = false)
                    sharedViewModel.shouldRefreshAvailabilityRequest = false
                }
                Requests(viewModel = availabilityViewModel)
            }

            2 -> Ms3PreferencesEntry(
                sharedViewModel = sharedViewModel
            )
        }
    }
}
