package com.soldavex.partnernet.features.debugtools.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColor

/**
 * Composable Switch row
 *
 * @param title text shown above the row
 * @param caption text shown beside the switch
 * @param checked switch state; null is shown as unchecked
 * @param onSwitchChanged called with the new state when the switch is toggled
 */
@Composable
fun DebugSwitchRow(
    title: String,
    caption: String,
    checked: Boolean?,
    onSwitchChanged: (isChecked: Boolean) -> Unit
) {
    // The title sits above the caption and switch, spanning the full width.
    Column {
        Text(text = title, style = dlsBody())
        Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f lets the caption take all width left after the switch, so long captions
            // wrap instead of pushing the switch off the row.
            Text(
                text = caption,
                modifier = Modifier.weight(1f),
                style = dlsSubCaption()
            )
            // The switch only reports taps; it shows whatever checked is passed in, so the caller
            // must update that state in onSwitchChanged or the switch will snap back.
            Switch(
                checked = checked ?: false,
                onCheckedChange = onSwitchChanged,
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                colors = SwitchDefaults.colors(checkedThumbColor = DlsColor.RedVelvet)
            )
        }
    }
}
