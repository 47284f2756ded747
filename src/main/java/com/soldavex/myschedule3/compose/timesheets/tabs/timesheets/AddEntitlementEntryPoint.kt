/*
 * Builds a scrollable form for creating an entitlement request and wires it to its view model.
 * AddEntitlementEntryPoint obtains an AddEntitlementViewModel built from the shared view model,
 * collects its flows as Compose state and passes the current values and forwarding callbacks into
 * AddEntitlement. AddEntitlement holds no form state of its own: every field shows a value it was
 * given, and every user action goes out through a callback, so a change only appears after the
 * view model emits new state and the screen recomposes. A modal bottom sheet, shown while
 * bottomSheetVisible is true, hosts either an hours wheel or a date range picker. The picker's
 * state object belongs to the view model, and a LaunchedEffect here reports its selections back.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralderex.wheel_picker_compose.WheelHoursPicker
import com.ralderex.wheel_picker_compose.core.WheelPickerDefaults
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.availability.common.TimePickerCancelButton
import com.soldavex.myschedule3.compose.common.AlertScheme
import com.soldavex.myschedule3.compose.common.CommentsBox
import com.soldavex.myschedule3.compose.common.LabeledDropdownMenu
import com.soldavex.myschedule3.compose.common.LabeledTextField
import com.soldavex.myschedule3.compose.common.Ms3AlertBanner
import com.soldavex.myschedule3.compose.common.NewRequestDatePicker
import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.timesheetsviewmodel.AddEntitlementViewModel
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetsList
import kotlinx.coroutines.launch

@Composable
fun AddEntitlementEntryPoint(sharedViewModel: SharedViewModel) {
    // The creation callback receives the assisted factory and builds the view model around the
    // shared view model; hiltViewModel scopes the instance to the current ViewModelStoreOwner, so
    // recompositions reuse it and the callback runs only when a new instance is created.
    val viewModel: AddEntitlementViewModel =
        hiltViewModel<AddEntitlementViewModel, AddEntitlementViewModel.Factory> { factory ->
            factory.create(sharedViewModel)
        }
    // Each collectAsState subscribes to a view model flow, and reading .value below makes this
    // composable recompose whenever any of these flows emits.
    val entitlements = viewModel.requestPayTypes.collectAsState()
    val selectedEntitlement = viewModel.selectedEntitlement.collectAsState()
    val reasons = viewModel.requestReasonCodes.collectAsState()
    val selectedReason = viewModel.selectedReason.collectAsState()
    val selectedDate = viewModel.selectedDate.collectAsState()
    val hoursFor = viewModel.hoursFor.collectAsState()
    val sheetContent = viewModel.bottomSheetContent.collectAsState()
    val isSheetVisible = viewModel.bottomSheetVisible.collectAsState()
    val comments = viewModel.comments.collectAsState()
    val isAcknowledged = viewModel.checkBoxState.collectAsState()
    val reviewButtonEnabled = viewModel.reviewButtonEnabled.collectAsState()
    val commentsLength = viewModel.commentsLength.collectAsState()
    val overlappingDates = viewModel.overlappingPendingDates.collectAsState()
    val overlappingApprovedDates = viewModel.overlappingApprovedDates.collectAsState()
    val dateRangePickerState = viewModel.dateRangePickerState.collectAsState()
    val enableReasonAndDate = viewModel.reasonAndDateEnabled.collectAsState()
    // The bound function references are remembered per view model, so the same instances are
    // passed on every recomposition and are rebuilt only when the view model changes.
    val onFirstDateSelected = remember(viewModel) { viewModel::onFirstDateSelected }
    val onSecondDateSelected = remember(viewModel) { viewModel::onSecondDateSelected }
    // This is read as a plain property on each recomposition and is not collected as a flow like
    // the values above.
    val timesheetsData = sharedViewModel.addPunchOrEntitlementTimesheetsData

    // Most lambdas only forward to the view model method for the same action, and every argument
    // is taken from the state values read just above.
    AddEntitlement(
        entitlementTypes = entitlements.value,
        selectedEntitlement = selectedEntitlement.value,
        onEntitlementSelected = { viewModel.onEntitlementSelected(it) },
        reasonAndDateEnabled = enableReasonAndDate.value,
        reasonTypes = reasons.value,
        selectedReason = selectedReason.value,
        onReasonSelected = { viewModel.onReasonSelected(it) },
        selectedDate = selectedDate.value,
        onSelectDateClicked = { viewModel.onSelectDateClicked() },
        overlappingPendingDates = overlappingDates.value,
        overlappingApprovedDates = overlappingApprovedDates.value,
        hoursForList = hoursFor.value,
        comments = comments.value,
        commentsLength = commentsLength.value,
        onCommentsChanged = { viewModel.onCommentsChanged(it) },
        onHelpClicked = { viewModel.launchHelp() },
        onSelectTimeRowClicked = { viewModel.onSelectHoursClicked(it) },
        onTimeSelectedCallback = { hour, minute -> viewModel.onTimeSelected(hour, minute) },
        onTimePickerCancelled = { viewModel.onTimePickerCancelled() },
        onTimePickerSaved = { viewModel.onTimePickerSaved() },
        onDateSelected = { first, second -> viewModel.onDateChanged(first, second) },
        onCheckClicked = { viewModel.onCheckBoxClicked(it) },
        checkBoxChecked = isAcknowledged.value,
        reviewButtonEnabled = reviewButtonEnabled.value,
        reviewButtonClicked = { viewModel.onReviewButtonClicked() },
        bottomSheetContent = sheetContent.value,
        setBottomSheetVisible = { viewModel.setBottomSheetVisible(it) },
        bottomSheetVisible = isSheetVisible.value,
        dateRangePickerState = dateRangePickerState.value,
        onFirstDateSelected = onFirstDateSelected,
        onSecondDateSelected = onSecondDateSelected,
        timesheetsList = timesheetsData,
        onFocusChanged = { viewModel.onCommentsFocused(it) },
    )
}

/**
 * Receives all form values as parameters and reports every change through callbacks; its only
 * local state is the bottom sheet state and a coroutine scope.
 */
@Composable
fun AddEntitlement(
    entitlementTypes: List<ConfigurationItem>,
    selectedEntitlement: ConfigurationItem?,
    onEntitlementSelected: (ConfigurationItem) -> Unit,
    reasonAndDateEnabled: Boolean,
    reasonTypes: List<ConfigurationItem>,
    selectedReason: ConfigurationItem?,
    onReasonSelected: (ConfigurationItem) -> Unit,
    selectedDate: String,
    onSelectDateClicked: () -> Unit,
    overlappingPendingDates: String?,
    overlappingApprovedDates: String?,
    hoursForList: Map<String, String>,
    comments: String,
    commentsLength: Int,
    onCommentsChanged: (String) -> Unit,
    onHelpClicked: () -> Unit,
    onSelectTimeRowClicked: (String) -> Unit,
    onTimeSelectedCallback: (Int, Int) -> Unit,
    onTimePickerCancelled: () -> Unit,
    onTimePickerSaved: () -> Unit,
    onDateSelected: (Long, Long) -> Unit,
    onCheckClicked: (Boolean) -> Unit,
    checkBoxChecked: Boolean,
    reviewButtonEnabled: Boolean,
    reviewButtonClicked: () -> Unit,
    bottomSheetContent: BottomSheetContent,
    setBottomSheetVisible: (Boolean) -> Unit,
    bottomSheetVisible: Boolean,
    dateRangePickerState: DateRangePickerState,
    onFirstDateSelected: (Long) -> Unit,
    onSecondDateSelected: (Long, Long) -> Unit,
    timesheetsList: TimesheetsList?,
    onFocusChanged: (Boolean) -> Unit,
) {

    // Passing true skips the partially expanded stop, so the sheet opens fully expanded; the same
    // remembered state is later suspended on by hide() in the date picker's cancel handler.
    val bottomSheetState = rememberModalBottomSheetState(true)
    // The scope is cancelled when this composable leaves composition, which also cancels any hide
    // animation still running in it.
    val coroutineScope = rememberCoroutineScope()

    // Report a full range once both ends are picked, otherwise just the start date
    LaunchedEffect(dateRangePickerState.selectedStartDateMillis, dateRangePickerState.selectedEndDateMillis) {
        // The effect restarts whenever either end changes. For example, tapping a start day gives
        // start set and end null, so onFirstDateSelected(start) runs; tapping an end day then
        // gives both values, so onSecondDateSelected(start, end) runs; if both are null, nothing
        // is reported.
        val start = dateRangePickerState.selectedStartDateMillis
        val end = dateRangePickerState.selectedEndDateMillis
        if (start != null && end != null) {
            onSecondDateSelected(start, end)
        } else if (start != null) {
            onFirstDateSelected(start)
        }
    }

    // Padding comes before verticalScroll, so the padding stays outside the scrolling area while
    // the background also fills the padded edge.
    Column(
        modifier = Modifier
            .background(DlsColorV2.SurfaceTwo.toComposeColor())
            .fillMaxWidth()
            .padding(horizontal = PADDINGS.paddingLarge, vertical = 24.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // A summary card appears only for these two TimesheetsList variants; for null or any other
        // variant no card is drawn, but the 24.dp spacer below is still added.
        if (timesheetsList is TimesheetsList.ExistingEntitlementsNoTimesheets) {
            EntitlementsCard(timesheetsList)
        } else if (timesheetsList is TimesheetsList.ExistingTimesheetAndEntitlements) {
            PunchesAndEntitlementsCard(timesheetsList)
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Options are the descriptions in list order, so the index reported on selection maps
        // straight back to the item in entitlementTypes.
        LabeledDropdownMenu(
            title = stringResource(id = R.string.type_of_entitlement),
            placeholderText = stringResource(id = R.string.select_a_type),
            options = entitlementTypes.map { it.description },
            onOptionChanged = { index, _ -> onEntitlementSelected(entitlementTypes[index]) },
            selectedOption = selectedEntitlement?.description ?: ""
        )

        // Reasons are mapped back by index in the same way; the menu accepts input only while
        // reasonAndDateEnabled is true.
        LabeledDropdownMenu(
            title = stringResource(id = R.string.reason),
            placeholderText = stringResource(id = R.string.select_a_reason),
            options = reasonTypes.map { it.description },
            onOptionChanged = { index, _ -> onReasonSelected(reasonTypes[index]) },
            selectedOption = selectedReason?.description ?: "",
            enabled = reasonAndDateEnabled
        )

        // onValueChange ignores typed input, so the shown date changes only when the view model
        // updates selectedDate; a tap calls onSelectDateClicked instead.
        LabeledTextField(
            label = stringResource(id = R.string.date),
            value = selectedDate,
            placeholder = "",
            onValueChange = {},
            enabled = reasonAndDateEnabled,
            onClick = onSelectDateClicked
        )

        // The banner appears only when the overlap text is non-null, and the text is passed as the
        // format argument of the string resource; the spacer is added only together with the
        // banner.
        if (overlappingPendingDates != null) {
            Ms3AlertBanner(
                text = stringResource(
                    id = R.string.this_requests_overlaps_with_a_previous_pending_request,
                    overlappingPendingDates
                ),
                scheme = AlertScheme.WARNING,
            )
            Spacer(modifier = Modifier.height(32.dp))
        }

        // This is the same pattern as the pending warning, and both banners can show at once.
        if (overlappingApprovedDates != null) {
            Ms3AlertBanner(
                text = stringResource(
                    id = R.string.this_requests_overlaps_with_a_previous_approved_request,
                    overlappingApprovedDates
                ),
                scheme = AlertScheme.WARNING
            )
            Spacer(modifier = Modifier.height(32.dp))
        }

        // Rows follow the map's iteration order. key(key) ties each row's composition to its map
        // key rather than its position, so adding or removing an entry does not move state between
        // rows. The key also becomes the label suffix and is passed back on click so the view
        // model knows which row to edit.
        hoursForList.forEach { (key, value) ->
            key(key) {
                LabeledTextField(
                    label = stringResource(id = R.string.hours_for) + " " + key,
                    value = value,
                    placeholder = stringResource(id = R.string.select_hours),
                    onValueChange = {},
                    enabled = true,
                    onClick = { onSelectTimeRowClicked(key) }
                )
            }
        }

        // The length counter comes from the view model and is not computed from comments here; the
        // 500 limit is only passed to CommentsBox.
        CommentsBox(
            title = stringResource(id = R.string.comments_to_manager),
            value = comments,
            current = commentsLength,
            maxLength = 500,
            onValueChanged = { onCommentsChanged(it) },
            onFocusChanged = { onFocusChanged(it) }
        )

        Text(
            text = stringResource(id = R.string.pay_will_be_based_on_available_balance_at_time_of_pay_out__if_balance_is_insufficient_to_cover_entire_request_only_available_balance_will_be_paid_out_),
            style = dlsCaption()
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The checked state comes only from checkBoxChecked, so a tap changes the box only
            // once the view model echoes the new value back.
            Checkbox(
                checked = checkBoxChecked,
                onCheckedChange = { onCheckClicked(it) },
                colors = CheckboxDefaults.colors(
                    checkedColor = DlsColorV2.PrimaryBase.toComposeColor(),
                    uncheckedColor = DlsColorV2.Dark.toComposeColor()
                ),
                modifier = Modifier.size(18.dp)
            )

            Spacer(modifier = Modifier.width(PADDINGS.paddingSmall))

            Text(
                text = stringResource(id = R.string.acknowledge_and_accept),
                style = dlsCaption().copy(
                    color = DlsColorV2.InkOne.toComposeColor(),
                )
            )
        }

        // Enablement depends only on reviewButtonEnabled; this composable does not check the
        // fields itself.
        DlsButton(
            text = stringResource(id = R.string.review),
            modifier = Modifier
                .fillMaxWidth(),
            enabled = reviewButtonEnabled,
            onClick = { reviewButtonClicked() }
        )

        // The sheet is in composition only while the flag is true. A swipe or scrim tap asks the
        // view model to clear the flag, and the content is HOURS for the wheel or anything else
        // for the date range picker.
        if (bottomSheetVisible) {
            ModalBottomSheet(
                onDismissRequest = { setBottomSheetVisible(false) },
                sheetState = bottomSheetState,
                containerColor = DlsColorV2.SurfaceOne.toComposeColor(),
                content = {
                    when (bottomSheetContent) {
                        BottomSheetContent.HOURS -> {
                            // The wheel starts at 8:00 every time it is composed, whatever the
                            // selected row already holds. It shows 5 rows and moves in 15-minute
                            // steps, and every snap sends the hour and minute straight to
                            // onTimeSelectedCallback, with the lambda yielding null as its result.
                            // Because Save and Cancel are separate callbacks, snapped values reach
                            // the view model before either button is pressed.
                            WheelHoursPicker(
                                selectedHours = 8,
                                selectedMinutes = 0,
                                size = DpSize(300.dp, 300.dp),
                                rowCount = 5,
                                textColor = DlsColorV2.InkOne.toComposeColor(),
                                selectorProperties = WheelPickerDefaults.selectorProperties(
                                    border = BorderStroke(
                                        width = 5.dp,
                                        color = DlsColorV2.PrimaryDark.toComposeColor()
                                    ),
                                    color = DlsColorV2.PrimaryLighter.toComposeColor()
                                ),
                                minuteInterval = 15,
                                onSnappedHours = { hour, minutes ->
                                    onTimeSelectedCallback(
                                        hour,
                                        minutes
                                    )
                                    null
                                }
                            )
                            // Cancel and Save sit side by side, and Save takes half the row's
                            // width through its 0.5f weight.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp),
                                horizontalArrangement = Arrangement.SpaceEvenly,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                TimePickerCancelButton {
                                    onTimePickerCancelled()
                                }
                                DlsButton(
                                    text = stringResource(id = R.string.save),
                                    modifier = Modifier
                                        .weight(0.5f)
                                        .fillMaxWidth()
                                        .padding(0.dp),
                                    enabled = true,
                                    onClick = { onTimePickerSaved() }
                                )
                            }
                        }

                        else -> {
                            // The view model's picker state is used directly, so each day tapped
                            // here changes the start and end millis watched by the LaunchedEffect
                            // above; Save then passes the chosen pair to onDateSelected.
                            NewRequestDatePicker(
                                state = dateRangePickerState,
                                onHelpClicked = onHelpClicked,
                                onCancelClicked = {
                                    // Hide the sheet first, then drop it once it is fully gone
                                    coroutineScope.launch {
                                        // hide() suspends until the slide-out animation finishes
                                        // or the coroutine is cancelled, and invokeOnCompletion
                                        // runs in both cases.
                                        bottomSheetState.hide()
                                    }.invokeOnCompletion {
                                        // The flag is cleared only if the sheet really ended up
                                        // hidden. Clearing it earlier would remove the
                                        // ModalBottomSheet from composition at once, cutting off
                                        // its hide animation.
                                        if (!bottomSheetState.isVisible) {
                                            setBottomSheetVisible(false)
                                        }
                                    }
                                },
                                onSaveClicked = { start, end -> onDateSelected(start, end) }
                            )
                        }
                    }
                }
            )
        }
    }
}
