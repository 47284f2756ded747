/*
 * Renders one line of a two-column list, with an annotated label on the left and a plain string
 * value on the right, followed by a grey divider. Both texts use the theme's onPrimary color and
 * one shared typography, so the bold flag restyles label and value together.
 */
package com.soldavex.partnerprofile.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.composeSystemThemeColors

@Composable
fun LabelAndFieldItem(
    label: AnnotatedString,
    field: String,
    bold: Boolean = false,
) {
    val typography = if(bold) dlsBodyBold() else dlsBody()
    val colors = composeSystemThemeColors
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both columns take weight 1F, so each gets half the row width; a long label wraps inside
        // its half instead of pushing the value aside.
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                color = colors.onPrimary,
                style = typography,
            )
        }
        // End alignment keeps the value flush with the row's right edge.
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                text = field,
                color = colors.onPrimary,
                style = typography,
            )
        }
    }
    // The divider is emitted as a sibling of the Row rather than inside it, so where it lands
    // depends on the caller's layout.
    Divider(
        modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
        color = DlsColor.lightGrey3,
    )


}
