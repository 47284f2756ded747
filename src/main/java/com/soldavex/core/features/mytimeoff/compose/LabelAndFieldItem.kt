package com.soldavex.core.features.mytimeoff.compose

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

/**
 * A Composable that has a label and a field with a divider at the end.
 *
 * @param label AnnotatedString that will be displayed on the left of the row
 * @param field String that will be displayed on the right of the row
 * @param bold Boolean to determine if label and field should be bold or not
 *
 */

@Composable
fun LabelAndFieldItem(
    label: AnnotatedString,
    field: String,
    bold: Boolean = false
) {
    // Label and field always share one style, so bold applies to both sides together.
    val textStyle = if (bold) dlsBodyBold() else dlsBody()
    val colors = composeSystemThemeColors
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Both columns take weight 1f, so each side gets half the row width regardless of text
        // length.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = label, color = colors.onPrimary, style = textStyle)
        }

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            Text(text = field, color = colors.onPrimary, style = textStyle)
        }
    }
    // Emitted after the Row, so it sits below it in the caller's layout.
    Divider(
        modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
        color = DlsColor.lightGrey3
    )
}
