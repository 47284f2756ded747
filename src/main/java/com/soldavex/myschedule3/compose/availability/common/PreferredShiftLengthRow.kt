/*
 * Draws two kinds of labeled table rows: one pairs a day with its preferred shift, the other pairs
 * a preference name from a string resource with its value. Each function lays out a padded Row of
 * two weighted columns, with a bold caption on the left and a sub-caption on the right, then emits
 * a HorizontalDivider after the Row. The right-hand values go through hebStringResource before
 * display.
 */
package com.soldavex.myschedule3.compose.availability.common

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsSubCaption

import java.util.Locale

@Composable
fun PreferredShiftLengthRow(day: String, preferredShift: String?) {
    Row(
        Modifier
            .padding(
                vertical = PADDINGS.paddingSmall
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights are relative: 2/12 and 7/12 sum to 9/12, so the day column gets 2/9 of the row
        // width and the shift column gets 7/9.
        Column(
            Modifier
                .weight(2f / 12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(hebStringResource(day),
                style = dlsCaptionBold()
            )
        }
        Column(
            Modifier
                .weight(7f / 12),
            verticalArrangement = Arrangement.spacedBy(PADDINGS.paddingSmall),
            horizontalAlignment = Alignment.Start
        ) {
            // A null shift is replaced with an empty string before the lookup.
            Text(hebStringResource(preferredShift ?: ""),
                style = dlsSubCaption()
            )
        }
    }
    // The divider sits outside the Row, so the caller's layout places it directly under each row.
    HorizontalDivider()
}

@Composable
fun PreferredShiftPreferencesRows(@StringRes preferenceNameId: Int, preferencesValue: String) {
    Row(
        Modifier
            .padding(
                vertical = PADDINGS.paddingSmall
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Here the weights 3/10 and 7/10 sum to 1, which gives a 30% / 70% split.
        Column(
            Modifier
                .weight(3f/10),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            var name = stringResource(preferenceNameId)
            // Capitalize the first letter of the preference name
            if (name.isNotEmpty()) {
                name = "" + name[0].let {
                    if (it.isLowerCase()) it.titlecase(
                            Locale.ROOT) else it.toString()
                } + name.substring(1)
            }
            Text(name,
                style = dlsCaptionBold()
            )
        }
        Column(
            Modifier
                .weight(7f/10),
            verticalArrangement = Arrangement.spacedBy(PADDINGS.paddingSmall),
            horizontalAlignment = Alignment.Start
        ) {
            Text(hebStringResource(preferencesValue),
                style = dlsSubCaption()
            )
        }
    }
    HorizontalDivider()
}
