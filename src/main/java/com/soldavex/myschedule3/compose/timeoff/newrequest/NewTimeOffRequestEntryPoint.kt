/*
 * Builds the screen for entering a new time-off request in Compose. The first overload gets the
 * view model, collects its flows as Compose state and derives a few flags. It then hands the
 * values and the view model's method references to the stateless second overload, so the form
 * never touches the view model and the preview can drive it with fixed data. The form lays out the
 * type and reason menus, the date field, overlap warnings, per-day hour fields, an optional
 * all-day switch, comments, the balance acknowledgment and the Continue button in a scrolling
 * column. A modal bottom sheet chosen by bottomSheetMode lies over the column and shows a date
 * range picker, a time range picker or a duration wheel. Date taps reach the view model from the
 * shared DateRangePickerState through a LaunchedEffect, and sheet changes go back through
 * setBottomSheetMode.
 */
package com.soldavex.myschedule3.compose.timeoff.newrequest

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.ralderex.wheel_picker_compose.WheelHoursPicker
import com.ralderex.wheel_picker_compose.core.WheelPickerDefaults
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.availability.common.TimeRangePicker
import com.soldavex.myschedule3.compose.availability.common.TimePickerCancelButton
import com.soldavex.myschedule3.compose.common.AlertScheme
import com.soldavex.myschedule3.compose.common.CommentsBox
import com.soldavex.myschedule3.compose.common.LabeledDropdownMenu
import com.soldavex.myschedule3.compose.common.LabeledTextField
import com.soldavex.myschedule3.compose.common.Ms3AlertBanner
import com.soldavex.myschedule3.compose.common.NewRequestDatePicker
import com.soldavex.myschedule3.models.common.TimeRangePickerData
import com.soldavex.myschedule3.models.data.timeoffrequests.NewTimeOffDropdownItem
import com.soldavex.myschedule3.models.data.timeoffrequests.OverlappingRequestUiData
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel.BottomSheetMode
import com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel.NewTimeOffRequestViewModel

import kotlinx.coroutines.launch

/**
 * Wires the view model to the form. Each flow is read with collectAsState, so a new emission
 * recomposes this function and passes fresh values down, while callbacks go down as method
 * references.
 */
@Composable
fun NewTimeOffRequestEntryPoint(sharedViewModel: SharedViewModel) {
    // Hilt builds the view model through its assisted factory and hands it the caller's
    // sharedViewModel. hiltViewModel returns the existing instance on later recompositions, so the
    // factory runs only when none exists yet for the owner.
    val vm: NewTimeOffRequestViewModel = hiltViewModel(creationCallback = { factory: NewTimeOffRequestViewModel.Factory ->
        factory.create(sharedViewModel)
    })
    val timeOffTypes by vm.timeOffTypes.collectAsState()
    val selectedType by vm.selectedType.collectAsState()
    val reasons by vm.reasons.collectAsState()
    val selectedReason by vm.selectedReason.collectAsState()
    // Gates the reason menu and the date field below. remember has no keys, yet the derived value
    // still updates because selectedType is read through a State delegate, which derivedStateOf
    // tracks.
    val typeSelected by remember { derivedStateOf { selectedType != null } }
    val bottomSheetMode by vm.bottomSheetMode.collectAsState()
    val formattedDateRange by vm.formattedDateRange.collectAsState()
    val allDaysInSelectedRange by vm.allDaysInSelectedRange.collectAsState()
    val dateRangePickerState by vm.dateRangePickerState.collectAsState()
    val timeSelections by vm.timeSelections.collectAsState()
    val overlappingRequests by vm.overlappingRequests.collectAsState()
    val offAllDayForEntireDateRange by vm.offAllDayForEntireDateRange.collectAsState()
    val offAllDayForEntireDateRangeVisible by vm.offAllDayForEntireDateRangeVisible.collectAsState()
    val comments by vm.comments.collectAsState()
    
    // Passed to the comments box as its counter value.
    val commentsLength by remember { derivedStateOf { comments.length } }
    // The payout note and its acknowledgment checkbox show for any chosen type except
    // UnpaidTimeOff. With no type chosen they stay hidden.
    val showBalanceNote by remember {
        derivedStateOf { selectedType != null && selectedType != NewTimeOffDropdownItem.UnpaidTimeOff }
    }
    // Needs a type, a reason, a non-empty date text, and as many time selections as days in the
    // range. Example: a three-day range with hours set for two days gives sizes 3 and 2, so
    // Continue stays off until the third day is set. Only the counts are compared, not which days
    // have entries.
    val canSubmit by remember {
        derivedStateOf {
            selectedType != null && selectedReason != null && formattedDateRange.isNotEmpty()
                    && (allDaysInSelectedRange.size == timeSelections.size)
        }
    }

    NewTimeOffRequestEntryPoint(
        timeOffTypes = timeOffTypes,
        selectedType = selectedType,
        onTypeSelected = vm::onTypeSelected,
        reasons = reasons,
        selectedReason = selectedReason,
        onReasonSelected = vm::onReasonSelected,
        typeSelected = typeSelected,
        comments = comments,
        onCommentsChanged = vm::onCommentsChanged,
        commentsLength = commentsLength,
        canSubmit = canSubmit,
        bottomSheetMode = bottomSheetMode,
        setBottomSheetMode = vm::setBottomSheetMode,
        onHelpClicked = vm::launchHelp,
        formattedDateRange = formattedDateRange,
        daysInRange = allDaysInSelectedRange,
        onFirstDateSelected = vm::onFirstDateSelected,
        onSecondDateSelected = vm::onSecondDateSelected,
        onDateRangeSelected = vm::onDateRangeSelected,
        datePickerState = dateRangePickerState,
        timeSelections = timeSelections,
        onDayInRangeClicked = vm::onDayInRangeClicked,
        timeRangePickerData = vm.timeRangePickerData,
        showBalanceNote = showBalanceNote,
        onDurationSelected = vm::onDurationSelected,
        navigateToReviewRequest = vm::navigateToReviewRequest,
        overlaps = overlappingRequests,
        offAllDayForEntireDateRange = offAllDayForEntireDateRange,
        onOffAllDayForEntireDateRangeChanged = vm::onOffAllDayForEntireDateRangeChanged,
        showOffAllDayRow = offAllDayForEntireDateRangeVisible,
    )
}

/**
 * Stateless form: only the acknowledgment flag, the sheet's animation state and a coroutine scope
 * live here. Everything else arrives as arguments, and user actions leave only through the
 * callbacks.
 */
@Composable
fun NewTimeOffRequestEntryPoint(
    timeOffTypes: List<NewTimeOffDropdownItem>,
    selectedType: NewTimeOffDropdownItem?,
    onTypeSelected: (NewTimeOffDropdownItem) -> Unit,
    reasons: List<NewTimeOffDropdownItem>,
    selectedReason: NewTimeOffDropdownItem?,
    onReasonSelected: (NewTimeOffDropdownItem) -> Unit,
    typeSelected: Boolean,
    comments: String,
    onCommentsChanged: (String) -> Unit,
    commentsLength: Int,
    canSubmit: Boolean,
    bottomSheetMode: BottomSheetMode,
    setBottomSheetMode: (BottomSheetMode) -> Unit,
    onHelpClicked: () -> Unit,
    formattedDateRange: String,
    daysInRange: List<DayInRangeUi>,
    onFirstDateSelected: (Long) -> Unit,
    onSecondDateSelected: (Long, Long) -> Unit,
    onDateRangeSelected: (Pair<Long, Long>) -> Unit,
    datePickerState: DateRangePickerState,
    timeSelections: Map<DayInRangeUi, TimeSelection>,
    onDayInRangeClicked: (Int) -> Unit,
    timeRangePickerData: TimeRangePickerData,
    showBalanceNote: Boolean,
    onDurationSelected: (Int, Int) -> Unit,
    navigateToReviewRequest: () -> Unit,
    overlaps: List<OverlappingRequestUiData>,
    offAllDayForEntireDateRange: Boolean,
    onOffAllDayForEntireDateRangeChanged: (Boolean) -> Unit,
    showOffAllDayRow: Boolean,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // skipPartiallyExpanded opens the sheet straight to full height, so hiding goes directly from
    // expanded to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Kept only in this composable, not in the view model, and it is never reset here when the
    // type changes.
    var acknowledged by remember { mutableStateOf(false) }
    // Reading the millis during composition is what restarts the effect below each time the user
    // taps a date in the picker.
    val selectedStartDate = datePickerState.selectedStartDateMillis
    val selectedEndDate = datePickerState.selectedEndDateMillis
    // Forwards picks to the view model as they happen, before Save is pressed. If both dates are
    // set, onSecondDateSelected gets start and end. If only a start is set, onFirstDateSelected
    // gets it. If neither is set, nothing is sent. The values are read again from the state, and
    // they match the keys.
    LaunchedEffect(selectedStartDate, selectedEndDate) {
        val startMillis = datePickerState.selectedStartDateMillis
        val endMillis = datePickerState.selectedEndDateMillis
        if (startMillis != null && endMillis != null) {
            onSecondDateSelected(startMillis, endMillis)
        } else if (startMillis != null) {
            onFirstDateSelected(startMillis)
        }
    }

    // Closing path for the date sheet's buttons. The hide animation runs first, and only when it
    // completes with the sheet no longer visible is the mode set to HIDDEN, which removes the
    // sheet from composition. Setting HIDDEN first would drop the sheet mid-animation. If the hide
    // is interrupted and the sheet stays visible, the mode is left as it was.
    val dismissSheet = {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            if (!sheetState.isVisible) {
                setBottomSheetMode(BottomSheetMode.HIDDEN)
            }
        }
    }

    // The Box lets the bottom sheet sit on top of the scrolling column.
    Box {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // Options are built from timeOffTypes in the same order, so the index i given back
            // maps straight to the item. A null label shows as an empty option, and with no type
            // chosen the selected text is empty.
            LabeledDropdownMenu(
                title = stringResource(R.string.time_off_type),
                placeholderText = stringResource(R.string.select_a_type),
                options = timeOffTypes.map { it.label.orEmpty() },
                onOptionChanged = { i, _ -> onTypeSelected(timeOffTypes[i]) },
                selectedOption = selectedType?.label ?: ""
            )
            // Uses the same index mapping over reasons. The menu gets enabled = typeSelected, so a
            // reason can only be chosen after a type.
            LabeledDropdownMenu(
                title = stringResource(R.string.reason),
                placeholderText = stringResource(R.string.select_a_reason),
                options = reasons.map { it.label.orEmpty() },
                onOptionChanged = { i, _ -> onReasonSelected(reasons[i]) },
                selectedOption = selectedReason?.label ?: "",
                enabled = typeSelected
            )
            // The lambda argument sets the mode to DATE_PICKER, which makes the modal sheet below
            // show the range picker. typeSelected is passed along as it is for the reason menu.
            LabeledTextField(
                label = stringResource(R.string.date),
                value = formattedDateRange,
                placeholder = stringResource(R.string.select_dates),
                {},
                typeSelected,
                { setBottomSheetMode(BottomSheetMode.DATE_PICKER) },
                formattedDateRange
            )
            // One warning banner per overlapping request, each followed by a 32 dp gap. isPending
            // picks the pending or the approved wording, and overlap.days fills the string's
            // format argument.
            for (overlap in overlaps) {
                Ms3AlertBanner(
                    text = stringResource(
                        if (overlap.isPending) {
                            R.string.this_requests_overlaps_with_a_previous_pending_request
                        } else {
                            R.string.this_requests_overlaps_with_a_previous_approved_request
                        },
                        overlap.days
                    ),
                    scheme = AlertScheme.WARNING
                )
                Spacer(modifier = Modifier.height(32.dp))
            }
            // One hours field per day in the range. onDayInRangeClicked receives the index i
            // rather than the day, so it refers to a position in daysInRange.
            for ((i, day) in daysInRange.withIndex()) {
                val label = stringResource(R.string.hours_for) + " " + day.formattedDate
                // Looked up by the day object itself. A day with no entry shows an empty value, so
                // that day's own placeholder text appears.
                val selection = timeSelections[day]
                LabeledTextField(
                    label = label,
                    value = selection?.formattedValue ?: "",
                    placeholder = stringResource(day.labelResource),
                    {},
                    true,
                    { onDayInRangeClicked(i) },
                    ""
                )
            }
            // The view model decides whether this row appears, through
            // offAllDayForEntireDateRangeVisible.
            if (showOffAllDayRow) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(
                        stringResource(R.string.off_all_day_for_entire_date_range),
                        style = dlsBodyBold()
                    )
                    // The callback ignores the value the switch reports and sends the negation of
                    // the current flag, which for one toggle is the same new value. The switch
                    // only moves once the view model's flow emits the change back.
                    Switch(
                        checked = offAllDayForEntireDateRange,
                        onCheckedChange = {
                            onOffAllDayForEntireDateRangeChanged(!offAllDayForEntireDateRange)
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = DlsColorV2.SurfaceOne.toComposeColor(),
                            checkedTrackColor = Color.Green,
                        )
                    )
                }
            }
            // The 500-character limit is set here, and the current length comes from the derived
            // count above.
            CommentsBox(
                title = stringResource(R.string.comments_optional),
                value = comments,
                current = commentsLength,
                maxLength = 500,
                onValueChanged = onCommentsChanged
            )
            // For paid types the payout note appears together with a checkbox row that must be
            // ticked before Continue turns on.
            if (showBalanceNote) {
                Text(
                    text = stringResource(R.string.pay_will_be_based_on_available_balance_at_time_of_pay_out__if_balance_is_insufficient_to_cover_entire_request_only_available_balance_will_be_paid_out_),
                    style = dlsCaption()
                )
                // The whole row is the toggle target with checkbox semantics, so tapping the text
                // also flips acknowledged. The Checkbox below has a null onCheckedChange, so it
                // only draws the state and no second tap handler competes with the row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .toggleable(
                            value = acknowledged,
                            onValueChange = { acknowledged = it },
                            enabled = true,
                            role = Role.Checkbox,
                            interactionSource = null,
                            indication = ripple(),
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(
                        checked = acknowledged,
                        onCheckedChange = null,
                        colors = CheckboxDefaults.colors(
                            checkedColor = DlsColorV2.PrimaryBase.toComposeColor()
                        )
                    )
                    Text(
                        modifier = Modifier.padding(start = 16.dp),
                        text = stringResource(R.string.acknowledge_and_accept),
                        style = dlsCaption(),
                    )
                }
            }
            // Hides the soft keyboard, if there is a controller, before going on to review.
            // Enabled requires canSubmit and, when the note shows, the tick. Example: with a paid
            // type and the box unticked, true && (false || false) is false. For UnpaidTimeOff the
            // note is hidden, so canSubmit alone decides.
            Button(
                onClick = {
                    keyboardController?.hide()
                    navigateToReviewRequest()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                enabled = canSubmit && (!showBalanceNote || acknowledged),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = DlsColorV2.PrimaryBase.toComposeColor(),
                    contentColor = DlsColorV2.SurfaceOne.toComposeColor(),
                )
            ) {
                Text(text = stringResource(R.string.continue_text))
            }
        } // end of overall column

        // The sheet is composed only while the mode is not HIDDEN. A swipe or a tap on the scrim
        // calls onDismissRequest, which sets HIDDEN at once without the dismissSheet animation
        // step.
        if (bottomSheetMode != BottomSheetMode.HIDDEN) {
            ModalBottomSheet(
                onDismissRequest = { setBottomSheetMode(BottomSheetMode.HIDDEN) },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxHeight(
                        fraction = when (bottomSheetMode) {
                            // The sheet takes 60% of the height for dates, 70% for a time range
                            // and 50% for a duration. HIDDEN cannot reach this when because of the
                            // check above, and any other mode not listed throws.
                            BottomSheetMode.DATE_PICKER -> 0.6f
                            BottomSheetMode.TIME_RANGE_PICKER -> 0.7f
                            BottomSheetMode.DURATION_PICKER -> 0.5f
                            else -> {
                                throw IllegalStateException()
                            }
                        }
                    ),
                sheetState = sheetState,
                containerColor = DlsColorV2.SurfaceOne.toComposeColor(),
            ) {
                // The content follows the same mode, and the last branch throws for any mode that
                // is not handled.
                when (bottomSheetMode) {
                    BottomSheetMode.DATE_PICKER -> {
                        // Edits the same datePickerState that the effect above watches. Save
                        // passes start and end as a Pair to onDateRangeSelected and then closes
                        // the sheet. Cancel only closes it and does not undo picks the effect has
                        // already forwarded.
                        NewRequestDatePicker(
                            state = datePickerState,
                            onHelpClicked = onHelpClicked,
                            onCancelClicked = { dismissSheet() },
                            onSaveClicked = { start, end ->
                                onDateRangeSelected(Pair(start, end))
                                dismissSheet()
                            }
                        )
                    }

                    BottomSheetMode.TIME_RANGE_PICKER -> {
                        // All time range behaviour, including its buttons, comes from
                        // timeRangePickerData, which is passed together with the set_to_all_day
                        // string resource id.
                        TimeRangePicker(timeRangePickerData, R.string.set_to_all_day)
                    }

                    BottomSheetMode.DURATION_PICKER -> {
                        // The full-size Box holds the wheel at the top and aligns the button row
                        // to the bottom.
                        Box(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The minute wheel steps by 15. Each snap sends hours and minutes
                                // straight to onDurationSelected, so the view model holds the
                                // latest value before Save. The trailing null is the lambda's
                                // return value.
                                WheelHoursPicker(
                                    8,
                                    0,
                                    size = DpSize(300.dp, 300.dp),
                                    5,
                                    textColor = DlsColorV2.InkOne.toComposeColor(),
                                    selectorProperties = WheelPickerDefaults.selectorProperties(
                                        color = DlsColorV2.PrimaryLighter.toComposeColor(),
                                        border = BorderStroke(
                                            width = 5.dp,
                                            color = DlsColorV2.PrimaryDark.toComposeColor()
                                        )
                                    ),
                                    minuteInterval = 15,
                                    onSnappedHours = { hours, minutes ->
                                        onDurationSelected(hours, minutes)
                                        null
                                    },
                                )
                            }
                            Column(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp),
                                    horizontalArrangement = Arrangement.SpaceEvenly,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Cancel and Save here call timeRangePickerData's handlers
                                    // instead of dismissSheet, so this composable does not hide
                                    // the sheet itself. Save passes false.
                                    TimePickerCancelButton { timeRangePickerData.onTimePickerCancelled() }
                                    DlsButton(
                                        text = stringResource(R.string.save),
                                        modifier = Modifier
                                            .weight(0.5f)
                                            .fillMaxWidth()
                                            .padding(0.dp),
                                        enabled = true,
                                        onClick = {
                                            timeRangePickerData.onTimePickerSaved(false)
                                        }
                                    )
                                }
                            }
                        }
                    }

                    else -> {
                        throw IllegalStateException("impossible bottom sheet mode")
                    }
                }
            }
        }
    }
}

/**
 * Renders the form with sample data: one type, and no reasons, dates or days. The unnamed { } is
 * navigateToReviewRequest, and the final false is showOffAllDayRow, so the all-day row stays
 * hidden. Because showBalanceNote is true, the note and checkbox show, and Continue stays off
 * until the box is ticked even though canSubmit is true. HIDDEN keeps the sheet closed.
 */
@Composable
fun NewTimeOffRequestFormPreview() {
    NewTimeOffRequestEntryPoint(
        timeOffTypes = listOf(NewTimeOffDropdownItem.UnpaidTimeOff),
        selectedType = null,
        onTypeSelected = { },
        reasons = emptyList(),
        selectedReason = null,
        onReasonSelected = {},
        typeSelected = true,
        comments = "I have school and also I'm really sick",
        onCommentsChanged = {},
        commentsLength = 0,
        canSubmit = true,
        bottomSheetMode = BottomSheetMode.HIDDEN,
        setBottomSheetMode = {},
        onHelpClicked = {},
        formattedDateRange = "",
        daysInRange = emptyList(),
        onFirstDateSelected = {},
        onSecondDateSelected = { _, _ -> },
        onDateRangeSelected = {},
        datePickerState = rememberDateRangePickerState(),
        timeSelections = emptyMap(),
        onDayInRangeClicked = { _ -> },
        timeRangePickerData = TimeRangePickerData(),
        showBalanceNote = true,
        onDurationSelected = { _, _ -> },
        { },
        overlaps = emptyList(),
        offAllDayForEntireDateRange = true,
        onOffAllDayForEntireDateRangeChanged = { },
        false,
    )
}
