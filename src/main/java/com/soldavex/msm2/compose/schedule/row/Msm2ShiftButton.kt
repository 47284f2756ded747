package com.soldavex.msm2.compose.schedule.row

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.styles.dlsSubCaptionBold
import com.soldavex.core.compose.theme.DlsColor

/**
 * A text-composable button.
 *
 * @param text String for this composable's text.
 * @param color Background color of this button. Defaults to [DlsColor.interactionBlue].
 * @param enabled Whether this button should be enabled. Defaults to true.
 * @param onClick Click listener for this button.
 */
@Composable
fun ShiftButton(
    text: String,
    color: Color? = DlsColor.interactionBlue,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Copies the shared sub-caption style, overriding only the color and weight, so other style
    // properties follow that style.
    val textStyle = dlsSubCaptionBold().copy(
        color = Color.White,
        fontWeight = FontWeight.W800
    )
    // RoundedCornerShape(50) is a percentage, so each corner radius is half the shorter side and
    // the ends are fully rounded at any height.
    val buttonStyle = RoundedCornerShape(50)
    // A null color falls back to interactionBlue, so passing null matches the default rather than
    // producing a transparent button.
    val colors = ButtonDefaults.buttonColors(backgroundColor = color ?: DlsColor.interactionBlue)

    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        shape = buttonStyle,
        colors = colors
    ) {
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}

/**
 * A text-composable button that is not stretched to full width and may show a trailing icon.
 *
 * @param icon Drawable shown after the text, or null for none.
 */
@Composable
fun ShiftButtonUpcomingRow(
    text: String,
    color: Color? = DlsColor.interactionBlue,
    enabled: Boolean = true,
    onClick: () -> Unit,
    @DrawableRes icon: Int?
) {
    val textStyle = dlsSubCaptionBold().copy(
        color = Color.White,
        fontWeight = FontWeight.W800
    )
    val buttonStyle = RoundedCornerShape(50)
    val colors = ButtonDefaults.buttonColors(backgroundColor = color ?: DlsColor.interactionBlue)

    // Without fillMaxWidth the button wraps its content, so its width follows the text and the
    // optional icon.
    Button(
        onClick = onClick,
        enabled = enabled,
        shape = buttonStyle,
        colors = colors
    ) {
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = textStyle
        )
        // The Button content is a row, so the icon sits after the text, 8.dp from it.
        if (icon != null) {
            // An empty contentDescription leaves the icon unlabelled, so accessibility services
            // read only the button text.
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 8.dp)
            )
        }
    }
}
