package com.soldavex.myschedule3.compose.availability.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.myschedule3.R

/**
 * TotalAvailableHours
 * Shows the calculated weekly available hours to the associate
 * @param hours [String] of formatted hours to show the user
 */
@Composable
fun TotalAvailableHours(hours: String){
    // SpaceBetween pins the label to the left edge and the value to the right edge of the
    // full-width row.
    Row(modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top) {
        Text(text = stringResource(id = R.string.total_available_hours), style = dlsCaptionBold())
        Text(text =  hours, style = dlsCaption())
    }
}

/**
 * TotalPreferredWeeklyHours
 * Shows the associate what they set as their weekly preferred hours -- if nothing is set the hour is set as "not submitted"
 * @param hours [String] of formatted hours to show the user - a blank value shows "not submitted"
 */
@Composable
fun TotalPreferredWeeklyHours(hours: String){
    Row(modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top){
        Text(text = stringResource(R.string.preferred_hours_per_week), style = dlsCaptionBold())
        // ifBlank also treats whitespace-only input like " " as unset, so it shows "not
        // submitted".
        Text(text = hours.ifBlank { stringResource(R.string.not_submitted) }, style = dlsCaption())
    }
}


/**
 * TotalPreferredWeeklyDays
 * Shows the associate what they set as their weekly preferred days
 * @param hours [String] of formatted days to show the user - an empty value shows "not submitted"
 */
@Composable
fun TotalPreferredWeeklyDays(hours: String){
    Row(modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top){
        Text(text = stringResource(R.string.preferred_days_per_week), style = dlsCaptionBold())
        // Only an empty string falls back to "not submitted". A whitespace-only value such as " "
        // is shown as-is, unlike TotalPreferredWeeklyHours, which uses ifBlank.
        Text(text = hours.takeIf { it.isNotEmpty() } ?:  stringResource(R.string.not_submitted), style = dlsCaption())
    }
}


/**
 * PreferredShiftLengthRow
 * Shows the associate what they set as their preferred shift length
 * @param hours [String] of formatted shift length to show the user - an empty value shows "not submitted"
 */
@Composable
fun PreferredShiftLengthRow(hours: String){

    // This row alone adds bottom padding and an 8dp label inset, so it lines up differently from
    // the other total rows.
    Row(Modifier
        .padding(bottom = PADDINGS.paddingSmall)
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top) {
        Text(text = stringResource(R.string.preferred_shift_length), modifier = Modifier.padding(start = 8.dp), style = dlsCaptionBold())
        // Same empty-only check as TotalPreferredWeeklyDays. End alignment keeps a wrapped value
        // flush with the right edge.
        Text(text = hours.takeIf { it.isNotEmpty() } ?: stringResource(R.string.not_submitted),
            textAlign = TextAlign.End,
            style = dlsSubCaption())
    }
}
