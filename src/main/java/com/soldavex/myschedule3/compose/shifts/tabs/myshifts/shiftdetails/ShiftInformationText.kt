/*
 * Shows a warning-styled alert banner, built from a fixed string resource and padded 16dp above
 * and 32dp below, only when the flag passed in is true.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.AlertScheme
import com.soldavex.myschedule3.compose.common.Ms3AlertBanner

@Composable
fun ShiftInformationText(
    hasBjDepartment: Boolean?
) {
    // The flag is a nullable Boolean, so null and false both skip the banner and nothing is
    // emitted, not even the padding.
    if (hasBjDepartment == true) {
        Ms3AlertBanner(
            modifier = Modifier.padding(
                top = 16.dp,
                bottom = 32.dp
            ),
            text = stringResource(R.string.you_posted_this_shift_to_available_shifts_youre_still_responsible_for_it_until_someone_bids_on_it_and_your_manager_approves),
            scheme = AlertScheme.WARNING
        )
    }
}
