/*
 * Draws one shift partner cell: a bold one-line name caption above a row that places the profile
 * image between two optional tag icon columns. ShiftPartnerView reads everything from the Shift,
 * feeds each side's tag pair to TagColumn, and passes the name parts and image URL to
 * ProfileImageView. DefaultImage draws a circle with initials.
 */
package com.soldavex.msm2.compose.schedule.row

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.getComposeSystemThemeColors
import com.soldavex.core.extensions.hebClickable
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.shiftsettings.Tag

/**
 * The whole column is one click target, so taps on the name, image or tags all call onClick. The
 * modifier parameter has no default, so every caller must pass one.
 */
@Composable
fun ShiftPartnerView(
    shift: Shift,
    onClick: () -> Unit,
    showTags: Boolean = true,
    modifier: Modifier,
) {
    val systemColors = getComposeSystemThemeColors()
    // The theme's secondaryVariant colour is copied onto the sub-caption style, and the extra-bold
    // weight is added on the Text itself.
    val textStyle = dlsSubCaption().copy(color = systemColors.secondaryVariant)

    Column(
        modifier = modifier
            .hebClickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = shift.firstNameLastInitial,
            style = textStyle,
            fontWeight = FontWeight.ExtraBold,
            maxLines = 1,
        )

        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // When showTags is false, both tag columns are dropped and the image sits alone in the
            // row.
            if (showTags) {
                TagColumn(shift.leftTags)
            }
            ProfileImageView(shift.firstName, shift.lastName, shift.profileImageUrl)
            if (showTags) {
                TagColumn(shift.rightTags)
            }
        }
    }
}

/**
 * Each tag in the pair gets a weight 1f slot, so the two icons split the 20dp column's height
 * equally. A null tag gives null image data and a null description, but its slot keeps its half.
 */
@Composable
fun TagColumn(
    tags: Pair<Tag?, Tag?>,
    modifier: Modifier = Modifier,
) {
    // Narrow column stacking up to two SVG tag icons
    Column(modifier = modifier.width(20.dp)) {
        // The SVG decoder factory lets tag icons be decoded as SVG. ContentScale.Inside only
        // shrinks an icon to fit and never enlarges it.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(tags.first?.iconUrl)
                .decoderFactory(SvgDecoder.Factory())
                .build(),
            contentDescription = tags.first?.name,
            modifier = Modifier.weight(1f),
            contentScale = ContentScale.Inside,
        )
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(tags.second?.iconUrl)
                .decoderFactory(SvgDecoder.Factory())
                .build(),
            contentDescription = tags.second?.name,
            modifier = Modifier.weight(1f),
            contentScale = ContentScale.Inside,
        )
    }
}

@Composable
fun DefaultImage(initials: String) {
    // The clip comes before the background, so the red fill is drawn as a 35dp circle rather than
    // a square.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .size(35.dp)
            .background(DlsColor.RedVelvet),
        contentAlignment = Alignment.Center,
        ) {
        Text(
            text = initials,
            color = DlsColor.White,
            textAlign = TextAlign.Center
        )
    }
}
