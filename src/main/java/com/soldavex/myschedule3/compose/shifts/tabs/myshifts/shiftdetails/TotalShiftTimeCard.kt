/*
 * Shows a pill-shaped card with a shift icon and a localized total-shift label followed by the
 * given duration string, which is shown exactly as passed in. Its border and background both
 * change with the system dark theme.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.myschedule3.R

@Composable
fun TotalShiftTimeCard(
    totalShiftDuration: String
) {
    Card(
        shape = RoundedCornerShape(50),
        border = if (isSystemInDarkTheme()) BorderStroke(1.dp, DlsColor.mediumGrey2) else null
    ) {
        Row(
            modifier = Modifier
                .background(color = if (isSystemInDarkTheme()) DlsColor.surface else DlsColor.lightBlue)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_ms3_shift),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp)
            )
            Text(
                text = stringResource(R.string.total_shift) + ": " + totalShiftDuration,
                style = dlsCaption()
            )
        }
    }
}
