/*
 * Shows a full-screen step for choosing the date range of a new request. It has a prompt, a
 * Material 3 DateRangePicker, and a bar pinned to the bottom with a help link, cancel and save.
 * The caller owns the DateRangePickerState. Each recomposition reads that state's selected start
 * and end to pick the prompt text and to decide whether save is enabled. Save passes the start and
 * end millis to onSaveClicked, and help and cancel go straight to their callbacks.
 */
package com.soldavex.myschedule3.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.R as CoreR
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.extensions.hebClickable
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.availability.common.TimePickerCancelButton
import timber.log.Timber

/**
 * The state is not created here but passed in, so the caller can read or reset the selection. The
 * save callback receives epoch milliseconds, as stored by DateRangePickerState.
 */
@Composable
fun NewRequestDatePicker(
    modifier: Modifier = Modifier,
    state: DateRangePickerState,
    onHelpClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onSaveClicked: (startMillis: Long, endMillis: Long) -> Unit
) {
    // The Box layers two columns. The second is aligned to the bottom and drawn over the first,
    // which is why the picker reserves 108dp of bottom padding for that bar.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The prompt follows selection progress. With nothing selected it asks for a start
            // date. With only a start it asks for an end date or save. With both it offers a new
            // start or save. A state holding only an end date falls to the last branch.
            Text(
                text = stringResource(
                    if (state.selectedStartDateMillis != null && state.selectedEndDateMillis != null) {
                        R.string.choose_a_new_start_date_or_save
                    } else if (state.selectedStartDateMillis != null) {
                        R.string.choose_an_end_date_or_save
                    } else {
                        R.string.choose_a_start_date
                    }
                ),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 16.dp),
                color = DlsColorV2.Dark.toComposeColor(),
            )

            // With title and headline set to null and the mode toggle hidden, only the calendar
            // grid shows and the user cannot switch to text input.
            DateRangePicker(
                state = state,
                modifier = Modifier
                    .padding(bottom = 108.dp),
                colors = DatePickerDefaults.colors(
                    containerColor = DlsColorV2.SurfaceOne.toComposeColor(),
                    weekdayContentColor = DlsColorV2.InkThree.toComposeColor(),
                    subheadContentColor = DlsColorV2.InkOne.toComposeColor(),
                    dayContentColor = DlsColorV2.InkOne.toComposeColor(),
                    disabledDayContentColor = DlsColorV2.DisabledTwo.toComposeColor(),
                    todayDateBorderColor = DlsColorV2.PrimaryBase.toComposeColor(),
                    selectedDayContainerColor = DlsColorV2.PrimaryBase.toComposeColor(),
                    todayContentColor = DlsColorV2.PrimaryBase.toComposeColor(),
                    dayInSelectionRangeContentColor = DlsColorV2.InkOne.toComposeColor(),
                    dayInSelectionRangeContainerColor = DlsColorV2.PrimaryLighter.toComposeColor()
                ),
                title = null,
                headline = null,
                showModeToggle = false,
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The whole row, both icon and text, is the click target for help, and it is centred
            // above the buttons.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .hebClickable(onClick = { onHelpClicked() }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = CoreR.drawable.ic_alert_primary),
                    contentDescription = "Info",
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(16.dp),
                    tint = DlsColorV2.PrimaryBase.toComposeColor(),
                )

                Text(
                    text = stringResource(id = R.string.read_more_about_dates_available_to_request_off),
                    color = DlsColorV2.PrimaryBase.toComposeColor()
                )
            }

            // The save button's 0.5 weight makes it fill half of the row left after the start
            // padding. The cancel button sits at the opposite edge.
            Row(
                modifier = Modifier.padding(start = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TimePickerCancelButton(onClick = { onCancelClicked() })

                // Save is enabled only once a start date exists, so the null fallbacks below are
                // not expected to run from a normal tap.
                DlsButton(
                    text = stringResource(id = R.string.save),
                    modifier = Modifier
                        .weight(.5f)
                        .fillMaxWidth(),
                    enabled = state.selectedStartDateMillis != null,
                    onClick = {
                        // With only a start date selected, the request covers that single day
                        val endMillis = state.selectedEndDateMillis ?: state.selectedStartDateMillis
                        onSaveClicked(
                            state.selectedStartDateMillis ?: run {
                                // If the start is missing, the error is logged and 0L, the epoch
                                // instant, is passed instead of skipping the callback.
                                Timber.e(UnexpectedDataError("Was expecting object of type Long, but was null instead"))
                                0L
                            },
                            endMillis ?: run {
                                // endMillis can be null only when both start and end are null,
                                // because it falls back to the start.
                                Timber.e(UnexpectedDataError("Was expecting object of type Long, but was null instead"))
                                0L
                            },
                        )
                    }
                )
            }
        }
    }
}

@Preview
@Composable
fun NewRequestDatePickerPreview() {
    // The state is created with its defaults, so the preview shows the start-date prompt and the
    // save button disabled.
    val state = rememberDateRangePickerState()
    NewRequestDatePicker(
        state = state,
        onHelpClicked = {},
        onCancelClicked = {},
        onSaveClicked = { startOffTimeInMillis: Long, selectedEndOffTimeInMillis: Long -> }
    )
}
