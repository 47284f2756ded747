/*
 * Renders a rounded status pill: a text label whose border, background and text colours come from
 * a PillStatusScheme. The composable resolves the label through hebStringResource, then layers
 * border, background and padding onto the caller's modifier before passing it to Text. The preview
 * stacks one pill for each scheme factory.
 */
package com.soldavex.myschedule3.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.isSystemInDarkMode
import com.soldavex.myschedule3.models.data.PillStatusScheme

@Composable
fun Ms3PillStatus(
    modifier: Modifier = Modifier,
    scheme: PillStatusScheme,
) {
    // In dark mode the text colour ignores the scheme and uses DlsColorV2.Dark, while the border
    // and background still follow the scheme.
    val color = if (isSystemInDarkMode()) DlsColorV2.Dark else scheme.textColor
    // Border and background come before padding, so both cover the padded area and the 8 dp by 4
    // dp inset sits inside the 16 dp rounded outline.
    val pillModifier = modifier
        .border(
            width = 1.dp,
            color = scheme.borderColor.toComposeColor(),
            shape = RoundedCornerShape(16.dp),
        )
        .background(
            color = scheme.backgroundColor.toComposeColor(),
            shape = RoundedCornerShape(16.dp),
        )
        .padding(horizontal = 8.dp, vertical = 4.dp)
    val description = hebStringResource(scheme.description)

    Text(
        description,
        modifier = pillModifier,
        color = color.toComposeColor(),
        style = dlsSubCaption(),
    )
}

@Preview
@Composable
fun Ms3PillStatusPreview() {
    // Stacks the five factory variants with 16 dp gaps, aligned to the start edge, so their
    // colours can be compared side by side.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Ms3PillStatus(
            scheme = PillStatusScheme.createPrimary("New punch")
        )
        Ms3PillStatus(
            scheme = PillStatusScheme.createSuccess("Full-time")
        )
        Ms3PillStatus(
            scheme = PillStatusScheme.createWarning("Expired")
        )
        Ms3PillStatus(
            scheme = PillStatusScheme.createDanger("Offer denied by manager")
        )
        Ms3PillStatus(
            scheme = PillStatusScheme.createNeutral("Pending manager review")
        )
    }
}
