/*
 * Draws a full-width alert row with a document icon followed by a styled message, on a
 * surface-colored background inside a blue rounded border. The icon's tint follows the system dark
 * theme, and a preview renders the banner with sample text.
 */
package com.soldavex.core.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.R
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.composeSystemThemeColors

@Composable
fun AlertBanner(
    alertMessage: AnnotatedString
) {
    // In dark theme the icon takes the same blue as the border; otherwise it is tinted black.
    val tintColor =
        if (isSystemInDarkTheme())
            ColorFilter.tint(
                DlsColor.curbSideBlue500
            )
        else ColorFilter.tint(DlsColor.black)
    // Modifier order matters here: padding comes before background and border, so the 20dp gap
    // lies outside the colored, bordered area rather than inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .background(
                DlsColorV2.SurfaceTwo.toComposeColor()
            )
            .border(
                BorderStroke(
                    1.dp,
                    DlsColor.curbSideBlue500
                ), RoundedCornerShape(8.dp)
            ), horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights split the row's width 0.05 to 0.3, so the icon box gets about one seventh of it
        // (0.05 / 0.35 ≈ 0.14) and the text gets the rest.
        Box(Modifier.weight(0.05F, true),
            contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(id = R.drawable.ic_document_icon),
                contentDescription = "", colorFilter = tintColor
            )
        }
        // The 10dp padding is applied inside the text's weighted width, which keeps the message
        // clear of the icon and the border.
        Text(
            text = alertMessage,
            modifier = Modifier
                .weight(0.3F)
                .padding(10.dp),
            style = dlsCaption()
                .copy(
                    color = composeSystemThemeColors.primaryVariant
                )
        )
    }
}

@Composable
@Preview
fun AlertBannerPreview() {
    AlertBanner(alertMessage = AnnotatedString("Sample"))
}
