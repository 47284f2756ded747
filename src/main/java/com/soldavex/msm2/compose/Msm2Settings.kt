/*
 * Builds the settings screen: Msm2Settings shows a loading animation while either view model
 * reports loading, and otherwise lays out a modal bottom sheet whose foreground is a lazy list of
 * filter, buffer, customization and activity rows and whose sheet holds a Stepper. Tapping a
 * buffer or activity row asks StepperStateFactory for the matching stepper state, stores it in a
 * remembered state holder and then shows the sheet. The sheet reads that holder, and on a change
 * passes the current state and the new value to UseCaseUpdateSettings.update before hiding itself.
 * Every row composable ends with the same spaced divider and takes its colors from the system
 * theme.
 */
package com.soldavex.msm2.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsTitle1
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.getComposeSystemThemeColors
import com.soldavex.core.extensions.hebClickable
import com.soldavex.msm2.R
import com.soldavex.msm2.StepperStateFactory
import com.soldavex.msm2.StepperType
import com.soldavex.msm2.UseCaseUpdateSettings
import com.soldavex.msm2.compose.stepper.Stepper
import com.soldavex.msm2.compose.stepper.StepperValue
import com.soldavex.msm2.models.MSM2SettingsViewModel
import com.soldavex.msm2.models.MSM2ViewModel
import com.soldavex.msm2.models.shiftsettings.ActivitySetting
import com.soldavex.msm2.utils.DateAndTimeMathUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Entry point of the screen; the four click callbacks are passed through unchanged to the
 * foreground, while the buffer and activity taps are wired here to the bottom sheet.
 */
@Composable
fun Msm2Settings(
    sharedViewModel: MSM2ViewModel,
    settingsViewModel: MSM2SettingsViewModel,
    dateOnClick: () -> Unit,
    locationOnClick: () -> Unit,
    staffGroupOnClick: () -> Unit,
    customizationOnClick: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Built from both view models on each composition and used only to turn a StepperType into the
    // state the Stepper draws.
    val stepperStateFactory = StepperStateFactory(sharedViewModel, settingsViewModel)

    // The holder is created once, on first composition, with the Upcoming stepper, so the sheet
    // has content to draw before any row is tapped; later writes replace its value and recompose
    // the sheet.
    val stepperState = remember {
        mutableStateOf(stepperStateFactory.createStepperState(StepperType.Upcoming))
    }

    // Starts hidden; skipping the half-expanded step makes show() open the sheet fully in one
    // move.
    val modalState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // Optionally switches the stepper to the given type, then shows the sheet when expanding or
    // when it is hidden, and hides it otherwise.
    fun toggleActionSheet(
        scope: CoroutineScope,
        modalState: ModalBottomSheetState,
        expand: Boolean = false,
        type: StepperType? = null,
    ) {
        // show() and hide() suspend, so they must run in a coroutine; the composition scope
        // cancels them if the screen leaves the composition.
        scope.launch {
            // The state is replaced before show() so the sheet opens on the new stepper, not the
            // one from the previous tap.
            if (type != null) stepperState.value = stepperStateFactory.createStepperState(type)
            // Cases: expand true shows; expand false with the sheet visible hides; expand false
            // with the sheet hidden shows, so a call with only defaults acts as a toggle.
            if (expand || !modalState.isVisible) modalState.show() else modalState.hide()
        }
    }

    val focusManager = LocalFocusManager.current
    // Without an initial value observeAsState yields null until the LiveData emits, and comparing
    // with true treats that null as not loading.
    val isSharedLoading by sharedViewModel.isLoading().observeAsState()
    val isSettingsLoading by settingsViewModel.isLoading().observeAsState()
    // Returning early skips the sheet layout entirely while loading; the sheet state is still
    // remembered because it was created above this check.
    if (isSharedLoading == true || isSettingsLoading == true) {
        LoadingAnimation()
        return
    }
    // The foreground list is the layout's content and the Stepper is the sheet, both bound to the
    // same modalState.
    ModalBottomSheetLayout(
        content = {
            val onUpcomingClick = remember(scope, stepperStateFactory, modalState) {
                { toggleActionSheet(scope, modalState, true, StepperType.Upcoming) }
            }

            val onLunchClick = remember(scope, stepperStateFactory, modalState) {
                { toggleActionSheet(scope, modalState, true, StepperType.Lunch) }
            }

            val onBreakClick = remember(scope, stepperStateFactory, modalState) {
                { toggleActionSheet(scope, modalState, true, StepperType.Break) }
            }

            val onActivityClick = remember(scope, stepperStateFactory, modalState) {
                { activityId: String -> toggleActionSheet(scope, modalState, true, StepperType.Activity(activityId)) }
            }

            val actionSheetToggle = remember(scope, stepperStateFactory, modalState) {
                { toggleActionSheet(scope, modalState) }
            }

            SettingsForeGround(
                sharedViewModel = sharedViewModel,
                settingsViewModel = settingsViewModel,
                dateOnClick = dateOnClick,
                locationOnClick = locationOnClick,
                staffGroupOnClick = staffGroupOnClick,
                upcomingOnClick = onUpcomingClick,
                lunchOnClick = onLunchClick,
                breakOnClick = onBreakClick,
                customizationOnClick = customizationOnClick,
                activityOnClick = onActivityClick,
                actionSheetToggle = actionSheetToggle,
            )
        },
        sheetState = modalState,
        sheetBackgroundColor = getComposeSystemThemeColors().background,
        sheetContent = {
            val step = stepperState.value
            val onStepperChange = remember(sharedViewModel, settingsViewModel, scope, stepperStateFactory, modalState) {
                { stepperValue: StepperValue ->
                    UseCaseUpdateSettings.update(sharedViewModel, settingsViewModel, stepperState.value, stepperValue)
                    // Reads stepperState.value at call time rather than the captured step, so the
                    // update uses whichever stepper is current; with expand false and the sheet
                    // open this call hides it.
                    toggleActionSheet(scope, modalState, type = null)
                }
            }

            val onClose = remember(focusManager, scope, stepperStateFactory, modalState) {
                {
                    // Drops focus from any field in the stepper before the sheet is toggled
                    // closed.
                    focusManager.clearFocus()
                    toggleActionSheet(scope, modalState, type = null)
                }
            }

            Stepper(
                step,
                onStepperChange,
                onClose,
            )
        },
    )
}

/**
 * Draws the scrollable settings list from the view models' LiveData; it only forwards taps to the
 * callbacks it receives and starts no sheet work itself.
 */
@Composable
fun SettingsForeGround(
    sharedViewModel: MSM2ViewModel,
    settingsViewModel: MSM2SettingsViewModel,
    dateOnClick: () -> Unit,
    locationOnClick: () -> Unit,
    staffGroupOnClick: () -> Unit,
    upcomingOnClick: () -> Unit,
    lunchOnClick: () -> Unit,
    breakOnClick: () -> Unit,
    customizationOnClick: () -> Unit,
    activityOnClick: (String) -> Unit,
    actionSheetToggle: () -> Unit,
) {
    // Until the date LiveData emits, the filter shows today's date taken from hebTimeNow.
    val date by sharedViewModel.date.observeAsState(DateAndTimeMathUtil.hebTimeNow().toLocalDate())
    val selectedLocation by sharedViewModel.location.observeAsState()
    val selectedStaffGroup by sharedViewModel.selectedStaffGroups.observeAsState()
    val settings by settingsViewModel.settings.observeAsState()
    // Stays null until the LiveData emits, which keeps the editable sections below hidden.
    val defaultViewOnly by settingsViewModel.isDefaultSettingsOnly().observeAsState()

    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .padding(horizontal = PADDINGS.paddingLarge, vertical = PADDINGS.paddingSmall),
    ) {
        // The filter rows are shown in every case, including default-only view and an empty staff
        // group list.
        item {
            FilterSettings(
                dateOnClick,
                sharedViewModel.getDateFilterString(date),
                locationOnClick,
                sharedViewModel.getLocationAsString(selectedLocation),
                staffGroupOnClick,
                sharedViewModel.getStaffGroupAsString(selectedStaffGroup),
                selectedStaffGroup?.isMultiStaffGroup ?: false,
            )
        }

        // Both parts must pass: defaultViewOnly must be exactly false, and the staff group test
        // fails only when the group list is present and empty; a null selection or a null list
        // still passes.
        if (defaultViewOnly == false && selectedStaffGroup?.staffGroups?.isNotEmpty() != false) {
            item {
                // Passed as nullable values; BuffersSetting draws nothing until all three minutes
                // are known.
                BuffersSetting(
                    settings?.bufferUpcomingMinutes,
                    settings?.bufferLunchMinutes,
                    settings?.bufferBreakMinutes,
                    upcomingOnClick,
                    lunchOnClick,
                    breakOnClick,
                )
            }

            item {
                CustomizationSetting(customizationOnClick)
            }

            item {
                // With no settings yet, an empty list is passed and only the activities title is
                // drawn.
                ActivitiesSetting(settings?.activities ?: emptyList(), activityOnClick, actionSheetToggle)
            }
        }
    }
}

/**
 * Shows the date, location and staff group filters as tappable rows with their current values.
 */
@Composable
fun FilterSettings(
    dateOnClick: () -> Unit,
    dateValue: String,
    locationOnClick: () -> Unit,
    locationValue: String,
    staffGroupOnClick: () -> Unit,
    staffGroupValue: String,
    isMultiStaffGroup: Boolean,
) {
    Msm2SettingsTitle(stringResource(R.string.msm2_settings_filters_label))
    Msm2SettingsItem(stringResource(R.string.msm2_settings_date_label), dateValue, dateOnClick)
    Msm2SettingsItemWithChevronAndField(stringResource(R.string.msm2_settings_location_label), locationValue, locationOnClick)
    Msm2SettingsItemWithChevronAndField(stringResource(R.string.msm2_settings_staffgroup_label), staffGroupValue, staffGroupOnClick)
    // Adds the warning card only when the selected staff groups are flagged as multi-group.
    if (isMultiStaffGroup) {
        Msm2WarningText(stringResource(R.string.msm2_multi_department_view_warning_text))
    }
}

/**
 * Shows the three buffer durations as tappable rows, each value formatted through the minutes
 * string resource.
 */
@Composable
fun BuffersSetting(
    bufferUpcoming: Int?,
    bufferLunch: Int?,
    bufferBreak: Int?,
    upcomingOnClick: () -> Unit,
    lunchOnClick: () -> Unit,
    breakOnClick: () -> Unit,
) {
    // If any one buffer is null, the whole section, title included, is left out rather than shown
    // partly.
    if (bufferUpcoming != null && bufferLunch != null && bufferBreak != null) {
        Msm2SettingsTitle(stringResource(R.string.msm2_time_settings))
        Msm2SettingsItem(
            stringResource(R.string.msm2_buffers_upcoming_setting),
            stringResource(R.string.msm2_buffers_x_minutes, bufferUpcoming),
            upcomingOnClick,
        )
        Msm2SettingsItem(
            stringResource(R.string.msm2_buffers_lunch_setting),
            stringResource(R.string.msm2_buffers_x_minutes, bufferLunch),
            lunchOnClick,
        )
        Msm2SettingsItem(
            stringResource(R.string.msm2_buffers_break_setting),
            stringResource(R.string.msm2_buffers_x_minutes, bufferBreak),
            breakOnClick,
        )
    }
}

/**
 * A title plus one chevron row that only forwards the tap to customizationOnClick.
 */
@Composable
fun CustomizationSetting(
    customizationOnClick: () -> Unit,
) {
    Msm2SettingsTitle(stringResource(R.string.msm2_customization_setting))
    Msm2SettingsItemWithChevron(
        stringResource(R.string.msm2_customization_highlight_setting),
        customizationOnClick,
    )
}

/**
 * Lists one row per activity setting under a title, each opening the activity stepper for its id.
 */
@Composable
fun ActivitiesSetting(
    activities: List<ActivitySetting>,
    activityOnClick: (String) -> Unit,
    actionSheetToggle: () -> Unit,
) {
    // The title is drawn even when the list is empty.
    Msm2SettingsTitle(stringResource(R.string.msm2_activities_setting))

    // Each row shows the setting's name on the left and its quantity string on the right.
    activities.forEach { setting ->
        val onClick = remember(actionSheetToggle, activityOnClick, setting) {
            {
                // Both calls launch separate sheet coroutines; the second sets the stepper to the
                // Activity type for this id and asks for the sheet to be shown.
                actionSheetToggle()
                activityOnClick(setting.id)
            }
        }

        Msm2SettingsItem(
            setting.name,
            setting.quantity,
            onClick,
        )
    }
}

/**
 * Section heading in the primary variant color, followed by the shared divider.
 */
@Composable
fun Msm2SettingsTitle(fieldName: String) {
    val systemColors = getComposeSystemThemeColors()
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = fieldName,
            modifier = Modifier.padding(start = 1.dp),
            color = systemColors.primaryVariant,
            textAlign = TextAlign.Left,
            style = dlsTitle1(),
        )
    }
    Msm2Divider()
}

/**
 * Row with a label and a value; the two boxes share the width equally, and the value sits on a
 * secondary-colored background at the end side.
 */
@Composable
fun Msm2SettingsItem(
    fieldName: String,
    fieldValue: String,
    onClickAction: (() -> Unit)? = null,
) {
    val systemColors = getComposeSystemThemeColors()

    // A null onClickAction leaves the row clickable, but a tap then does nothing.
    Row(
        modifier = Modifier.hebClickable { onClickAction?.invoke() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = fieldName,
                color = systemColors.secondaryVariant,
                textAlign = TextAlign.Left,
                style = dlsCaptionBold(),
            )
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd,
        ) {
            Text(
                text = fieldValue,
                modifier = Modifier
                    .background(color = systemColors.secondary)
                    .padding(start = 10.dp, top = 1.dp, end = 10.dp, bottom = 1.dp),
                color = systemColors.primaryVariant,
                textAlign = TextAlign.Right,
                style = dlsCaption(),
            )
        }
    }
    // Every item ends with the shared divider, so consecutive rows are spaced evenly.
    Msm2Divider()
}

/**
 * Same layout as Msm2SettingsItem, but a blue chevron takes the place of the value.
 */
@Composable
fun Msm2SettingsItemWithChevron(
    fieldName: String,
    onClickAction: (() -> Unit)? = null,
) {
    val systemColors = getComposeSystemThemeColors()

    Row(
        modifier = Modifier.hebClickable { onClickAction?.invoke() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = fieldName,
                color = systemColors.secondaryVariant,
                textAlign = TextAlign.Left,
                style = dlsCaptionBold(),
            )
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd,
        ) {
            Image(
                painter = painterResource(id = com.soldavex.core.R.drawable.dls_chevron_right),
                contentDescription = "",
                colorFilter = ColorFilter.tint(DlsColor.interactionBlue),
            )
        }
    }
    Msm2Divider()
}

/**
 * Row of label, value and chevron; unlike the other items, the callback here has no default and
 * must be given.
 */
@Composable
fun Msm2SettingsItemWithChevronAndField(
    fieldName: String,
    fieldValue: String,
    onClickAction: (() -> Unit)?,
) {
    val systemColors = getComposeSystemThemeColors()

    Row(
        modifier = Modifier.hebClickable { onClickAction?.invoke() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The weights 0.2, 0.75 and 0.05 split the row width into roughly 20%, 75% and 5% for
        // label, value and chevron.
        Box(
            modifier = Modifier.weight(0.2f),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = fieldName,
                color = systemColors.secondaryVariant,
                textAlign = TextAlign.Left,
                style = dlsCaptionBold(),
            )
        }

        Box(
            modifier = Modifier.weight(fill = true, weight = 0.75F),
            contentAlignment = Alignment.CenterEnd,
        ) {
            Text(
                text = fieldValue,
                color = systemColors.secondaryVariant,
                textAlign = TextAlign.Right,
                style = dlsCaption(),
            )
        }

        Box(
            modifier = Modifier.weight(weight = 0.05F),
            contentAlignment = Alignment.CenterEnd,
        ) {
            Image(
                painter = painterResource(id = com.soldavex.core.R.drawable.dls_chevron_right),
                contentDescription = "",
                colorFilter = ColorFilter.tint(DlsColor.interactionBlue),
            )
        }
    }

    Msm2Divider()
}

/**
 * Adds 10dp of space above and below a light grey line, so each row ends with 20dp of spacing plus
 * the line.
 */
@Composable
fun Msm2Divider() {
    Spacer(Modifier.height(10.dp))
    Divider(color = DlsColor.lightGrey3)
    Spacer(Modifier.height(10.dp))
}

/**
 * The parameter is the message text itself; inside the body its name shadows the stringResource
 * function.
 */
@Composable
fun Msm2WarningText(stringResource: String) {
    // Card without elevation, marked only by a yellow border taken from the core color resources.
    Card(
        modifier = Modifier
            .padding(start = 8.dp, top = 16.dp, end = 8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, colorResource(id = com.soldavex.core.R.color.heb_yellow)),
        elevation = 0.dp,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.baseline_warning_24),
                contentDescription = null,
                modifier = Modifier.padding(8.dp),
            )
            Text(
                text = stringResource,
                modifier = Modifier.padding(8.dp),
            )
        }
    }
}
