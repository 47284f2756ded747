/*
 * Draws the weekly availability step from SelectionsViewModel, which is created through its
 * assisted factory with the shared view model and read through collected flows. Row taps arrive as
 * list indexes and are turned into day names from the current days list before they reach the
 * model. Which bottom sheet is open, if any, comes from bottomSheetType, and both sheets report
 * back to the same model. TimeSelectionsCard and PreferencesSelectionCard only draw a day and
 * report taps by index.
 */
package com.soldavex.myschedule3.compose.availability.requests.newrequest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.availability.common.TimePickerCancelButton
import com.soldavex.myschedule3.compose.availability.common.TimeRangePicker
import com.ralderex.wheel_picker_compose.WheelHoursPicker
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel.BottomSheetType
import com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel.SelectionsViewModel
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel

/**
 * Step two of a new availability request: for each weekday whether the partner is available and
 * in which time ranges (and, with partner preferences on, a preferred shift length), the weekly
 * totals, then Review.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Selections(sharedViewModel: SharedViewModel) {
    // The factory lambda runs only when the view model is first created for this owner;
    // recompositions get the same instance.
    val model = hiltViewModel<SelectionsViewModel, SelectionsViewModel.Factory> { it.create(sharedViewModel) }
    val days by model.selectionsUiInformation.collectAsState()
    val dialogInfo by model.dialogInfo.collectAsState()
    val bottomSheetType by model.bottomSheetType.collectAsState()
    val totalAvailableHours by model.totalAvailableHoursUI.collectAsState()
    val reviewEnabled by model.isReviewButtonEnabled.collectAsState()
    val flags by sharedViewModel.ms3FeatureFlags.collectAsState()
    // Flags not yet loaded (null) count as off.
    val showPartnerPreferences = flags?.ms3PartnerPreferencesV2 == true

    // Shown whenever the model holds any dialog info other than NONE.
    if (dialogInfo !is HebDialogInformation.NONE) ErrorDialog(dialogInfo)

    Column(Modifier.padding(PADDINGS.paddingLarge)) {
        // weight(1f) lets the list take the leftover height, so Review stays at the bottom.
        LazyColumn(Modifier.weight(1f)) {
            item {
                Text(
                    stringResource(R.string.set_a_timeframe_for_multiple_days),
                    Modifier.padding(vertical = 8.dp).hebClickable { model.onSetTimeRangesForMultipleDaysClicked() },
                    style = dlsBodyBold()
                )
            }
            // The key is the index followed by the day name; for example, index 2 with day "Wed"
            // gives "2Wed". The row callbacks receive list indexes, and days[index].day turns them
            // into the day the model expects.
            items(
                days.size,
                AvailabilityItemListKey({ index, day -> "$index${day.day}" }, days),
                AvailabilityItemListItemType(days),
            ) { item ->
                // Called as a composable, not handed over as the function type: its compiled class lacks the
                // function type's invoke with the composer arguments (AbstractMethodError when the list draws it).
                AvailabilityItemListItemContent(
                    items = days,
                    onSwitchClicked = { index, enabled -> model.onDaySwitchToggled(days[index].day, enabled) },
                    onSelectionsClicked = { index, timeIndex -> model.onSelectionsClicked(days[index].day, timeIndex) },
                    onAddTimeClicked = { index -> model.onAddIconClicked(days[index].day) },
                    onRemoveTimeClicked = { index, timeIndex -> model.onTrashIconClicked(days[index].day, timeIndex) },
                    showPartnerPreferences = showPartnerPreferences,
                    onPreferredShiftLengthClicked = { index, _ -> model.showPreferredShiftLengthTimePicker(days[index].day, index) },
                )(this, item)
            }
            item {
                Text(stringResource(R.string.total_available_hours) + ": " + totalAvailableHours, style = dlsBodyBold())
            }
        }
        // Enabled only when the model says the selections can be reviewed.
        DlsButton(
            text = stringResource(R.string.review),
            modifier = Modifier.fillMaxWidth(),
            enabled = reviewEnabled,
            onClick = model::onReviewClicked
        )
    }

    // bottomSheetType holds a single value, so at most one of the two sheets is open.
    if (bottomSheetType == BottomSheetType.TIME_RANGE_PICKER) {
        // Swiping the sheet away or tapping outside it reports the sheet as closed to the model.
        ModalBottomSheet(onDismissRequest = { model.syncBottomSheetState(false) }) {
            TimeRangePicker(model.pickerViewModel, R.string.select_a_time_range)
        }
    }
    if (bottomSheetType == BottomSheetType.PREFERRED_SHIFT_LENGTH_PICKER) {
        ModalBottomSheet(onDismissRequest = model::dismissPreferredShiftLengthTimePicker) {
            // Seeded from the model each time the sheet enters composition. The switch updates
            // this copy and the model together.
            var noPreference by remember { mutableStateOf(model.preferredShiftHoursToggleValue) }
            Text(model.bottomSheetTimeRangeString, Modifier.padding(16.dp), style = dlsBody())
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.no_preference), style = dlsBody())
                Switch(checked = noPreference, onCheckedChange = {
                    noPreference = it
                    model.onPreferredShiftSwitchToggled(it)
                })
            }
            // The wheel appears only when a preference is set. It starts at 8:00 each time it
            // appears, moves in 15-minute steps and shows five rows.
            if (!noPreference) {
                WheelHoursPicker(selectedHours = 8, selectedMinutes = 0, rowCount = 5, minuteInterval = 15) { hours, minutes ->
                    model.onShiftPreferredTimeSelectedCallback(hours, minutes)
                    // The wheel's callback answers null after reporting the hours and minutes to
                    // the model.
                    null
                }
            }
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Cancel and dismissal call the same model method.
                TimePickerCancelButton(model::dismissPreferredShiftLengthTimePicker)
                // Save hands over to the model; the wheel's choices were already reported as they
                // changed.
                DlsButton(text = stringResource(R.string.save), modifier = Modifier.weight(0.5f), onClick = model::onSavePreferredShiftLengthTimePicker)
            }
        }
    }
}

/** A weekday's availability: its switch and, when on, each time range (tap to change) with add and remove. */
@Composable
fun TimeSelectionsCard(
    index: Int,
    day: String,
    allDay: String,
    switchEnabled: Boolean,
    timeList: List<String>,
    onSwitchClicked: (index: Int, enabled: Boolean) -> Unit,
    onSelectionsClicked: (index: Int, timeIndex: Int) -> Unit,
    onAddTimeClicked: (index: Int) -> Unit,
    onRemoveTimeClicked: (index: Int, timeIndex: Int) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // A non-empty allDay text replaces the day name in the heading.
            Text(hebStringResource(allDay.ifEmpty { day }), style = dlsBodyBold())
            Switch(checked = switchEnabled, onCheckedChange = { onSwitchClicked(index, it) })
        }
        // The ranges and the add button appear only while the day is switched on.
        if (switchEnabled) {
            // Each range is tappable and reports its own position as timeIndex.
            timeList.forEachIndexed { timeIndex, time ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Text(hebStringResource(time), Modifier.hebClickable { onSelectionsClicked(index, timeIndex) }, style = dlsBody())
                    // The trash icon shows only when there are two or more ranges, so a day that
                    // is switched on keeps at least one.
                    if (timeList.size > 1) {
                        IconButton(onClick = { onRemoveTimeClicked(index, timeIndex) }) {
                            Icon(painterResource(R.drawable.ic_trash), contentDescription = null)
                        }
                    }
                }
            }
            // Reports only this card's index; the new range comes from the model.
            IconButton(onClick = { onAddTimeClicked(index) }) {
                Icon(painterResource(R.drawable.ic_plus_sign_enabled), contentDescription = null)
            }
        }
    }
}

/** A weekday's preferred shift length; tapping it opens the shift length picker for that day. */
@Composable
fun PreferencesSelectionCard(
    index: Int,
    onPreferredShiftLengthClicked: (index: Int, enabled: Boolean) -> Unit,
    dayName: String,
    preferredShiftLength: String,
) {
    // This card always passes true as the second callback argument.
    DlsCard(modifier = Modifier.fillMaxWidth(), onClick = { onPreferredShiftLengthClicked(index, true) }) {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            // The heading reads the label followed by the day name in parentheses.
            Text(stringResource(R.string.preferred_shift_length) + " (" + hebStringResource(dayName) + ")", style = dlsCaption())
            Text(hebStringResource(preferredShiftLength), style = dlsBodyBold())
        }
    }
}
