/*
 * Builds a two-step time-range picker, with tabs showing the start and end times above a wheel
 * that edits whichever tab is selected. The overload that takes TimeRangePickerData collects the
 * model's state flows and hands them, with its callbacks, to the stateless overload. The stateless
 * overload keeps no state: every choice goes out through a callback and comes back as new
 * parameters. Tab 0 shows the start wheel and a Next button. Any other tab shows the end wheel, a
 * possible error banner and a Save button. WeekDaySelector, TimeTabs and TimePickerCancelButton
 * are the pieces it assembles.
 */
package com.soldavex.myschedule3.compose.availability.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralderex.wheel_picker_compose.WheelTimePicker
import com.ralderex.wheel_picker_compose.core.TimeFormat
import com.ralderex.wheel_picker_compose.core.WheelPickerDefaults
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.styles.dlsSubCaptionBold
import com.soldavex.core.compose.styles.dlsTitle2
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.isSystemInDarkMode
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.AlertScheme
import com.soldavex.myschedule3.compose.common.Ms3AlertBanner
import com.soldavex.myschedule3.models.common.TimeRangePickerData
import java.time.LocalTime

/**
 * This parameterless overload draws one Cancel-labelled button in the primary colour, with an
 * empty click handler and no picker content.
 */
@Composable
fun TimeRangePicker(){
    Button(onClick = {}) {
        Text(
            text = stringResource(com.soldavex.core.R.string.cancel),
            color = DlsColorV2.PrimaryBase.toComposeColor(),
        )
    }
}

/**
 * Each flow is read with collectAsState, so any emission from the model recomposes this call and
 * the stateless overload. The callbacks are passed on as the model's own function values, and
 * titleRes is simply forwarded.
 */
@Composable
fun TimeRangePicker(viewModel: TimeRangePickerData, titleRes: Int) {
    val selectedTab: Int by viewModel.selectedTab.collectAsState()
    val startTime: LocalTime by viewModel.startTime.collectAsState()
    val endTime: LocalTime by viewModel.endTime.collectAsState()
    val isSaveEnabled by viewModel.isSaveButtonEnabled.collectAsState()
    val tabStartHour by viewModel.tabStartHour.collectAsState()
    val tabEndHour by viewModel.tabEndHour.collectAsState()
    val selectedDays by viewModel.selectedDays.collectAsState()
    val showMultipleDaySelection by viewModel.showMultipleDaySelection.collectAsState()
    TimeRangePicker(
        selectedTab = selectedTab,
        startTime = startTime,
        endTime = endTime,
        isSaveEnabled = isSaveEnabled,
        tabStartHour = tabStartHour,
        tabEndHour = tabEndHour,
        titleRes = titleRes,
        onTabSelected = viewModel.onTabSelected,
        onStartTimeSelected = viewModel.onStartTimeSelected,
        onNextSelected = viewModel.onNextSelected,
        onEndTimeSelected = viewModel.onEndTimeSelected,
        onTimePickerSaved = viewModel.onTimePickerSaved,
        onTimePickerCancelled = viewModel.onTimePickerCancelled,
        showMultipleDaySelection = showMultipleDaySelection,
        onMultipleDaysSelected = viewModel.onMultipleDaysSelected,
        selectedDays = selectedDays
    )
}

/**
 * isSaveEnabled has three states. With false, the error banner shows and Save stays disabled. With
 * null, Save stays disabled but no banner shows. With true, Save is enabled. selectedTab 0 means
 * the start step, and every other value is treated as the end step.
 */
@Composable
fun TimeRangePicker(
    selectedTab: Int,
    startTime: LocalTime,
    endTime: LocalTime,
    isSaveEnabled: Boolean?,
    tabStartHour: String,
    tabEndHour: String,
    titleRes: Int,
    onTabSelected: (Int) -> Unit,
    onStartTimeSelected: (LocalTime) -> Unit,
    onNextSelected: () -> Unit,
    onEndTimeSelected: (LocalTime) -> Unit,
    onTimePickerSaved: (Boolean) -> Unit,
    onTimePickerCancelled: () -> Unit,
    showMultipleDaySelection: Boolean,
    onMultipleDaysSelected: (List<Boolean>, Int) -> Unit,
    selectedDays: List<Boolean>
) {

    // The Box lets the header column sit at the top while the wheel column is aligned to the
    // bottom of the same space.
    Box(
        Modifier
            .fillMaxSize()) {
        Column (modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // The tabs show the preformatted tabStartHour and tabEndHour strings, not startTime
            // and endTime. Their text changes only when the model updates those strings.
            TimeTabs(
                startTime = (tabStartHour),
                endTime = (tabEndHour),
                selectedTab = selectedTab,
                onTabClicked = onTabSelected,
            )
            Spacer(modifier = Modifier.height(32.dp))
            // In single-day mode a tappable title appears. Tapping it calls
            // onTimePickerSaved(true), while the Save button passes false, so the callee can tell
            // the two paths apart.
            if(!showMultipleDaySelection) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(titleRes), style = dlsCaption().copy(
                        color = DlsColorV2.PrimaryBase.toComposeColor()), modifier = Modifier.hebClickable{ onTimePickerSaved(true)}
                    )}
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
        Column (modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // Only one wheel is composed at a time. Switching tabs swaps between the start and end
            // wheels, and each is seeded from its own LocalTime.
            if(selectedTab == 0) {
                // onStartTimeSelected goes straight to onSnappedTime, so this code never stores
                // the chosen time. It comes back only through the startTime parameter.
                WheelTimePicker(
                    startTime = startTime, timeFormat = TimeFormat.AM_PM, size = DpSize(300.dp, 300.dp), textStyle = dlsTitle2(),
                    textColor = DlsColorV2.InkOne.toComposeColor(), selectorProperties = WheelPickerDefaults.selectorProperties(
                        color = DlsColorV2.PrimaryLighter.toComposeColor(), border = BorderStroke(5.dp, DlsColorV2.PrimaryDark.toComposeColor())
                    ), rowCount = 15, onSnappedTime = onStartTimeSelected
                )
                HorizontalDivider()
                // With multiple-day mode on, the day selector appears on both steps, so day
                // choices can be changed from either tab.
                if(showMultipleDaySelection){
                    WeekDaySelector(selectedDays, onMultipleDaysSelected)
                }
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                    TimePickerCancelButton (onClick = onTimePickerCancelled)
                    // Next does not change selectedTab here. Moving to the end step depends
                    // entirely on onNextSelected updating the model.
                    DlsButton(
                        text = stringResource(R.string.next_text),
                        modifier = Modifier
                            .weight(.5f)
                            .fillMaxWidth()
                            .padding(0.dp),
                        onClick = { onNextSelected() },
                    )
                }
            } else
            {
                WheelTimePicker(
                    startTime = endTime, timeFormat = TimeFormat.AM_PM, size = DpSize(300.dp, 300.dp), textStyle = dlsTitle2(),
                    textColor = DlsColorV2.InkOne.toComposeColor(), selectorProperties = WheelPickerDefaults.selectorProperties(
                        color = DlsColorV2.PrimaryLighter.toComposeColor(), border = BorderStroke(5.dp, DlsColorV2.PrimaryDark.toComposeColor())
                    ), rowCount = 15, onSnappedTime = onEndTimeSelected
                )
                // Comparing with false keeps a null value from showing the banner, so the warning
                // appears only after the model has decided the range is invalid.
                if (isSaveEnabled == false) {
                    Ms3AlertBanner(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        text = stringResource(R.string.start_time_cannot_be_after_end_time),
                        scheme = AlertScheme.DANGER
                    )
                }
                if(showMultipleDaySelection){
                    WeekDaySelector(selectedDays, onMultipleDaysSelected)
                }
                Row(modifier = Modifier.fillMaxWidth()
                    .padding(start = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                    TimePickerCancelButton(onClick = onTimePickerCancelled)
                    // Save is enabled only when isSaveEnabled is exactly true. When tapped, it
                    // reports onTimePickerSaved(false), unlike the title tap, which passes true.
                    DlsButton(
                        text = stringResource(R.string.save),
                        modifier = Modifier
                            .weight(.5f)
                            .fillMaxWidth()
                            .padding(0.dp),
                        enabled = isSaveEnabled == true,
                        onClick = { onTimePickerSaved(false) },
                    )
                }
            }
        }
    }
}

/**
 * selectedDays needs at least seven entries, or the indexed lookups throw
 * IndexOutOfBoundsException. A tap toggles nothing locally: it passes the current list and the
 * day's index to onMultipleDaysSelected. The colours change only after the caller supplies a new
 * list. For example, tapping Wednesday sends index 2.
 */
@Composable
fun WeekDaySelector(selectedDays: List<Boolean>, onMultipleDaysSelected: (List<Boolean>, Int) -> Unit) {
     // start with Monday as index 0
     val daysOfWeek = listOf (
        stringResource(id = R.string.monday_abbreviated),
        stringResource(id = R.string.tuesday_abbreviated),
        stringResource(id = R.string.wednesday_abbreviated),
        stringResource(id = R.string.thursday_abbreviated),
        stringResource(id = R.string.friday_abbreviated),
        stringResource(id = R.string.saturday_abbreviated),
        stringResource(id = R.string.sunday_abbreviated),
    )

    // The Spacers before and after the Column are emitted into the caller's layout. That gives
    // 16dp above and below the day row inside the picker column.
    Spacer(modifier = Modifier.height(16.dp))
    Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        Row(modifier = Modifier.fillMaxWidth()
            .padding(start = 16.dp, end = 8.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
            // Selected and unselected days differ in fill, text and border colour. Selected fill
            // and text, and every border, go through toLightMode, while unselected fill and text
            // use toComposeColor.
            daysOfWeek.forEachIndexed { index, day ->
                TextButton(
                    onClick = { onMultipleDaysSelected(selectedDays, index) },
                    modifier = Modifier.size(40.dp),
                    shape = CircleShape,
                    colors = ButtonDefaults.textButtonColors(containerColor = if (selectedDays[index]) DlsColorV2.PrimaryBase.toLightMode() else DlsColorV2.SurfaceOne.toComposeColor(), contentColor = if (selectedDays[index]) DlsColorV2.Light.toLightMode() else DlsColorV2.Dark.toComposeColor()),
                    border = BorderStroke(1.dp, if (selectedDays[index]) DlsColorV2.PrimaryBase.toLightMode() else DlsColorV2.SurfaceThree.toLightMode())
                ) {
                    Text(text = day, fontSize = 12.sp)
                }
                // A Spacer follows every button, the last one included, so 8dp also trails after
                // Sunday.
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Builds exactly two tabs, index 0 from startTime and index 1 from endTime. selectedTab is handed
 * unchanged to both the row and the indicator, so it is expected to be 0 or 1.
 */
@Composable
fun TimeTabs(startTime: String, endTime: String, selectedTab: Int, onTabClicked: (Int) -> Unit) {
    val cards = listOf(startTime, endTime)
    // The container is transparent so the background shows through. The indicator is positioned
    // under the selected tab through tabIndicatorOffset and drawn in the primary colour.
    SecondaryTabRow(
        selectedTabIndex = selectedTab,
        containerColor = Color.Transparent,
        contentColor = DlsColorV2.InkOne.toComposeColor(),
        indicator = {
        TabRowDefaults.SecondaryIndicator(
            modifier = Modifier.tabIndicatorOffset(selectedTab, true),
            color = DlsColorV2.PrimaryBase.toComposeColor()
        )
    }) {
        // Clicking a tab reports only its index. Whether the selection actually moves depends on
        // the caller passing a new selectedTab back in.
        cards.forEachIndexed { index, value ->
            Tab(selected = selectedTab == index, onClick = {onTabClicked(index)},
                text = {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The label is chosen by index alone, start for 0 and end for 1. maxLines
                        // = 1 stops a long label or value from wrapping.
                        Text(
                            text = if(index == 0) stringResource(R.string.start_time) else stringResource(R.string.end_time),
                            style = dlsSubCaption(),
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = value,
                            style = dlsSubCaptionBold(),
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                        )
                    }
                }
            )
        }
    }
}

/**
 * The RowScope receiver is needed for Modifier.weight(0.5f), which gives this button half the row
 * beside a Next or Save button of the same weight. Its container colour switches between two fixed
 * colours on isSystemInDarkMode. Elevation is zero in every state, and a click just calls onClick.
 */
@Composable
fun RowScope.TimePickerCancelButton(onClick: () -> Unit) {
    Button(
        modifier = Modifier.weight(0.5f), onClick = { onClick() }, shape= RoundedCornerShape(50), colors = ButtonDefaults.outlinedButtonColors(containerColor = if(isSystemInDarkMode()) Color(0xFF1C1C1F) else Color(0x1F767680)
        ),
        elevation = ButtonDefaults.buttonElevation(0.dp,0.dp,0.dp, 0.dp, 0.dp)
    ) {
        // The label uses the core cancel string with a surface colour, not the primary colour used
        // by the parameterless overload's button.
        Text(stringResource(id = com.soldavex.core.R.string.cancel), style = dlsSubCaption().copy(color = DlsColorV2.SurfaceFour.toComposeColor()))
    }
}
