/*
 * Small label and icon pieces for the filter and details top bars, each pairing a string resource
 * or drawable with a design-system text style so the bars look alike.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.availableshifts

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsSubtitle1Black
import com.soldavex.myschedule3.R

@Composable
internal fun filterTopBarTitle() = Text(stringResource(R.string.filter_and_sort), style = dlsSubtitle1Black())

@Composable
internal fun filterBackLabel() = Text(stringResource(R.string.back), style = dlsBody())

@Composable
internal fun filterClearAllLabel() = Text(stringResource(R.string.clear_all), style = dlsBody())

/**
 * This is the same back-arrow drawable the time-off details bar uses.
 */
@Composable
internal fun detailsBackIcon() = Icon(painter = painterResource(R.drawable.ic_ms3_back_arrow), contentDescription = "Back")
