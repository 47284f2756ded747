/*
 * Hosts every add-punch picker in one Material modal sheet, with the content chosen by a
 * PunchesBottomSheetState that the caller owns along with the SheetState. Choices go back through
 * callbacks: the date picker sends epoch milliseconds on Save, the time wheel reports every time
 * it snaps to and Save only confirms, and the store and department lists report the tapped name.
 * Search text is held by the caller, so filtering happens upstream and the lists only show what
 * they are given.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.ralderex.wheel_picker_compose.WheelTimePicker
import com.ralderex.wheel_picker_compose.core.TimeFormat
import com.ralderex.wheel_picker_compose.core.WheelPickerDefaults
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.dlsTitle2
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.Ms3SearchBar
import com.soldavex.myschedule3.compose.availability.common.TimePickerCancelButton
import com.soldavex.myschedule3.models.common.PunchesBottomSheetState
import com.soldavex.myschedule3.models.data.PunchesDepartment
import com.soldavex.myschedule3.models.data.PunchesStore
import java.time.LocalTime

/**
 * The pickers of the add-punch screens in one modal sheet: the punch date, the punch time, or a
 * searchable list of stores or departments, by bottomSheetState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PunchesModalBottomSheet(
    bottomSheetState: PunchesBottomSheetState,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    datePickerState: DatePickerState,
    onDateSelected: (Long) -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
    onTimeSaved: () -> Unit,
    locations: List<PunchesStore>,
    onLocationSelected: (String) -> Unit,
    departments: List<PunchesDepartment>,
    onDepartmentSelected: (String) -> Unit,
    searchText: String,
    onSearchTextChanged: (String) -> Unit,
) {
    // Swiping the sheet down or tapping outside it calls onDismiss, the same callback that Cancel
    // uses.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = DlsColorV2.SurfaceOne.toComposeColor(),
    ) {
        when (bottomSheetState) {
            PunchesBottomSheetState.DATE_PICKER -> Column {
                DatePicker(state = datePickerState)
                // Nothing is sent until Save. If no date is selected, selectedDateMillis is null,
                // so Save calls nothing and the sheet stays open.
                SaveCancelRow(onDismiss) { datePickerState.selectedDateMillis?.let(onDateSelected) }
            }

            PunchesBottomSheetState.HOUR_PICKER -> Column {
                // onTimeSelected can run many times as the wheel settles, while onTimeSaved
                // carries no time, so the caller must keep the last snapped value for Save to
                // commit.
                WheelTimePicker(
                    timeFormat = TimeFormat.AM_PM,
                    size = DpSize(300.dp, 300.dp),
                    rowCount = 5,
                    textStyle = dlsTitle2(),
                    textColor = DlsColorV2.InkOne.toComposeColor(),
                    selectorProperties = WheelPickerDefaults.selectorProperties(
                        color = DlsColorV2.PrimaryLighter.toComposeColor(),
                        border = BorderStroke(5.dp, DlsColorV2.PrimaryDark.toComposeColor())
                    ),
                    onSnappedTime = onTimeSelected
                )
                SaveCancelRow(onDismiss, onTimeSaved)
            }

            // Only names reach the list, and the selection callback receives the tapped name;
            // matching it back to a PunchesStore is up to the caller.
            PunchesBottomSheetState.LOCATION_PICKER ->
                PickerList(searchText, stringResource(R.string.search_locations), onSearchTextChanged, locations.map { it.name }, onLocationSelected)

            PunchesBottomSheetState.DEPT_PICKER ->
                PickerList(searchText, stringResource(R.string.search_departments), onSearchTextChanged, departments.map { it.name }, onDepartmentSelected)

            // In this state the sheet is empty, but AddPunchEntryPoint composes it only for the
            // other states.
            PunchesBottomSheetState.NONE -> {}
        }
    }
}

/**
 * Places Cancel and Save side by side with 16 dp between them. Save takes weight 0.5, and the
 * cancel button's width is set by TimePickerCancelButton.
 */
@Composable
private fun SaveCancelRow(onCancel: () -> Unit, onSave: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        TimePickerCancelButton(onCancel)
        DlsButton(text = stringResource(R.string.save), modifier = Modifier.weight(0.5f), onClick = onSave)
    }
}

/**
 * A search field above a lazy list of the given names; each tap reports that name.
 */
@Composable
private fun PickerList(
    searchText: String,
    placeHolder: String,
    onSearchTextChanged: (String) -> Unit,
    names: List<String>,
    onSelected: (String) -> Unit,
) {
    Column {
        Ms3SearchBar(searchText, placeHolder, onSearchTextChanged) {}
        LazyColumn {
            // Each name is also its own item key, so the names must be unique and non-null;
            // LazyColumn rejects duplicate keys.
            items(
                names.size,
                PunchesPickerItemKey({ it!! }, names),
                PunchesPickerItemContentType(PunchesPickerNullContentType, names)
            ) { index -> PunchesPickerItemContent(names, onSelected).invoke(this, index) }
        }
    }
}
