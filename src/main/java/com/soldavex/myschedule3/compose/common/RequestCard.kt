/*
 * Renders one request as a tappable card: the title, review status and date message are each
 * passed through hebStringResource and stacked above a status pill, and a spacer follows the card.
 * It keeps no state. All content comes from the RequestsCardUiInformation passed in, and a tap is
 * reported only through onClick. The border is recomputed each time the composable runs, so it
 * follows the current system theme.
 */
package com.soldavex.myschedule3.compose.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.styles.dlsSubCaptionBlack
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.appThemeColors
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule3.models.data.RequestsCardUiInformation

@Composable
fun RequestCard(
    cardInfo: RequestsCardUiInformation,
    onClick: () -> Unit
) {

    // Border is only drawn in light theme
    val lightBorderStroke: BorderStroke? =
        if (!isSystemInDarkTheme()) BorderStroke(
            1.dp,
            DlsColor.LightGrey3
        ) else null

    // The title style is built on each composition: 16 sp, extra-bold (W800), 24 sp line height,
    // coloured from the current theme's primaryVariant.
    val titleStyle = TextStyle(
        color = appThemeColors.primaryVariant,
        fontSize = 16.sp,
        fontWeight = FontWeight.W800,
        fontStyle = FontStyle.Normal,
        lineHeight = 24.sp
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // hebClickable comes before padding in the modifier chain, so the padded region is part of
        // what reacts to taps. The card is given a 16 dp rounded shape and the theme-dependent
        // border.
        DlsCard(
            modifier = Modifier
                .hebClickable { onClick() }
                .padding(horizontal = 16.dp, vertical = 24.dp),
            border = lightBorderStroke,
            shape = RoundedCornerShape(16.dp)

        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title, status and date rows each keep an 8 dp bottom padding, which gives
                // even gaps down to the pill.
                Text(
                    text = hebStringResource(cardInfo.title),
                    style = titleStyle,
                    modifier = Modifier.padding(bottom = 8.dp)
                )
                Text(
                    text = hebStringResource(cardInfo.reviewStatus),
                    style = dlsSubCaptionBlack(),
                    modifier = Modifier.padding(bottom = 8.dp)
                )
                // copy changes only the colour of dlsSubCaption, to the theme's secondaryVariant.
                Text(
                    text = hebStringResource(cardInfo.dateMessage),
                    style = dlsSubCaption().copy(color = appThemeColors.secondaryVariant),
                    modifier = Modifier.padding(bottom = 8.dp)
                )
                Ms3PillStatus(
                    scheme = cardInfo.pillStatusScheme
                )
            }
        }
        // Each card ends with its own 16 dp gap, so cards placed one after another in a column are
        // spaced without help from the caller.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
