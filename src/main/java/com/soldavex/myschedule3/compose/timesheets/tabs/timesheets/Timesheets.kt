/*
 * Renders the timesheets tab. The top composable reads timesheet sections, loading state, dialog
 * state, feature flags and scheduled-hours data from the view model. It then shows a loading
 * animation, an error dialog or a pull-to-refresh grouped list. Each list item is drawn by one of
 * three card composables, chosen by its TimesheetsList subtype, and card taps are passed back to
 * view model navigation calls. Section headers and a bottom sheet both read the shared
 * scheduled-hours data. A tap on the first header sets the local flag that opens the sheet, and
 * two pill composables stand in for shift details when punches are missed or pending.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.ErrorPlaceHolder
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.styles.dlsSubCaption700
import com.soldavex.core.compose.styles.dlsSubCaptionBold
import com.soldavex.core.compose.styles.dlsSubCaptionBoldBlack
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.AlertScheme
import com.soldavex.myschedule3.compose.common.GroupedLazyColumn
import com.soldavex.myschedule3.compose.common.Ms3AlertBanner
import com.soldavex.myschedule3.compose.common.ScheduledAndActualHours
import com.soldavex.myschedule3.compose.common.ScheduledHoursBottomSheet
import com.soldavex.myschedule3.compose.common.TimesheetdetailsEntryFrom
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.timesheetsviewmodel.EntitlementsAndPunchesText
import com.soldavex.myschedule3.models.timesheetsviewmodel.MissingPunchStatus
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetsList
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetsViewModel
import kotlinx.coroutines.delay
import timber.log.Timber

@Composable
internal fun timesheetsContent(onNavigation: String) {
    // Renders nothing for the given text
}

/**
 * Milliseconds passed to delay, so the list is built only one second after the screen first enters
 * composition.
 */
const val PERCEIVED_LOADING_DELAY = 1000L

/**
 * Entry composable for the tab. Everything it shows comes from view model streams plus two pieces
 * of local state, and every tap inside the list is forwarded to a view model navigation method
 * rather than handled here.
 */
@Composable
fun Timesheets(
    viewModel: TimesheetsViewModel,
) {
    // The sections are handed straight to GroupedLazyColumn and are also one of the key values
    // below, so a new list resets that block.
    val timesheets by viewModel.timesheets.collectAsState()
    // LiveData may hold no value before its first emission, so false is used meanwhile and the
    // spinner is not shown for that gap.
    val isLoading by viewModel.isLoading.observeAsState(false)
    // NONE is the value until the first emission; any other value replaces the list with
    // ErrorDialog once loading is false.
    val dialogInfo by viewModel.dialog.collectAsState(HebDialogInformation.NONE)
    // May be null; it is read below as flags?.mobileClockIn == true, so a null flags object counts
    // as clock-in being off.
    val flags by viewModel.sharedViewModel.ms3FeatureFlags.collectAsState()
    // Nullable; while it is null, no section header content and no bottom sheet are drawn.
    val scheduledHoursData by viewModel.sharedViewModel.scheduledHoursData.collectAsState()

    // Local UI state only: set to true by tapping the first section header, and overwritten by the
    // bottom sheet's dismiss callback.
    var showScheduledHoursBottomSheet by remember { mutableStateOf(false) }
    // Starts true so the first composition shows the loading animation instead of the list; only
    // the delayed effect below clears it.
    var heavyComposeLoading by remember { mutableStateOf(true) }

    // Keeps the loading animation up for a short moment before the list is composed.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition; leaving and
        // returning restarts the one-second wait because the remembered flag is recreated as true.
        delay(PERCEIVED_LOADING_DELAY)
        heavyComposeLoading = false
    }

    LaunchedEffect(Unit) {
        // Reloads only when the shared flag asks for it, passing pullToRefresh = false to mark
        // this as a load not started by a pull gesture.
        if (viewModel.sharedViewModel.shouldRefreshTimesheetsList) {
            viewModel.loadTimesheetData(
                pullToRefresh = false
            )
            // The flag is cleared after the load is requested, so later compositions of this
            // screen do not reload again until something sets it back to true.
            viewModel.sharedViewModel.shouldRefreshTimesheetsList = false
        }
    }


    // The refresh indicator mirrors isLoading, and a pull gesture reloads with pullToRefresh =
    // true.
    val actualPullToRefreshState = rememberPullRefreshState(
        refreshing = isLoading,
        onRefresh = {
            viewModel.loadTimesheetData(
                pullToRefresh = true
            )
        },
    )

    // key ties this block to timesheets and isLoading. When either value changes, Compose treats
    // the content as new and discards state remembered by the children below.
    key(timesheets, isLoading) {
            // Branch order matters: loading wins over the dialog, and the dialog wins over the
            // one-second delay. For example, with isLoading false, an error in dialogInfo and
            // heavyComposeLoading still true, ErrorDialog is shown at once rather than the
            // spinner.
            if (isLoading) {
                LoadingAnimation()
            } else if (dialogInfo !is HebDialogInformation.NONE) {
                ErrorDialog(dialogInfo)
            } else {
                if (heavyComposeLoading) {
                    LoadingAnimation()
                } else {
                    // The Box and the list below are both given the same pull-refresh state, so a
                    // pull is handled by one shared indicator state.
                    Box(
                        modifier = Modifier
                            .pullRefresh(actualPullToRefreshState)
                            .fillMaxSize()
                    ) {
                        Column(
                            modifier =
                            Modifier
                                .fillMaxSize()
                        ) {
                            // Each section in timesheets gets a header built from
                            // scheduledHoursData, and each item is drawn according to its
                            // TimesheetsList subtype.
                            GroupedLazyColumn(
                                modifier =
                                    Modifier
                                        .fillMaxHeight()
                                        .pullRefresh(actualPullToRefreshState),
                                sections = timesheets,
                                sectionHeaderLayout = { index ->
                                    scheduledHoursData?.let {
                                        // Only the first section header shows the weekly summary,
                                        // and tapping that summary opens the bottom sheet.
                                        if (index == 0) {
                                            ScheduledAndActualHours(it) {
                                                showScheduledHoursBottomSheet = true
                                            }

                                            Spacer(Modifier.height(16.dp))
                                        } else {
                                            // Every header after the first shows the same
                                            // last-week content, chosen only by
                                            // lastWeekHasExceptions. For example, sections 1 and 2
                                            // both get the danger banner while that flag is true;
                                            // otherwise both get the total-hours line.
                                            if (it.lastWeekHasExceptions) {
                                                Ms3AlertBanner(
                                                    text = stringResource(R.string.your_paycheck_may_be_late_until_you_fix_these_missed_punches_),
                                                    scheme = AlertScheme.DANGER
                                                )
                                            } else {
                                                // The label and lastWeekActual's string form are
                                                // joined with a single space.
                                                Text(
                                                    text =
                                                        stringResource(R.string.total_hours) + " " +
                                                            (
                                                                scheduledHoursData?.lastWeekActual
                                                            ),
                                                    style = dlsBody(),
                                                )
                                            }

                                            Spacer(Modifier.height(16.dp))
                                        }
                                    }
                                },
                                emptySectionLayout = {},
                                itemLayout = {
                                    when (it) {
                                        is TimesheetsList.ExistingTimesheetAndEntitlements -> {
                                            // A tap passes the whole item to navigation, tagged as
                                            // entered from the timesheet list.
                                            Ms3ExistingTimesheetAndEntitlements(it) { timesheetDataList ->
                                                viewModel.navigateToTimesheetDetails(
                                                    timesheetDataList,
                                                    TimesheetdetailsEntryFrom.TIMESHEET,
                                                )
                                            }
                                        }

                                        is TimesheetsList.EmptyTimesheet -> {
                                            // mobileClockIn is the last, positional argument; when
                                            // flags is null it is false, so the card never offers
                                            // clock-in in that case.
                                            Ms3EmptyTimesheetCard(
                                                timesheet = it,
                                                addEntitlementClicked = { unformattedDate ->
                                                    viewModel.navigateToAddEntitlement(unformattedDate)
                                                },
                                                addEntitlementOrPunchClicked = { unformattedDate, canAddPunch ->
                                                    viewModel
                                                        .navigateToAddEntitlementOrPunchesSelection(
                                                            unformattedDate,
                                                            canAddPunch,
                                                        )
                                                },
                                                flags?.mobileClockIn == true,
                                            )
                                        }

                                        is TimesheetsList.ExistingEntitlementsNoTimesheets -> {
                                            // Entitlement-only days navigate to the same details
                                            // screen with the same entry tag as recorded days.
                                            Ms3EntitlementNoTimesheet(timesheetData = it) { entitlementList ->
                                                viewModel.navigateToTimesheetDetails(entitlementList, TimesheetdetailsEntryFrom.TIMESHEET)
                                            }
                                        }
                                    }

                                    Spacer(Modifier.height(24.dp))
                                },
                            )
                        }

                        // The sheet is composed only while scheduled-hours data exists. Its
                        // visibility comes from showScheduledHoursBottomSheet, the dismiss
                        // callback writes back whatever value the sheet passes, and scheduledHours
                        // takes the first entry of scheduledToWorkPerWeek.
                        scheduledHoursData?.let {
                            ScheduledHoursBottomSheet(
                                show = showScheduledHoursBottomSheet,
                                onDismissRequest = { shouldShow ->
                                    showScheduledHoursBottomSheet = shouldShow
                                },
                                dateRange = it.formattedDateRange,
                                actualHours = it.actualDuration,
                                scheduledHours = it.scheduledToWorkPerWeek[0],
                                entitlementHours = it.entitlementDuration,
                                extraHours = it.extraHours,
                                overtime = it.overtimeData,
                                endOfWeekTotal = it.hoursByEndOfWeek,
                            )
                        }
                    }
                }
            }
    }
}

/**
 * Clickable card for a day with recorded shifts. It has a date tile on the left and, on the right,
 * either the shift and adjustment details or a punch-status pill chosen by missingPunchStatus; a
 * tap hands the whole item to onTimesheetCardClick.
 */
@Composable
fun Ms3ExistingTimesheetAndEntitlements(
    timesheetData: TimesheetsList.ExistingTimesheetAndEntitlements,
    onTimesheetCardClick: (TimesheetsList.ExistingTimesheetAndEntitlements) -> Unit,
) {
    DlsCard(
        border =
        when {
            // The border is chosen in order: today gets a 2dp primary outline even in dark theme.
            // Other days get a 1dp grey outline in light theme and no border in dark theme.
            timesheetData.isToday -> {
                BorderStroke(
                    2.dp,
                    DlsColorV2.PrimaryBase.toComposeColor(),
                )
            }
            !isSystemInDarkTheme() -> BorderStroke(1.dp, DlsColor.lightGrey3)
            else -> null
        },
        onClick = {
            onTimesheetCardClick.invoke(timesheetData)
        },
        shape = RoundedCornerShape(16.dp),
        elevation = 2.dp,
    ) {
        Row(
            modifier =
            Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Fixed 60dp tile; clip comes before background, so the primary fill takes the 8dp
            // rounded shape.
            Box(
                modifier =
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(60.dp)
                    .background(DlsColorV2.PrimaryBase.toComposeColor()),
                contentAlignment = Alignment.TopCenter,
            ) {
                Column(
                    modifier =
                    Modifier
                        .align(Alignment.Center),
                ) {
                    // The today label adds a third line, so today's tile stacks three white texts
                    // and any other day stacks two, all centered in the 60dp tile.
                    if (timesheetData.isToday) {
                        Text(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            text = stringResource(R.string.today),
                            style =
                            dlsSubCaption700().copy(
                                color = DlsColor.white,
                            ),
                        )
                    }
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text =
                        hebStringResource(
                            Day.getAbbreviatedDay(timesheetData.day),
                        ),
                        style =
                        dlsSubCaptionBold().copy(
                            color = DlsColor.white,
                        ),
                    )

                    // Shows the date field as given, with no formatting applied here.
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = timesheetData.date,
                        textAlign = TextAlign.Center,
                        style =
                        dlsSubCaptionBold().copy(
                            color = DlsColor.white,
                        ),
                    )
                }
            }

            Spacer(modifier = Modifier.width(16.dp))

            // Shift details appear only for NONE; each punch status replaces the whole right side
            // with a pill, in singular or plural form.
            when (timesheetData.missingPunchStatus) {
                MissingPunchStatus.NONE -> {
                    // This is the only weighted child in the Row, so it takes all the width left
                    // after the 60dp tile and the 16dp spacer; the 0.8 value has no effect on its
                    // own.
                    Column(
                        modifier =
                        Modifier
                            .weight(.8f, true),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The store line is skipped when empty, and a divider goes between shifts
                        // but not after the last one, so two shifts render shift, divider, shift.
                        timesheetData.timesheetsDayList.forEachIndexed { index, timesheets ->
                            if (timesheets.storeInformation.isNotEmpty()) {
                                Text(
                                    modifier = Modifier.padding(bottom = 4.dp),
                                    text = timesheets.storeInformation,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = dlsSubCaptionBold(),
                                )
                            }
                            // Start and end are each resolved through hebStringResource and joined
                            // with an em dash.
                            Text(
                                text =
                                hebStringResource(timesheets.startTime) + "—" + hebStringResource(timesheets.endTime),
                                style = dlsSubCaption(),
                            )

                            // The duration line and its 4dp gap appear only when shiftDuration is
                            // non-empty.
                            if (timesheets.shiftDuration.isNotEmpty()) {
                                Spacer(modifier = Modifier.height(4.dp))

                                Text(
                                    text = timesheets.shiftDuration,
                                    style = dlsSubCaption(),
                                )
                            }

                            if (index != timesheetData.timesheetsDayList.size - 1) {
                                HorizontalDivider(
                                    modifier =
                                    Modifier
                                        .padding(
                                            start = 0.dp,
                                            top = 8.dp,
                                            end = 4.dp,
                                            bottom = 8.dp,
                                        )
                                        .fillMaxWidth(),
                                )
                            }
                        }

                        // A single divider separates shifts from adjustments, drawn only if
                        // adjustments exist. For example, two shifts and one adjustment render
                        // shift, divider, shift, divider, adjustment.
                        if (timesheetData.employeeAdjustmentsForDay.isNotEmpty()) {
                            HorizontalDivider(
                                modifier =
                                Modifier
                                    .padding(
                                        start = 0.dp,
                                        top = 8.dp,
                                        end = 4.dp,
                                        bottom = 8.dp,
                                    )
                                    .fillMaxWidth(),
                            )
                        }

                        // Adjustments follow the same rule as the shifts above: pay type over
                        // hours, with dividers only between entries.
                        timesheetData.employeeAdjustmentsForDay.forEachIndexed { index, timesheetsEntry ->
                            Text(
                                modifier = Modifier.padding(bottom = 4.dp),
                                text = hebStringResource(timesheetsEntry.entitlementPayType),
                                style = dlsSubCaptionBold(),
                            )
                            Text(
                                text = timesheetsEntry.entitlementHours,
                                style = dlsSubCaption(),
                            )

                            if (index != timesheetData.employeeAdjustmentsForDay.size - 1) {
                                HorizontalDivider(
                                    modifier =
                                    Modifier
                                        .padding(
                                            start = 0.dp,
                                            top = 8.dp,
                                            end = 4.dp,
                                            bottom = 8.dp,
                                        )
                                        .fillMaxWidth(),
                                )
                            }
                        }
                    }
                }

                MissingPunchStatus.MISSING_PUNCH -> {
                    MissingPunchPill(false)
                }

                MissingPunchStatus.MISSING_PUNCHES -> {
                    MissingPunchPill(true)
                }

                MissingPunchStatus.PENDING_PUNCH -> {
                    PunchPendingApproval(false)
                }

                MissingPunchStatus.PENDING_PUNCHES -> {
                    PunchPendingApproval(true)
                }

                else -> {
                    // Any other status draws a placeholder and logs an UnexpectedDataError through
                    // Timber instead of throwing, so the list still renders.
                    ErrorPlaceHolder()
                    Timber.e(
                        UnexpectedDataError("Was expecting object of type ${Unit::class.java.simpleName}, but was null instead"),
                    )
                }
            }
        }
    }
}

/**
 * Same card shape and date tile as the recorded-day card, used for a day with entitlements but no
 * shifts. The right side lists only entitlements and has no punch-status branch.
 */
@Composable
fun Ms3EntitlementNoTimesheet(
    timesheetData: TimesheetsList.ExistingEntitlementsNoTimesheets,
    onTimesheetCardClick: (TimesheetsList.ExistingEntitlementsNoTimesheets) -> Unit,
) {
    DlsCard(
        border =
        when {
            // Same border rule as the recorded-day card: today is outlined in primary, other days
            // get grey in light theme and no border in dark theme.
            timesheetData.isToday -> {
                BorderStroke(
                    2.dp,
                    DlsColorV2.PrimaryBase.toComposeColor(),
                )
            }
            !isSystemInDarkTheme() -> BorderStroke(1.dp, DlsColor.lightGrey3)
            else -> null
        },
        onClick = {
            onTimesheetCardClick.invoke(timesheetData)
        },
        shape = RoundedCornerShape(16.dp),
        elevation = 2.dp,
    ) {
        Row(
            modifier =
            Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier =
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(60.dp)
                    .background(DlsColorV2.PrimaryBase.toComposeColor()),
                contentAlignment = Alignment.TopCenter,
            ) {
                Column(
                    modifier =
                    Modifier
                        .align(Alignment.Center),
                ) {
                    if (timesheetData.isToday) {
                        Text(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            text = stringResource(R.string.today),
                            style =
                            dlsSubCaption700().copy(
                                color = DlsColor.white,
                            ),
                        )
                    }
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text =
                        hebStringResource(
                            Day.getAbbreviatedDay(timesheetData.day),
                        ),
                        style =
                        dlsSubCaptionBold().copy(
                            color = DlsColor.white,
                        ),
                    )

                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = timesheetData.date,
                        textAlign = TextAlign.Center,
                        style =
                        dlsSubCaptionBold().copy(
                            color = DlsColor.white,
                        ),
                    )
                }
            }

            Spacer(modifier = Modifier.width(16.dp))

            // The only weighted child, so it fills the width left beside the tile.
            Column(
                modifier =
                Modifier
                    .weight(.8f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Pay type over hours for each entitlement, with dividers only between entries; an
                // empty list leaves the column blank.
                timesheetData.employeeEntitlementsList.forEachIndexed { index, entitlement ->
                    Text(
                        modifier = Modifier.padding(bottom = 4.dp),
                        text = hebStringResource(entitlement.entitlementPayType),
                        style = dlsSubCaptionBold(),
                    )
                    Text(
                        text = entitlement.entitlementHours,
                        style = dlsSubCaption(),
                    )

                    if (index != timesheetData.employeeEntitlementsList.size - 1) {
                        HorizontalDivider(
                            modifier =
                            Modifier
                                .padding(
                                    start = 0.dp,
                                    top = 8.dp,
                                    end = 4.dp,
                                    bottom = 8.dp,
                                )
                                .fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Row for a day with nothing recorded. It is not wrapped in a card and is not clickable as a
 * whole; only the action text reacts to taps, and which action appears depends on
 * entitlementsAndPunchesTextEnum.
 */
@Composable
fun Ms3EmptyTimesheetCard(
    timesheet: TimesheetsList.EmptyTimesheet,
    addEntitlementClicked: (String) -> Unit,
    addEntitlementOrPunchClicked: (String, Boolean) -> Unit,
    mobileClockIn: Boolean,
) {
    // IntrinsicSize.Max sizes the row to its tallest child, so the right column's fillMaxHeight
    // matches the 60dp tile and Arrangement.Center can center the text against it.
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(start = 16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The tile uses a bordered surface fill instead of the primary fill of the other cards,
        // and its texts are not recolored white.
        Box(
            modifier =
            Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(
                    1.dp,
                    DlsColorV2.BorderTwo.toComposeColor(),
                    RoundedCornerShape(8.dp),
                ).background(DlsColorV2.SurfaceThree.toComposeColor()),
            contentAlignment = Alignment.TopCenter,
        ) {
            Column(
                modifier =
                Modifier
                    .align(Alignment.Center),
            ) {
                if (timesheet.isToday) {
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = stringResource(R.string.today),
                        style = dlsSubCaptionBold(),
                    )
                }

                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = hebStringResource(Day.getAbbreviatedDay(timesheet.day)),
                    style = dlsSubCaptionBold(),
                )
                // Uses dateUiFormatted, whereas the other two cards show their date field.
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = timesheet.dateUiFormatted,
                    style = dlsSubCaptionBold(),
                )
            }
        }

        Column(
            modifier =
            Modifier
                .weight(.8f, true)
                .padding(start = 16.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = stringResource(R.string.no_timesheet_recorded),
                style = dlsSubCaptionBoldBlack(),
            )
            // The enum decides which tap action, if any, is offered under the no-timesheet line.
            when (timesheet.entitlementsAndPunchesTextEnum) {
                EntitlementsAndPunchesText.ENTITLEMENTS_AND_PUNCHES_TEXT -> {
                    // True only for today with mobile clock-in enabled; the label below uses the
                    // same test. For example, mobileClockIn true on a past day gives false and the
                    // plain punch-or-entitlement label.
                    val isAddPunchOrClockIn = mobileClockIn && timesheet.isToday
                    val addEntitlementText =
                        if (mobileClockIn && timesheet.isToday) {
                            stringResource(R.string.add_punch_or_unscheduled_time_off_or_clock_in)
                        } else {
                            stringResource(R.string.add_punch_or_entitlement)
                        }
                    // Passes the raw unformattedDate, not the displayed date, together with the
                    // flag computed above.
                    Text(
                        modifier =
                        Modifier.hebClickable(
                            onClick = { addEntitlementOrPunchClicked(timesheet.unformattedDate, isAddPunchOrClockIn) },
                        ),
                        text = addEntitlementText,
                        style =
                        dlsSubCaption().copy(
                            color = DlsColorV2.PrimaryBase.toLightMode(),
                        ),
                    )
                }

                EntitlementsAndPunchesText.ENTITLEMENTS_TEXT -> {
                    val addEntitlementText = stringResource(R.string.add_entitlement)
                    // Offers only the entitlement path, and no punch flag is passed.
                    Text(
                        modifier =
                        Modifier.hebClickable(
                            onClick = { addEntitlementClicked(timesheet.unformattedDate) },
                        ),
                        text = addEntitlementText,
                        style =
                        dlsSubCaption().copy(
                            color = DlsColorV2.PrimaryBase.toLightMode(),
                        ),
                    )
                }

                EntitlementsAndPunchesText.DISPLAY_NO_TEXT -> {
                    // display no text.
                }
            }
        }
    }
}

/**
 * Red-toned pill for missed punches; isMissedPlural only picks the singular or plural string,
 * while the icon and colors stay the same.
 */
@Composable
fun MissingPunchPill(isMissedPlural: Boolean) {
    val missingPunchTextId =
        if (isMissedPlural) {
            R.string.missed_punches
        } else {
            R.string.missed_punch
        }
    // Border and background share the 16dp shape so the fill stays inside the outline; padding
    // comes last, so the 8dp inset lies inside the colored area.
    Row(
        modifier =
        Modifier
            .border(
                1.dp,
                DlsColorV2.DangerDark.toComposeColor(),
                RoundedCornerShape(16.dp),
            ).background(
                DlsColorV2.DangerLighter.toComposeColor(),
                RoundedCornerShape(16.dp),
            )
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_ms3_alert),
            contentDescription = "icon for missed punch",
            tint = DlsColorV2.DangerDarker.toComposeColor(),
        )

        // A Spacer padded 8dp on each side gives a 16dp gap; the trailing one adds the same 16dp
        // inside the pill after the text.
        Spacer(modifier = Modifier.padding(horizontal = 8.dp))

        Text(
            text = stringResource(missingPunchTextId),
            color = DlsColorV2.DangerDark.toComposeColor(),
        )

        Spacer(modifier = Modifier.padding(horizontal = 8.dp))
    }
}

/**
 * Neutral-toned pill with the same layout as MissingPunchPill, saying that one punch or several
 * punches await approval.
 */
@Composable
fun PunchPendingApproval(isRequestsPlural: Boolean) {
    val pendingText = if (isRequestsPlural) {
        R.string.punches_pending_approval
    } else {
        R.string.punch_pending_approval
    }

    Row(
        modifier =
            Modifier
                .border(
                    1.dp,
                    DlsColorV2.BorderTwo.toComposeColor(),
                    RoundedCornerShape(16.dp),
                )
                .background(
                    DlsColorV2.SurfaceThree.toComposeColor(),
                    RoundedCornerShape(16.dp),
                )
                .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // No tint is passed, so the icon uses Material 3's default tint, the current content
        // color.
        Icon(
            painter = painterResource(id = R.drawable.ic_ms3_shift),
            contentDescription = "icon for missed punch",
        )

        Spacer(modifier = Modifier.padding(horizontal = 8.dp))

        // Unlike MissingPunchPill, this text sets the dlsSubCaption style as well as a color.
        Text(
            text = stringResource(pendingText),
            color = DlsColorV2.Dark.toComposeColor(),
            style = dlsSubCaption(),
        )

        Spacer(modifier = Modifier.padding(horizontal = 8.dp))
    }
}
