/*
 * Renders one day of the employee's schedule as a clickable card. The card has a date tile on the
 * left and the day's shifts stacked on the right, with optional clock-in status and clock-in
 * controls underneath. Ms3ScheduleDayRow treats the hosting activity as a MobileClockInNavigator
 * and re-reads biometric and Bluetooth readiness each time the lifecycle reaches RESUMED. Those
 * flags, together with the caller's clockInEnabled and clockInUiEnabled, decide which clock-in
 * parts appear. Each shift is drawn either as a benefit entry or as a regular shift with a
 * paid-hours pill and an optional request-status pill, using the small helper composables further
 * down.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.myshifts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.styles.dlsSubCaption700
import com.soldavex.core.compose.styles.dlsSubCaptionBold
import com.soldavex.core.compose.styles.dlsTitle3
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.extensions.getActivityOrNull
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.Ms3PillStatus
import com.soldavex.myschedule3.models.data.PillStatusScheme
import com.soldavex.myschedule3.models.mockdata.MockScheduleData
import com.soldavex.myschedule3.compose.common.MobileClockInNavigator
import com.soldavex.myschedule3.compose.timesheets.tabs.timesheets.MobileClockInSection
import com.soldavex.myschedule3.models.data.employeeschedule.ClockInStatus
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.data.employeeschedule.RequestStatus
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.data.employeeschedule.ShiftsDay

/**
 * clockInEnabled gates the on-the-clock and lunch banners and is also passed on as
 * mobileClockInEnabled. clockInUiEnabled gates the clock-in section and is passed on as
 * locationDetected. onClockInClick places the punch, onClockInAction is wired to restartMistSdk,
 * and onShiftClick receives the whole ShiftsDay when the card is tapped.
 */
@Composable
fun Ms3ScheduleDayRow(
    employeeSchedule: ShiftsDay<ScheduleItem>,
    clockInEnabled: Boolean,
    clockInUiEnabled: Boolean,
    onClockInClick: () -> Unit = {},
    onClockInAction: () -> Unit = {},
    onShiftClick: (ShiftsDay<ScheduleItem>) -> Unit,
) {
    // Today's card always gets a 2dp primary border, whatever the theme. Any other day gets a 1dp
    // light grey border in light theme and no border at all in dark theme.
    val cardBorderStroke = when {
        employeeSchedule.isToday -> BorderStroke(width = 2.dp, color = DlsColorV2.PrimaryBase.toComposeColor())
        isSystemInDarkTheme() -> null
        else -> BorderStroke(width = 1.dp, color = DlsColor.LightGrey3)
    }
    val activity = LocalContext.current.getActivityOrNull()
    // The navigator is null when the context has no activity or the activity does not implement
    // MobileClockInNavigator. In that case both readiness flags stay false, so the banners never
    // show and the settings shortcuts do nothing.
    val navigator = activity as? MobileClockInNavigator
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collecting currentStateFlow as Compose state changes the LaunchedEffect key on every
    // lifecycle transition, which is what lets the effect below run again.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    // Both flags start false, so nothing gated on them appears until the first check at RESUMED
    // has run.
    var biometricsEnabled by remember { mutableStateOf(false) }
    var bluetoothEnabled by remember { mutableStateOf(false) }
    // Re-check the clock-in preconditions every time the screen resumes
    LaunchedEffect(lifecycleState) {
        // Only the RESUMED state refreshes the flags; every other state keeps the last values. A
        // change made in system settings is therefore seen once the screen comes back to the
        // foreground.
        if (lifecycleState == Lifecycle.State.RESUMED) {
            biometricsEnabled = navigator?.userHasBiometricEnrolled() == true
            // Bluetooth counts as ready only when the radio is on and the permission is granted.
            // The && short-circuits, so the permission is never queried when the navigator is null
            // or the radio is off.
            bluetoothEnabled = navigator != null &&
                navigator.deviceHasBluetoothEnabled() &&
                navigator.userHasGrantedBluetoothPermission()
        }
    }
    // Keying remember on the day and the callback keeps the same lambda instance across
    // recompositions. DlsCard only receives a new onClick when one of those two inputs changes.
    val cardOnClick = remember(employeeSchedule, onShiftClick) { { onShiftClick(employeeSchedule) } }

    DlsCard(
        elevation = 2.dp,
        border = cardBorderStroke,
        shape = RoundedCornerShape(16.dp),
        onClick = cardOnClick,
    ) {
        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // all returns true on an empty list, so a day with no shifts also gets the benefit
                // styling. A null isBenefitShift counts as not a benefit shift.
                val isAllBenefitShifts = employeeSchedule.shifts.all { it.isBenefitShift == true }
                val boxColor = when {
                    isAllBenefitShifts -> when {
                        isSystemInDarkTheme() -> DlsColor.Surface
                        else -> DlsColor.LightGrey3
                    }
                    else -> DlsColorV2.PrimaryBase.toComposeColor()
                }
                // Color.Unspecified lets the text fall back to its style or ambient colour on the
                // grey benefit tile. White is used only on the primary-coloured tile.
                val textColor = when {
                    isAllBenefitShifts -> Color.Unspecified
                    else -> DlsColor.White
                }
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .size(60.dp)
                        .background(boxColor),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    Column(
                        modifier = Modifier.align(Alignment.Center)
                    ) {
                        // The tile stacks an optional "today" label, the abbreviated weekday and
                        // the date string exactly as provided, for example "1/19".
                        if (employeeSchedule.isToday) {
                            Text(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                text = stringResource(R.string.today),
                                style = dlsSubCaption700(),
                                color = textColor,
                            )
                        }
                        Text(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            text = hebStringResource(Day.getAbbreviatedDay(employeeSchedule.day)),
                            style = dlsSubCaptionBold(),
                            color = textColor,
                        )
                        Text(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            text = employeeSchedule.date,
                            style = dlsSubCaptionBold(),
                            color = textColor,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                Spacer(modifier = Modifier.width(16.dp))

                Column(
                    modifier = Modifier
                        .weight(.8f),
                ) {
                    employeeSchedule.shifts.forEachIndexed { index, shift ->
                        val paddingBottom = if (shift.hasRequest) 4.dp else 8.dp
                        // Comparing with false means a null isShiftInHomeStore is treated as the
                        // home store; only an explicit false shows the location. A null location
                        // string renders as empty text.
                        if (shift.isShiftInHomeStore == false) {
                            Text(
                                modifier = Modifier.padding(bottom = paddingBottom),
                                text = shift.storeLocationFormatted.orEmpty(),
                                style = dlsSubCaptionBold(),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                        // A benefit shift shows just its task and benefit duration. It has no time
                        // range, no hours pill and no request status, even when hasRequest is
                        // true.
                        if(shift.isBenefitShift == true) {
                            Text(
                                modifier = Modifier.padding(bottom = paddingBottom),
                                text = shift.task,
                                style = dlsSubCaptionBold()
                            )
                            Text(
                                text = shift.benefitDurationForShift.orEmpty(),
                                style = dlsSubCaption()
                            )
                        } else {
                            // This value shadows the outer paddingBottom for regular shifts only.
                            // The row gets no bottom gap when a request card follows, because
                            // Ms3RequestStatusCard adds its own 4dp spacer; otherwise the gap is
                            // 6dp.
                            val paddingBottom = if (shift.hasRequest) 0.dp else 6.dp
                            // SpaceBetween pushes the time range to the start and the hours pill
                            // to the end. If both do not fit on one line, FlowRow wraps the pill
                            // onto the next line.
                            FlowRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = paddingBottom),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalArrangement = Arrangement.Center,
                            ) {
                                Text(
                                    text = shift.startTime + "—" + shift.endTime,
                                    style = dlsSubCaption(),
                                )
                                Ms3TotalHoursPaidForShift(totalHours = shift.totalShiftDuration)
                            }

                            Text(
                                text = shift.task,
                                style = dlsSubCaption(),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )

                            if (shift.hasRequest) {
                                // A shift that has been bid on always shows the
                                // manager-approval-pending pill, whatever its own request field
                                // holds.
                                if (shift.isBidOn) {
                                    Ms3RequestStatusCard(RequestStatus.MANAGER_APPROVAL_PENDING)
                                } else {
                                    Ms3RequestStatusCard(request = shift.request)
                                }
                            }
                        }

                        // Dividers go only between shifts, never after the last one. Three shifts
                        // get two dividers, and one shift gets none.
                        if (index != employeeSchedule.shifts.size - 1) {
                            HorizontalDivider(
                                modifier = Modifier
                                    .padding(
                                        start = 0.dp,
                                        end = 5.dp,
                                        top = 10.dp,
                                        bottom = 10.dp
                                    )
                                    .fillMaxWidth(),
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The banner needs the caller's flag plus both device checks. Any clock-in status
            // other than on-the-clock or lunch renders nothing here.
            if (clockInEnabled && biometricsEnabled && bluetoothEnabled) {
                val clockInStatus = employeeSchedule.clockInStatus
                when (clockInStatus) {
                    ClockInStatus.ON_THE_CLOCK -> OnTheClock()
                    ClockInStatus.LUNCH -> EnjoyYourLunch()
                    else -> {}
                }
            }
            // This section does not depend on the biometric or Bluetooth checks. It can therefore
            // appear while those are off, which is why it offers shortcuts to their settings
            // screens.
            if (employeeSchedule.showClockInUi && clockInUiEnabled) {
                Spacer(modifier = Modifier.height(16.dp))
                // Both settings callbacks are remembered per navigator instance. With a null
                // navigator they do nothing.
                val onBiometricsClick: () -> Unit = remember(navigator) {
                    { navigator?.navigateToBiometricSettings() }
                }
                val onBluetoothClick: () -> Unit = remember(navigator) {
                    { navigator?.navigateToBluetoothSettings() }
                }
                // The caller's callbacks are passed through unchanged. onClockInAction becomes
                // restartMistSdk and onClockInClick becomes onClickPlacePunch.
                MobileClockInSection(
                    mobileClockInEnabled = clockInEnabled,
                    locationDetected = clockInUiEnabled,
                    restartMistSdk = onClockInAction,
                    onClickBiometricSettings = onBiometricsClick,
                    onClickBluetoothSettings = onBluetoothClick,
                    onClickPlacePunch = onClockInClick,
                )
            }
        }
    }
}

/**
 * Full-width banner with a 65dp icon, a 24dp gap and a title. Tint Unspecified keeps the
 * drawable's own colours instead of applying the theme tint.
 */
@Composable
fun OnTheClock() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_ms3_on_clock_icon),
            contentDescription = "clock icon",
            modifier = Modifier.height(65.dp).width(65.dp),
            tint = Color.Unspecified
        )
        Spacer(Modifier.width(24.dp))
        Text(
            text = stringResource(R.string.youre_on_the_clock),
            style = dlsTitle3()
        )
    }
}

/**
 * Same layout as OnTheClock, with the lunch icon and the lunch message.
 */
@Composable
fun EnjoyYourLunch() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_ms3_lunch_icon),
            contentDescription = "lunch icon",
            modifier = Modifier.height(65.dp).width(65.dp),
            tint = Color.Unspecified
        )
        Spacer(Modifier.width(24.dp))
        Text(
            text = stringResource(R.string.enjoy_your_lunch),
            style = dlsTitle3()
        )
    }
}

/**
 * The 4dp spacer is emitted before the when, so the gap is added even for a null or unlisted
 * status that draws no pill.
 */
@Composable
fun Ms3RequestStatusCard(request: RequestStatus?) {
    Spacer(modifier = Modifier.height(4.dp))
    when (request) {
        RequestStatus.OFFER_PENDING -> Ms3StatusPendingCard()
        RequestStatus.OFFER_EXPIRED -> Ms3StatusExpiredCard()
        RequestStatus.OFFER_DENIED -> Ms3StatusDeniedCard()
        RequestStatus.MANAGER_APPROVAL_PENDING -> Ms3ManagerApprovalPendingCard()
        else -> {}
    }
}

/**
 * RoundedCornerShape(25) means 25 percent corners. The light fill is set on the Text inside the
 * Card, so it sits within the dark 1dp border.
 */
@Composable
fun Ms3TotalHoursPaidForShift(totalHours: String) {
    Card(
        border = BorderStroke(
            width = 1.dp,
            color = DlsColorV2.PrimaryDark.toComposeColor()
        ),
        shape = RoundedCornerShape(25)
    ) {
        Text(
            text = totalHours,
            modifier = Modifier
                .background(DlsColorV2.PrimaryLighter.toComposeColor())
                .padding(horizontal = 8.dp, vertical = 2.dp),
            color = DlsColorV2.PrimaryDarker.toComposeColor(),
            style = dlsSubCaption()
        )
    }
}

/**
 * Preview of today's card with two shifts that both have requests. The first is a regular shift
 * with the time range and hours pill; the second is a benefit shift showing only its task and
 * duration.
 */
@Preview
@Composable
fun Ms3ScheduleListPreview() {
    val day = Day.THURSDAY
    val isBenefit = false
    val shifts = listOf(
        MockScheduleData.TEST_SCHEDULE_ITEM.copy(task = "Walking", startTime = "9:00AM", endTime = "5:00PM", isBenefitShift = isBenefit, hasRequest = true),
        MockScheduleData.TEST_SCHEDULE_ITEM.copy(task = "Walking", startTime = "9:00AM", endTime = "5:00PM", isBenefitShift = true, hasRequest = true)
    )
    // isToday true draws the today border and the today label in the tile. Because the shifts are
    // mixed, isAllBenefitShifts is false and the tile uses the primary colour.
    val sampleDay = ShiftsDay(
        day = day,
        date = "1/19",
        logileDate = "2025-01-19",
        shifts = shifts,
        isToday = true,
    )
    MaterialTheme {
        Surface(color = MaterialTheme.colorScheme.background) {
            Ms3ScheduleDayRow(
                clockInEnabled = true,
                clockInUiEnabled = true,
                employeeSchedule = sampleDay,
                onShiftClick = {},
            )
        }
    }
}

/**
 * Each of these helpers renders a request status as an Ms3PillStatus. The colour schemes are
 * warning for a pending offer, neutral for expired, danger for denied and primary for pending
 * manager approval.
 */
@Composable
fun Ms3StatusPendingCard() = Ms3PillStatus(scheme = PillStatusScheme.createWarning(stringResource(R.string.offer_pending)))

@Composable
fun Ms3StatusExpiredCard() = Ms3PillStatus(scheme = PillStatusScheme.createNeutral(stringResource(R.string.offer_expired)))

@Composable
fun Ms3StatusDeniedCard() = Ms3PillStatus(scheme = PillStatusScheme.createDanger(stringResource(R.string.offer_denied_by_manager)))

@Composable
fun Ms3ManagerApprovalPendingCard() =
    Ms3PillStatus(scheme = PillStatusScheme.createPrimary(stringResource(R.string.offer_pending_manager_approval)))
