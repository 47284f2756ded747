/*
 * Shows the detail screens for an availability request and for a preferred-hours request. Each
 * entry point gets an AvailabilityViewModel through Hilt, built around the shared SharedViewModel,
 * and observes its dialog, loading and card-info state. While loading it shows only the loading
 * animation. Otherwise it draws the card and, layered above it, an error dialog whenever
 * dialogInfo is not NONE. The card composables fill a LazyColumn with title/subtitle rows from
 * RequestDetailItem; which sections appear depends on the card subtype and the request type, and
 * the list ends with an action button whose title and click handler come from the card info.
 */
package com.soldavex.myschedule3.compose.availability.requests.requestdetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.availability.common.AvailabilityDayRow
import com.soldavex.myschedule3.compose.availability.common.PreferredShiftPreferencesRows
import com.soldavex.myschedule3.compose.availability.common.TotalAvailableHours
import com.soldavex.myschedule3.compose.common.Ms3PillStatus
import com.soldavex.myschedule3.compose.common.RequestActionButton
import com.soldavex.myschedule3.models.availabilityviewmodel.AvailabilityViewModel
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequestCardInfo
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequestCardInfo.AvailabilityRequestDetails
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequestCardInfo.PreferredHoursRequestDetails
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequestCardInfo.ReviewRequest
import com.soldavex.myschedule3.models.data.availabilityrequests.RequestType
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel

@Composable
fun AvailabilityRequestEntryPoint(sharedViewModel: SharedViewModel) {
    // The creation callback passes the shared view model to the assisted factory. Because a
    // ViewModel is kept per owner, the callback runs only when the instance is first created, not
    // on every recomposition.
    val viewModel: AvailabilityViewModel = hiltViewModel(
        creationCallback = { factory: AvailabilityViewModel.Factory ->
            factory.create(sharedViewModel)
        }
    )

    val dialogInfo by viewModel.dialogInfo.collectAsState()
    // isLoading is LiveData, so it needs an initial value; false means the first frame takes the
    // content branch until the LiveData emits.
    val isLoading by viewModel.isLoading.observeAsState(initial = false)
    val requestCardInfo by viewModel.requestCardInfo.collectAsState()
    val ms3FeatureFlags by sharedViewModel.ms3FeatureFlags.collectAsState()
    // Flags that are not loaded yet (null) count as off, so the shift-preference section stays
    // hidden until a true value arrives.
    val isPreviewScreen = ms3FeatureFlags?.ms3PartnerPreferencesV2 ?: false

    // Loading replaces the whole Box, so an error dialog cannot appear while isLoading is true.
    if (isLoading) LoadingAnimation()
    else {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // With no card info yet, the Box holds at most the error dialog.
            requestCardInfo?.let {
                AvailabilityRequest(
                    modifier = Modifier.Companion
                        .align(Alignment.Companion.Center),
                    availabilityRequestCardInfo = it,
                    isPreviewScreen = isPreviewScreen
                )
            }
            // The dialog is emitted after the card inside the Box, so it draws above the content.
            if (dialogInfo != HebDialogInformation.NONE) {
                ErrorDialog(dialogInfo)
            }
        }
    }
}

@Composable
fun AvailabilityRequest(
    modifier: Modifier = Modifier,
    availabilityRequestCardInfo: AvailabilityRequestCardInfo,
    isPreviewScreen: Boolean
) {
    // The caller's modifier is appended after fillMaxSize and the horizontal padding. That lets
    // the entry point's BoxScope align(Center) act on the padded column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = PADDINGS.paddingLarge, end = PADDINGS.paddingLarge)
            .then(modifier)
    ) {
        LazyColumn(modifier = Modifier.Companion
            .fillMaxWidth()
            .padding(top = 32.dp)) {
            // The status pill and reviewer row exist only on the AvailabilityRequestDetails
            // subtype. The spacer is emitted even when reviewerInfo is null, so the gap stays
            // while the reviewer row is skipped.
            if (availabilityRequestCardInfo is AvailabilityRequestDetails) {
                item {
                    Ms3PillStatus(scheme = availabilityRequestCardInfo.status)
                }
                item {
                    Spacer(modifier = Modifier.height(PADDINGS.paddingLarge))
                    availabilityRequestCardInfo.reviewerInfo?.let {
                        RequestDetailItem(
                            title = hebStringResource(it.headerRes),
                            subtitle = it.reviewedBy
                        )
                    }
                }
            }

            item {
                // Both request types share the same title and differ only in the subtitle string.
                when (val requestType = availabilityRequestCardInfo.requestType) {
                    is RequestType.Permanent -> RequestDetailItem(
                        title = stringResource(R.string.request_type),
                        subtitle = stringResource(R.string.permanent)
                    )

                    is RequestType.Temporary -> RequestDetailItem(
                        title = stringResource(R.string.request_type),
                        subtitle = stringResource(R.string.temporary)
                    )
                }
                // The submission date is read only after the smart cast to
                // AvailabilityRequestDetails, so other card types skip this row.
                if (availabilityRequestCardInfo is AvailabilityRequestDetails) {
                    RequestDetailItem(
                        title = stringResource(R.string.submitted),
                        subtitle = availabilityRequestCardInfo.requestSubmission
                    )
                }
                // A permanent request shows only its starting week. A temporary one shows both
                // starting and ending weeks.
                when (val requestType = availabilityRequestCardInfo.requestType) {
                    is RequestType.Permanent -> RequestDetailItem(
                        title = stringResource(R.string.starting_week),
                        subtitle = requestType.startDate
                    )

                    is RequestType.Temporary -> {
                        RequestDetailItem(
                            title = stringResource(R.string.starting_week),
                            subtitle = requestType.startDate
                        )
                        RequestDetailItem(
                            title = stringResource(R.string.ending_week),
                            subtitle = requestType.endDate
                        )
                    }
                }
                RequestDetailItem(
                    title = stringResource(R.string.reason),
                    subtitle = hebStringResource(availabilityRequestCardInfo.reason)
                )
                // takeIf turns null or "" into null, which selects the no_comments fallback. For
                // example, "" gives the no_comments text, while "Need Fridays off" is kept. Either
                // value then passes through hebStringResource.
                RequestDetailItem(
                    title = stringResource(R.string.comments_to_manager),
                    subtitle = hebStringResource(
                        availabilityRequestCardInfo.comments
                            .takeIf { !it.isNullOrEmpty() }
                            ?: stringResource(R.string.no_comments)
                    )
                )
                Text(
                    text = stringResource(R.string.availability_selections),
                    style = dlsBodyBold()
                )
                Spacer(modifier = Modifier.height(PADDINGS.paddingSmall))
            }

            // Adds one DayDetailItem per entry in dayDetails. An empty list adds no rows, but the
            // total item below is still shown.
            items(availabilityRequestCardInfo.dayDetails) { dayDetail ->
                DayDetailItem(availabilityDetailDisplay = dayDetail)
            }

            item {
                Spacer(modifier = Modifier.height(PADDINGS.paddingSmall))
                // The weekly total is taken straight from the card info and is not computed from
                // dayDetails here.
                TotalAvailableHours(hours = availabilityRequestCardInfo.totalHoursForWeek)
            }

            // Shift preferences are only listed for review requests when the partner preferences flag is on
            if (availabilityRequestCardInfo is ReviewRequest) {
                if (isPreviewScreen) {
                    item {
                        Text(
                            text = stringResource(R.string.preferred_shift_length),
                            style = dlsBodyBold()
                        )
                        Spacer(modifier = Modifier.height(PADDINGS.paddingSmall))
                    }

                    // Reuses dayDetails, so the rows under the shift-length heading repeat the
                    // same entries as the availability selections above.
                    items(availabilityRequestCardInfo.dayDetails) { dayDetail ->
                        DayDetailItem(availabilityDetailDisplay = dayDetail)
                    }

                    item {
                        Text(
                            text = stringResource(R.string.preference),
                            modifier = Modifier
                                .padding(top = 32.dp, bottom = 8.dp),
                            style = dlsBodyBold()
                        )
                        if (availabilityRequestCardInfo is ReviewRequest) {
                            // A null preference falls back to the no_preference string, and a set
                            // value uses toString(). For example, 30 becomes "30". Both values are
                            // then passed through hebStringResource.
                            val preferedWeeklyHours =
                                availabilityRequestCardInfo.preferredWeeklyHours?.toString()
                                    ?: stringResource(R.string.no_preference)

                            val preferedWorkdays =
                                availabilityRequestCardInfo.preferredWorkDays?.toString()
                                    ?: stringResource(R.string.no_preference)


                            PreferredShiftPreferencesRows(
                                R.string.hours_per_week,
                                hebStringResource(preferedWeeklyHours)
                            )
                            PreferredShiftPreferencesRows(
                                R.string.days_per_week,
                                hebStringResource(preferedWorkdays)
                            )
                        }
                        Spacer(modifier = Modifier.height(PADDINGS.paddingLarge))
                    }
                }
            }
            // The action button is always the last lazy item. Its label and click handler come
            // from the card info, so what the button does is chosen where the card is built.
            item {
                RequestActionButton(
                    modifier = Modifier.padding(vertical = 16.dp),
                    s = availabilityRequestCardInfo.buttonTitle,
                    onClick = availabilityRequestCardInfo.buttonOnClick
                )
            }
        }
    }
}

@Composable
fun PreferredHoursRequestEntryPoint(sharedViewModel: SharedViewModel) {
    // Uses the same factory pattern as AvailabilityRequestEntryPoint but observes
    // preferredHoursRequestCardInfo. It reads no feature flag and passes no alignment modifier.
    val viewModel: AvailabilityViewModel = hiltViewModel(
        creationCallback = { factory: AvailabilityViewModel.Factory ->
            factory.create(sharedViewModel)
        }
    )
    val dialogInfo by viewModel.dialogInfo.collectAsState()
    val isLoading by viewModel.isLoading.observeAsState(initial = false)
    val preferredHoursRequestCardInfo by viewModel.preferredHoursRequestCardInfo.collectAsState()


    // As in the other entry point, loading hides both the card and any error dialog.
    if (isLoading) LoadingAnimation()
    else {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            preferredHoursRequestCardInfo?.let {
                PreferredHoursRequestDetails(it)
            }
            if (dialogInfo != HebDialogInformation.NONE) {
                ErrorDialog(dialogInfo)
            }
        }
    }
}

@Composable
fun PreferredHoursRequestDetails(preferredHoursRequestCardInfo: PreferredHoursRequestDetails) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = PADDINGS.paddingLarge, end = PADDINGS.paddingLarge)
    ) {
        LazyColumn(modifier = Modifier.Companion
            .fillMaxWidth()
            .padding(top = 32.dp)) {
            // The whole header, from the status pill through the shift-length heading, is one lazy
            // item and is composed as a single unit.
            item {
                Ms3PillStatus(scheme = preferredHoursRequestCardInfo.status)
                Spacer(modifier = Modifier.height(PADDINGS.paddingLarge))
                // The reviewer row is skipped when reviewerInfo is null, but the spacer above it
                // stays.
                preferredHoursRequestCardInfo.reviewerInfo?.let {
                    RequestDetailItem(
                        title = hebStringResource(it.headerRes),
                        subtitle = it.reviewedBy
                    )
                }

                when (val requestType = preferredHoursRequestCardInfo.requestType) {
                    is RequestType.Permanent -> RequestDetailItem(
                        title = stringResource(R.string.request_type),
                        subtitle = stringResource(R.string.permanent)
                    )

                    is RequestType.Temporary -> RequestDetailItem(
                        title = stringResource(R.string.request_type),
                        subtitle = stringResource(R.string.temporary)
                    )
                }
                RequestDetailItem(
                    title = stringResource(R.string.submitted),
                    subtitle = preferredHoursRequestCardInfo.requestSubmission
                )
                // Follows the same start/end rule as the availability card: a start week for
                // permanent requests, plus an end week for temporary ones.
                when (val requestType = preferredHoursRequestCardInfo.requestType) {
                    is RequestType.Permanent -> RequestDetailItem(
                        title = stringResource(R.string.starting_week),
                        subtitle = requestType.startDate
                    )

                    is RequestType.Temporary -> {
                        RequestDetailItem(
                            title = stringResource(R.string.starting_week),
                            subtitle = requestType.startDate
                        )
                        RequestDetailItem(
                            title = stringResource(R.string.ending_week),
                            subtitle = requestType.endDate
                        )
                    }
                }
                // Unlike the availability card, this screen shows no reason row, only the
                // comments, using the same empty-to-no_comments fallback.
                RequestDetailItem(
                    title = stringResource(R.string.comments_to_manager),
                    subtitle = hebStringResource(
                        preferredHoursRequestCardInfo.comments
                            .takeIf { it.isNullOrEmpty().not() }
                            ?: stringResource(R.string.no_comments)
                    )
                )
                Text(
                    text = stringResource(R.string.preferred_shift_length),
                    style = dlsBodyBold()
                )
                Spacer(modifier = Modifier.height(PADDINGS.paddingSmall))
            }

            // Adds one PreferredHoursDayItem per entry in preferredHoursDayList.
            items(preferredHoursRequestCardInfo.preferredHoursDayList) { dayDetail ->
                PreferredHoursDayItem(dayDetail)
            }

            item {
                Text(
                    text = stringResource(R.string.preference),
                    modifier = Modifier
                        .padding(top = 32.dp, bottom = 8.dp),
                    style = dlsBodyBold()
                )

                val preferredWorkDays = preferredHoursRequestCardInfo.preferredWorkDays
                // A set value is joined with the days string. For example, 4 gives "4 " followed
                // by the resolved days text. A null value gives the literal "NO_PREFERENCE", which
                // is passed on unchanged without a resource lookup.
                val preferredDaysPerWeekDisplayValue =
                    preferredWorkDays?.let { workDays ->
                        "$workDays ${stringResource(R.string.days)}"
                    } ?: "NO_PREFERENCE"

                // The weekly hours are shown through toString() directly, with no
                // hebStringResource call and no fallback string, unlike the days value.
                PreferredShiftPreferencesRows(
                    R.string.hours_per_week,
                    preferredHoursRequestCardInfo.preferredWeeklyHours.toString()
                )
                PreferredShiftPreferencesRows(
                    R.string.days_per_week,
                    preferredDaysPerWeekDisplayValue
                )

                Spacer(modifier = Modifier.height(PADDINGS.paddingLarge))

                // Here the button sits in the same lazy item as the preference rows, whereas
                // AvailabilityRequest gives it its own item.
                RequestActionButton(
                    modifier = Modifier.padding(vertical = 16.dp),
                    s = preferredHoursRequestCardInfo.buttonTitle,
                    onClick = preferredHoursRequestCardInfo.buttonOnClick
                )
            }
        }
    }
}

@Composable
fun RequestDetailItem(title: String, subtitle: String) {
    Text(
        text = title,
        style = dlsBodyBold()
    )
    Spacer(modifier = Modifier.height(PADDINGS.paddingSmall))
    Text(
        text = subtitle,
        style = dlsCaption()
    )
    Spacer(modifier = Modifier.height(24.dp))
}

@Preview
@Composable
fun AvailabilitySelectionItemPreview() {
    Column {
        AvailabilityDayRow(
            day = "Mon",
            times = listOf("9:15am–3:15pm", "6:00pm–12:00am"),
            totalHours = "11 hr 59 min"
        )
        AvailabilityDayRow(
            day = "Tue",
            times = listOf("9:15am–3:15pm"),
            totalHours = "6 hr"
        )
        AvailabilityDayRow(
            day = "Wed",
            times = listOf("9:15am–3:15pm", "6:00pm–12:00am"),
            totalHours = "11 hr 59 min"
        )
        Spacer(modifier = Modifier.height(PADDINGS.paddingSmall))
        TotalAvailableHours(hours = "30 hr")
    }
}
