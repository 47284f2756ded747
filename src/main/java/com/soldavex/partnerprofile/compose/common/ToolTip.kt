/*
 * Shows a modal tooltip dialog with a tinted icon, a title, a centered description and one
 * full-width button. Two wrappers fill it with fixed string resources for payroll deposit and
 * annual election, and a preview renders the payroll variant. The caller keeps the dialog in
 * composition and must stop calling it when onDismissToolTip fires, because the dialog never hides
 * itself.
 */
package com.soldavex.partnerprofile.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.styles.dlsTitle3Light
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.partnerprofile.R

/**
 * Back presses and outside taps do nothing, so the dialog stays on screen until the caller drops
 * this composable from composition.
 */
@Composable
fun ToolTip(
    title: String,
    description: String,
    onDismissToolTip: () -> Unit,
) {
    // Read once so the background and the icon tint come from the same theme colors.
    val colorsV2 = composeSystemThemeColors
    // The dialog can only be closed through the button.
    Dialog(
        onDismissRequest = { },
    ) {
        // The 0.9f fraction takes 90 percent of the width the dialog window offers, leaving a
        // margin on both sides.
        Column(
            modifier =
                Modifier
                    .background(colorsV2.background)
                    .fillMaxWidth(0.9f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The empty contentDescription marks the icon as decorative for accessibility
            // services.
            Image(
                painter = painterResource(id = R.drawable.ic_tool_tip),
                contentDescription = "",
                modifier =
                    Modifier.padding(
                        PaddingValues(
                            top = PADDINGS.paddingMedium,
                        ),
                    ),
                colorFilter = ColorFilter.tint(color = colorsV2.onPrimary),
            )
            Text(
                text = title,
                style = dlsTitle3Light(),
            )
            Text(
                text = description,
                modifier = Modifier.padding(horizontal = PADDINGS.paddingMedium, vertical = 0.dp),
                style = dlsSubCaption(),
                textAlign = TextAlign.Center,
            )
            // Clicking only forwards to onDismissToolTip. The dialog closes only if the caller
            // reacts to it.
            DlsButton(
                text = stringResource(id = R.string.fsa_tool_tip_button_text),
                modifier = Modifier.fillMaxWidth(),
                onClick = onDismissToolTip,
            )
            // Adds 10 dp below the button, because the column itself has no bottom padding.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * Fills ToolTip with the payroll deposit title and description resources.
 */
@Composable
fun ToolTipPayrollDeposit(onDismissToolTip: () -> Unit) {
    ToolTip(
        title = stringResource(id = R.string.fsa_tool_tip_payroll_deposit),
        description = stringResource(id = R.string.fsa_tool_tip_payroll_description),
        onDismissToolTip = onDismissToolTip,
    )
}

/**
 * Fills ToolTip with the annual election title and description resources.
 */
@Composable
fun ToolTipAnnualElection(onDismissToolTip: () -> Unit) {
    ToolTip(
        title = stringResource(id = R.string.fsa_tool_tip_annual_election),
        description = stringResource(id = R.string.fsa_tool_tip_annual_election_description),
        onDismissToolTip = onDismissToolTip,
    )
}

@Preview
@Composable
fun FsaToolTipPreview() {
    // The empty lambda means the button does nothing in the preview.
    ToolTipPayrollDeposit {
    }
}
