/*
 * Shows the details of one employee request opened from a notification. Ms3Notification gets a
 * Hilt view model and asks it once to load the request by id. While the view model reports
 * loading, it shows a loading animation. After that, it picks a renderer based on which
 * RequestDetailsUI subtype the view model's state holds. Each renderer builds a column with a
 * status pill, an optional reviewer row, the request type, the submission time and rows specific
 * to that type. NotificationsTopBar is separate: it draws a close button and leaves navigation to
 * the caller's callback.
 */
package com.soldavex.myschedule3.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.availability.common.AvailabilityDayRow
import com.soldavex.myschedule3.compose.availability.common.DaysOfWeekHeaderRow
import com.soldavex.myschedule3.compose.availability.common.PreferredShiftLengthRow
import com.soldavex.myschedule3.compose.availability.common.PreferredShiftPreferencesRows
import com.soldavex.myschedule3.compose.availability.common.TotalAvailableHours
import com.soldavex.myschedule3.compose.common.RequestDetailItem as RequestDetailItemAvailability
import com.soldavex.myschedule3.compose.common.Ms3PillStatus
import com.soldavex.myschedule3.compose.common.RequestDetailItem
import com.soldavex.myschedule3.compose.shifts.tabs.TextItem
import com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails.Ms3ShiftDetailsCard
import com.soldavex.myschedule3.compose.timeoff.tabs.requests.TimeOffDetailsTitleAndMessage
import com.soldavex.myschedule3.compose.timesheets.tabs.requests.EntitlementHoursList
import com.soldavex.myschedule3.compose.timesheets.tabs.requests.PunchDetailsList
import com.soldavex.myschedule3.models.Ms3NotificationViewModel
import com.soldavex.myschedule3.models.RequestDetailsUI
import com.soldavex.myschedule3.models.data.ShiftRequestDetailsUi
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequestCardInfo
import com.soldavex.myschedule3.models.data.availabilityrequests.RequestType
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.timeoffrequests.TimeOffRequestsUIData
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetRequestsCardInfo

/**
 * requestId is only read by the one-time effect below, so passing a different id to an already
 * composed screen does not load a new request.
 */
@Composable
fun Ms3Notification (
    requestId: String,
) {
    // Because the view model comes from Hilt's Compose helper, it lives in a ViewModelStore rather
    // than in the composition. Its loading flag and details therefore survive recomposition.
    val viewModel: Ms3NotificationViewModel = hiltViewModel()
    // observeAsState with no initial value starts from the LiveData's current value, which may be
    // null before the view model sets it. requestDetails uses collectAsState with no initial
    // value, so it is read as a StateFlow that always has a current value.
    val isLoading = viewModel.isLoading.observeAsState()
    val requestDetails = viewModel.requestDetails.collectAsState()

    // The Unit key makes this effect run once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.getEmployeeRequest(requestId)
    }
    // The value is a nullable Boolean, so both null and false go to the details branch.
    if (isLoading.value == true) {
        LoadingAnimation()
    } else {
        // Binding the state to a local value lets each branch smart-cast to the subtype and read
        // its uiInfo. Any state that is not one of these four subtypes draws nothing.
        when (val notification = requestDetails.value) {
            is RequestDetailsUI.TimeOff ->
                NotificationsTimeOffRequestDetails(data = notification.uiInfo)

            is RequestDetailsUI.Availability ->
                NotificationsAvailabilityRequest(availabilityRequestCardInfo = notification.uiInfo)

            is RequestDetailsUI.Punch ->
                NotificationsPunchRequest(info = notification.uiInfo)

            is RequestDetailsUI.Bids ->
                NotificationsBidsRequestDetails(requestUi = notification.uiInfo)

            else -> {}
        }
    }
}

/**
 * The data is nullable. When it is null, the pill, the processed-by block and the per-day hour
 * rows are skipped, but the fixed titled rows still appear with blank messages.
 */
@Composable
fun NotificationsTimeOffRequestDetails(data: TimeOffRequestsUIData?) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .testTag("RequestDetails")
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
    ) {
        data?.status?.let { Ms3PillStatus(scheme = it) }

        Spacer(modifier = Modifier.height(32.dp))

        // Comparing with true skips the block when data or the flag is null. Inside the block,
        // data is smart-cast to non-null. The header and name fields are passed to
        // hebStringResource just like the fixed keys.
        if (data?.displayProcessed == true) {
            TimeOffDetailsTitleAndMessage(
                title = hebStringResource(data.processedByHeader),
                message = hebStringResource(data.processedByName)
            )
        }

        // The type, reason and comments values are passed through hebStringResource. The
        // submission time and dates are shown as they come, with no lookup.
        TimeOffDetailsTitleAndMessage(
            title = hebStringResource("TIME_OFF_REQUEST_TYPE"),
            message = hebStringResource(data?.requestType ?: ""),
        )

        TimeOffDetailsTitleAndMessage(
            title = hebStringResource("TIME_OFF_REQUEST_SUBMITTED"),
            message = data?.requestTime ?: ""
        )

        TimeOffDetailsTitleAndMessage(
            title = hebStringResource("TIME_OFF_REQUEST_REASON"),
            message = hebStringResource(data?.reason ?: "")
        )

        TimeOffDetailsTitleAndMessage(
            title = hebStringResource("TIME_OFF_REQUEST_DATES"),
            message = data?.date ?: "",
        )

        // Each pair gives one row. The title is the localized "hours for" text, a space, then
        // first; the message is second. For example, a pair of "Mon" and "8" becomes a row titled
        // with that text followed by " Mon" and showing "8".
        data?.hoursForEachDay?.forEach {
            TimeOffDetailsTitleAndMessage(
                title = "${hebStringResource("TIME_OFF_HOURS_FOR")} ${it.first}",
                message = it.second,
            )
        }

        // This title is an Android string resource, while the other titles here use
        // hebStringResource keys.
        TimeOffDetailsTitleAndMessage(
            title = stringResource(R.string.comments_to_manager),
            message = hebStringResource(data?.comments ?: ""),
        )
    }
}

/**
 * Two subtypes of the card info reach this function. AvailabilityRequestDetails adds the pill,
 * reviewer and submission rows. ReviewRequest adds the weekly hour and day preferences at the end.
 * All other rows use fields the two subtypes share.
 */
@Composable
fun NotificationsAvailabilityRequest(availabilityRequestCardInfo: AvailabilityRequestCardInfo) {
    Column (
        modifier = Modifier
            .fillMaxSize()
            .padding(start = PADDINGS.paddingLarge, end = PADDINGS.paddingLarge)
    ) {
        // Scrolling comes from the LazyColumn. The outer Column only fills the screen and adds
        // side padding.
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp)) {
            if (availabilityRequestCardInfo is AvailabilityRequestCardInfo.AvailabilityRequestDetails) {
                item {
                    Ms3PillStatus(scheme = availabilityRequestCardInfo.status)
                }

                // The spacer is added even when reviewerInfo is null, so the gap under the pill
                // stays the same whether or not a reviewer row follows.
                item {
                    Spacer(modifier = Modifier.height(PADDINGS.paddingLarge))
                    availabilityRequestCardInfo.reviewerInfo?.let {
                        RequestDetailItemAvailability(
                            title = hebStringResource(it.headerRes),
                            subtitle = it.reviewedBy,
                        )
                    }
                }
            }

            // The whole header block sits in a single lazy item, so it is composed and scrolled as
            // one unit.
            item {
                // Both branches use the same title; only the subtitle resource differs between
                // Permanent and Temporary.
                when (availabilityRequestCardInfo.requestType) {
                    is RequestType.Permanent -> RequestDetailItemAvailability(
                        title = stringResource(R.string.request_type),
                        subtitle = stringResource(R.string.permanent),
                    )

                    is RequestType.Temporary -> RequestDetailItemAvailability(
                        title = stringResource(R.string.request_type),
                        subtitle = stringResource(R.string.temporary),
                    )
                }

                if (availabilityRequestCardInfo is AvailabilityRequestCardInfo.AvailabilityRequestDetails) {
                    RequestDetailItemAvailability(
                        title = stringResource(R.string.submitted),
                        subtitle = availabilityRequestCardInfo.requestSubmission,
                    )
                }

                // Binding the request type to time smart-casts it to the matching subtype.
                // Permanent then shows only a starting week, and Temporary shows both a starting
                // and an ending week.
                when (val time = availabilityRequestCardInfo.requestType) {
                    is RequestType.Permanent -> {
                        RequestDetailItemAvailability(
                            title = stringResource(R.string.starting_week),
                            subtitle = time.startDate,
                        )
                    }

                    is RequestType.Temporary -> {
                        RequestDetailItemAvailability(
                            title = stringResource(R.string.starting_week),
                            subtitle = time.startDate,
                        )
                        RequestDetailItemAvailability(
                            title = stringResource(R.string.ending_week),
                            subtitle = time.endDate,
                        )
                    }
                }

                RequestDetailItemAvailability(
                    title = stringResource(id = R.string.reason),
                    subtitle = hebStringResource(availabilityRequestCardInfo.reason),
                )

                RequestDetailItemAvailability(
                    title = stringResource(R.string.comments_to_manager),
                    subtitle = hebStringResource(availabilityRequestCardInfo.comments),
                )

                // This heading introduces the per-day rows emitted by the next items call.
                Text(text = stringResource(id = R.string.availability_selections),
                    style = dlsBodyBold())
                Spacer(modifier = Modifier.height(PADDINGS.paddingSmall))
            }
            // dayDetails is iterated twice, once for availability times and totals and once for
            // preferred shift lengths. Because both passes use the same list, the two sections
            // list the same days in the same order.
            items(availabilityRequestCardInfo.dayDetails) {
                AvailabilityDayRow(it.day, it.times, it.totalHours)
            }
            item {
                Spacer(modifier = Modifier.height(PADDINGS.paddingSmall))
                TotalAvailableHours(hours = availabilityRequestCardInfo.totalHoursForWeek)
            }
            // The header row takes fixed dp sizes for the day cells and the start and end padding.
            item {
                DaysOfWeekHeaderRow(daySize = 72.dp,
                    endPadding = 24.dp,
                    paddingStart = 72.dp)
            }
            items(availabilityRequestCardInfo.dayDetails) { day ->
                PreferredShiftLengthRow(day.day, day.preferredShiftLength)
            }
            // The Preference heading and the bottom spacer are shown for every subtype, but only
            // ReviewRequest fills in the rows beneath the heading.
            item {
                Text(
                    text = stringResource(id = R.string.preference),
                    modifier = Modifier.padding(top = 32.dp, bottom = 8.dp),
                    style = dlsBodyBold(),
                )
                if (availabilityRequestCardInfo is AvailabilityRequestCardInfo.ReviewRequest) {
                    // Weekly hours are formatted with toString and days with a string template;
                    // both produce the same plain number text.
                    PreferredShiftPreferencesRows(
                        preferenceNameId = R.string.hours_per_week,
                        preferencesValue = availabilityRequestCardInfo.preferredWeeklyHours.toString(),
                    )
                    PreferredShiftPreferencesRows(
                        preferenceNameId = R.string.days_per_week,
                        preferencesValue = "${availabilityRequestCardInfo.preferredWorkDays}",
                    )
                }
                Spacer(modifier = Modifier.height(PADDINGS.paddingLarge))
            }
        }
    }
}

/**
 * A null info draws nothing at all, not even the pill.
 */
@Composable
fun NotificationsPunchRequest(info: TimesheetRequestsCardInfo?) {
    info?.let {
        Column(modifier = Modifier.padding(16.dp)) {
            Ms3PillStatus(scheme = it.statusPill)

            Spacer(modifier = Modifier.height(24.dp))

           // A reviewer row needs a non-empty name and a matching status. Approved and
           // Acknowledged are labeled "approved by", Denied is labeled "denied by", and any other
           // status shows no row even when a name is present.
           if (it.processByHrName.isNotEmpty()) {
              when (it.requestStatusId) {
                   EmployeeRequestStatus.Approved, EmployeeRequestStatus.Acknowledged ->
                       RequestDetailItem(
                           title = stringResource(R.string.approved_by),
                           subtitle = it.processByHrName,
                       )

                   EmployeeRequestStatus.Denied ->
                      RequestDetailItem(
                           title = stringResource(R.string.denied_by),
                           subtitle = it.processByHrName,
                      )
                   else -> {}
             }
           }

            // requestType is passed as a key to hebStringResource. requestTime and freeTextReason
            // are nullable and fall back to blank subtitles.
            RequestDetailItem(
                title = stringResource(R.string.request_type),
                subtitle = hebStringResource(it.requestType),
            )

            RequestDetailItem(
                title = stringResource(R.string.submitted),
                subtitle = it.requestTime ?: "",
            )

            RequestDetailItem(
                title = stringResource(R.string.date),
                subtitle = it.date,
            )

            // The list that follows depends on requestTypeId: Entitlement shows entitlement hours
            // and Punch shows punch details. Any other type goes straight to the comments row.
            when (it.requestTypeId) {
                EmployeeRequestType.Entitlement -> EntitlementHoursList(timesheet = it)
                EmployeeRequestType.Punch -> PunchDetailsList(timesheet = it)
                else -> {}
            }

            RequestDetailItem(
                title = stringResource(R.string.comments_to_manager),
                subtitle = it.freeTextReason ?: "",
            )
        }
    }
}

@Composable
fun NotificationsBidsRequestDetails(requestUi: ShiftRequestDetailsUi) {
    // This text style is only used for the shift details heading below.
    val topTitle = TextStyle(
        color = DlsColorV2.Dark.toComposeColor(),
        fontSize = 16.sp,
        fontWeight = FontWeight.W800,
        fontStyle = FontStyle.Normal,
        lineHeight = 24.sp,
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(32.dp))

        Ms3PillStatus(scheme = requestUi.status)

        Spacer(modifier = Modifier.height(32.dp))

        // reviewerInfo can be read again inside the outer let because it is smart-cast to non-null
        // there. The reviewer's titleKey is looked up through hebStringResource, while the
        // reviewer name is shown as given.
        requestUi.reviewerInfo?.let {
            requestUi.reviewerInfo.let { reviewer
                ->
                TextItem(
                    title = hebStringResource(reviewer.titleKey),
                    text = reviewer.reviewer,
                )
            }
        }

        TextItem(
            title = stringResource(id = R.string.request_type),
            text = hebStringResource(requestUi.requestTypeTextKey),
        )

        TextItem(
            title = stringResource(id = R.string.submitted),
            text = requestUi.submittedDate,
        )

        // The comments row appears only when showFreeTextReason is set. If the reason is null or
        // empty, the row shows the no_comments resource in its place.
        if (requestUi.showFreeTextReason) {
            TextItem(
                title = stringResource(id = R.string.comments_to_partners_and_manager),
                text = if (requestUi.freeTextReason?.isNotEmpty() == true) {
                    requestUi.freeTextReason
                } else {
                    stringResource(
                        id = R.string.no_comments,
                    )
                },
            )
        }
        // If original shift details exist and contain at least one shift, a card for the first
        // shift is shown; later shifts are not drawn. Otherwise a shift date row is shown when
        // shiftDate is set, and if neither is available nothing appears here.
        if (requestUi.originalShiftDetails != null && requestUi.originalShiftDetails.shifts.isNotEmpty()) {
            Text(
                text = stringResource(id = R.string.shift_details),
                modifier = Modifier.padding(bottom = 8.dp),
                style = topTitle,
            )
            Ms3ShiftDetailsCard(
                day = hebStringResource(Day.getAbbreviatedDay(requestUi.originalShiftDetails.day)),
                date = requestUi.originalShiftDetails.date,
                shift = requestUi.originalShiftDetails.shifts[0],
            )
            Spacer(modifier = Modifier.height(32.dp))
        } else if (requestUi.shiftDate != null) {
            TextItem(
                title = stringResource(id = R.string.shift_date),
                text = requestUi.shiftDate,
            )
        }
    }
}

/**
 * The bar has an empty title and one close button. Pressing it only calls onExitClick, so the
 * caller decides how to leave the screen.
 */
@Composable
fun NotificationsTopBar(onExitClick: () -> Unit) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onExitClick) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_ms3_close_black),
                    contentDescription = "Exit",
                )
            }
        },
        backgroundColor = composeSystemThemeColors.background,
    )
}
