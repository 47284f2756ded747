/*
 * Draws one scrolling column fed entirely by LiveData on MSM2PartnerDetailsViewModel. A spinner
 * replaces everything while loading; after that come the header, the labeled sections and the
 * weekly table. Missing values fall back to placeholder strings or "-" rather than hiding rows.
 * The week chevrons call back into the view model, whose updated LiveData recomposes the table.
 */
package com.soldavex.msm2.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.msm2.R
import com.soldavex.msm2.models.MSM2PartnerDetailsViewModel

/**
 * A partner's profile (job, contact, celebrations, emergency contact, task preferences) above
 * their schedule for the week picked with the chevrons.
 */
@Composable
fun Msm2PartnerDetails(viewModel: MSM2PartnerDetailsViewModel) {
    // All states are observed before the loading check, so their subscriptions stay in place while
    // the spinner shows.
    val isLoading = viewModel.isLoading.observeAsState()
    val details = viewModel.partnerDetails.observeAsState().value
    val name = viewModel.partnerName.observeAsState().value
    val taskPreferences = viewModel.taskPreferences.observeAsState().value
    val weekState = viewModel.weekStateUiInformation.observeAsState().value
    val week = viewModel.partnerDaySegmentUiInformation.observeAsState().value
    if (isLoading.value == true) {
        LoadingAnimation()
        return
    }
    val user = details?.userObject
    val profile = details?.profileObject
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .padding(PADDINGS.paddingMedium)
    ) {
        // A null name shows an empty line rather than dropping the header.
        Text(name ?: "", style = dlsBodyBold())
        // listOfNotNull drops missing fields, so a partner with only a title and a pay area gets
        // two lines.
        listOfNotNull(user?.title, user?.department, user?.payAreaName).forEach { Text(it, style = dlsSubCaption()) }
        Msm2PartnerDetailsSection(stringResource(R.string.msm2_contact_details))
        Msm2PartnerDetailsField(stringResource(R.string.msm2_email), user?.email ?: stringResource(R.string.msm2_partner_no_email))
        // The profile's preferred phone wins, then the user's cell number, then the no-phone text.
        Msm2PartnerDetailsField(
            stringResource(R.string.msm2_preferred_phone),
            profile?.preferredPhone ?: user?.cellNumber ?: stringResource(R.string.msm2_no_phone_number)
        )
        Msm2PartnerDetailsSection(stringResource(R.string.msm2_celebrations))
        // Only an explicit true hides the celebration fields; false or an unknown value shows
        // them, with "-" for each missing one.
        if (user?.hidePartnerCelebrations == true) {
            Text(stringResource(R.string.msm2_celebrations_hidden), style = dlsSubCaption())
        } else {
            Msm2PartnerDetailsField(stringResource(R.string.msm2_birthdate), profile?.formattedBirthday ?: "-")
            Msm2PartnerDetailsField(stringResource(R.string.msm2_years_of_service), user?.yearsOfService?.toString() ?: "-")
            Msm2PartnerDetailsField(stringResource(R.string.msm2_service_anniversary), user?.serviceDate ?: "-")
        }
        Msm2PartnerDetailsSection(stringResource(R.string.msm2_emergency_contact_details))
        // The block depends on the contact name alone: with a name but no phone, the phone row
        // shows "-". In the else branch profile is smart-cast to non-null.
        if (profile?.emergencyContactName == null) {
            Text(stringResource(R.string.msm2_no_emergency_contact_info), style = dlsSubCaption())
        } else {
            Msm2PartnerDetailsField(stringResource(R.string.msm2_name), profile.emergencyContactName)
            Msm2PartnerDetailsField(stringResource(R.string.msm2_phone), profile.emergencyContactPhone ?: "-")
            Msm2PartnerDetailsField(stringResource(R.string.msm2_relationship), profile.emergencyContactRelationship ?: "-")
        }
        Msm2PartnerDetailsSection(stringResource(R.string.msm2_task_preferences))
        Text(taskPreferences ?: stringResource(R.string.msm2_no_task_preferences), style = dlsSubCaption())
        Msm2PartnerDetailsSection(stringResource(R.string.msm2_wfm_details))
        // Without week state the chevrons are not drawn, but the table header below still is.
        weekState?.let {
            Msm2PartnerDetailsWeekInformation(it, viewModel::decrementWeekSchedule, viewModel::incrementWeekSchedule)
        }
        Row(Modifier.fillMaxWidth()) { Msm2PartnerDetailsScheduleTitleItem() }
        week?.dayEntries?.forEach { day ->
            Row(Modifier.fillMaxWidth()) {
                // Each of the four cells takes weight 1f, giving equal columns that line up with
                // the header titles.
                listOf(day.day, day.task, day.startTime, day.endTime).forEach {
                    Text(it, Modifier.weight(1f), style = dlsSubCaption(), textAlign = TextAlign.Center)
                }
            }
        }
        week?.let {
            // The total appears once a week is loaded, even when its day list is empty.
            Text("${stringResource(R.string.msm2_partner_schedule_total_hours)} ${it.totalHours}", style = dlsCaptionBold())
        }
    }
}

/**
 * A RowScope extension, because Modifier.weight is available only inside a Row; the titles follow
 * the order of the day cells.
 */
@Composable
fun RowScope.Msm2PartnerDetailsScheduleTitleItem() {
    listOf(
        R.string.msm2_partner_schedule_day_title,
        R.string.msm2_partner_schedule_task_title,
        R.string.msm2_partner_schedule_start_title,
        R.string.msm2_partner_schedule_end_title
    ).forEach {
        Text(stringResource(it), Modifier.weight(1f), style = dlsCaptionBold(), textAlign = TextAlign.Center)
    }
}

/**
 * Stacks the week label over its date range, both centered, in whatever space the caller's
 * modifier gives.
 */
@Composable
fun Msm2PartnerDetailsWeekState(weekStateText: String, weekDateRangeText: String, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        Text(weekStateText, style = dlsBodyBold())
        Text(weekDateRangeText, style = dlsSubCaption())
    }
}

@Composable
private fun Msm2PartnerDetailsSection(title: String) {
    // Every section opens with a divider padded above and below, then its title.
    Divider(Modifier.padding(vertical = PADDINGS.paddingSmall))
    Text(title, style = dlsCaptionBold())
}

@Composable
private fun Msm2PartnerDetailsField(label: String, value: String) {
    // SpaceBetween pins the label to the start of the full-width row and the value to its end.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = dlsSubCaption())
        Text(value, style = dlsSubCaption())
    }
}
