/*
 * Shows a labelled pair of radio buttons that choose between Prod and Test for the Service Now
 * server, driven by one Boolean. The composable keeps no state: the caller passes selected and
 * must update it from onClick for the shown choice to change.
 */
package com.soldavex.partnernet.features.debugtools.compose.servicenow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.soldavex.core.compose.styles.dlsSubCaption

@Composable
fun ServiceNowServerRow(
    onClick: (Boolean) -> Unit,
    selected: Boolean
) {
    Column {
        Text("Service Now Server")
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Prod shows as selected when selected is true; tapping it reports true, even if
                // it is already selected.
                RadioButton(
                    selected = selected,
                    onClick = { onClick(true) }
                )

                Text("Prod", style = dlsSubCaption())
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Test uses the negated flag, so exactly one of the two buttons is ever marked;
                // tapping it reports false.
                RadioButton(
                    selected = !selected,
                    onClick = { onClick(false) }
                )

                Text("Test", style = dlsSubCaption())
            }
        }
    }
}
