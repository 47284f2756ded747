/*
 * Builds the design system's buttons on top of Material ones. They share a pill shape from
 * RoundedCornerShape(50), which rounds each corner by half the height, one-line labels, and colors
 * from the design palette. Labels use LocalContentColor, so the enabled and disabled states
 * recolor the text without each button setting it.
 */
package com.soldavex.core.compose.dlsbutton

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.DlsColorV2

/**
 * The primary design system button: a filled, fully rounded button with a one-line label.
 * [customStyle] picks the colors (ERROR is red); while [isLoading] a spinner replaces the label
 * and clicks are ignored.
 */
@Composable
fun DlsButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: TextStyle = dlsBodyBold(),
    customStyle: CustomStyle = CustomStyle.DEFAULT,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    // Each CustomStyle maps to one background. The when has no else branch, so a new enum value
    // must be added here before the code compiles.
    val background = when (customStyle) {
        CustomStyle.ERROR -> DlsColor.RedVelvet
        CustomStyle.PARTNER_PROFILE -> DlsColorV2.PrimaryDark.toComposeColor()
        CustomStyle.DEFAULT -> DlsColorV2.PrimaryBase.toComposeColor()
    }
    // While loading, the button stays enabled and keeps its normal colors; the wrapped onClick
    // drops the tap instead.
    Button(
        onClick = { if (!isLoading) onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = background,
            contentColor = DlsColor.White,
            disabledBackgroundColor = DlsColorV2.DisabledOne.toComposeColor(),
            disabledContentColor = DlsColorV2.DisabledTwo.toComposeColor()
        )
    ) {
        if (isLoading) {
            // The spinner replaces the label entirely, so unless the modifier fixes the size, the
            // button's width follows the 20dp spinner while loading.
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = DlsColor.White, strokeWidth = 2.dp)
        } else {
            Text(text, maxLines = 1, style = style, color = LocalContentColor.current)
        }
    }
}

/** The secondary design system button: outlined in the primary color, same shape as [DlsButton]. */
@Composable
fun DlsButtonSecondary(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val color = DlsColorV2.PrimaryBase.toComposeColor()
    // The padding is added to the caller's modifier, so it puts space outside the outline, around
    // the button, not inside it.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.padding(horizontal = PADDINGS.paddingLarge, vertical = PADDINGS.paddingMedium),
        enabled = enabled,
        border = BorderStroke(2.dp, color),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = color)
    ) {
        Text(text, maxLines = 1, style = dlsBodyBold(), color = LocalContentColor.current)
    }
}

/** A borderless button around caller content; when [clickable] is false it ignores taps. */
@Composable
fun DlsTextButton(
    modifier: Modifier = Modifier,
    clickable: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // clickable maps to enabled, so a button that isn't clickable also takes TextButton's disabled
    // content color.
    TextButton(onClick = onClick, modifier = modifier, enabled = clickable, content = content)
}
