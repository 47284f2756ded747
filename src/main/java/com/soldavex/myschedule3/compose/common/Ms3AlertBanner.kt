package com.soldavex.myschedule3.compose.common

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.theme.DlsColorV2

/**
 * Use an AlertBanner to communicate important information to the user without having it
 * overlay existing content.
 * Banners can also contain custom content such as buttons with the overload that takes content.
 *
 * Prefer using the convenience [Ms3AlertBanner] overload that takes a simple String. When using
 * the overload that takes content, make sure to also add `Modifier.align(Alignment.CenterVertically)`
 * so the content is vertically aligned to the center of the banner.
 *
 * @param modifier Modifier to be applied to the layout
 * @param text text shown next to the icon
 * @param scheme DLS style that will drive colors
 * @param iconResource optional icon resource to override the default icon provided by [scheme]
 */
@Composable
fun Ms3AlertBanner(
    modifier: Modifier = Modifier,
    text: String,
    scheme: AlertScheme,
    @DrawableRes iconResource: Int = scheme.iconResource,
) {
    // Delegates to the content overload so both share one layout; the text gets a fixed ink color
    // and caption style rather than a scheme color.
    Ms3AlertBanner(modifier = modifier, scheme = scheme, iconResource = iconResource) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = DlsColorV2.InkOne.toComposeColor(),
            style = dlsCaption(),
        )
    }
}

/**
 * Colors for border, background and icon all come from scheme; iconResource defaults to the
 * scheme's icon but can be overridden independently of the colors.
 */
@Composable
fun Ms3AlertBanner(
    modifier: Modifier = Modifier,
    scheme: AlertScheme,
    @DrawableRes iconResource: Int = scheme.iconResource,
    @SuppressLint("ComposableLambdaParameterNaming")
    content: @Composable RowScope.() -> Unit,
) {
    // The border is chained after the caller's modifier, so caller size and padding apply outside
    // the 8.dp rounded outline drawn around the card.
    Card(
        modifier =
            modifier.then(
                Modifier.border(
                    width = 1.dp,
                    color = scheme.borderColor.toComposeColor(),
                    shape = RoundedCornerShape(8.dp),
                )
            ),
        colors =
            CardDefaults.cardColors(
                containerColor = scheme.backgroundColor.toComposeColor()
            ),
    ) {
        // Top alignment keeps the icon beside the first line when text wraps to several lines; the
        // String overload centers its Text itself.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Decorative only: a null contentDescription leaves the banner's meaning to the
            // content, so content must carry the message for screen readers.
            Icon(
                painter = painterResource(iconResource),
                contentDescription = null,
                tint = scheme.iconColor.toComposeColor(),
            )
            // Runs in RowScope after the icon, so content is laid out to its right with a 16.dp
            // gap; content must align itself vertically because the row aligns children to the
            // top.
            content()
        }
    }
}

@Preview
@Composable
fun Ms3AlertBannerPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Ms3AlertBanner(
            text =
                "This type of shift can\u2019t be offered to other Partners. Here is some more text to make the preview take three lines.",
            scheme = AlertScheme.DANGER,
        )
        Ms3AlertBanner(
            text =
                "This type of shift can\u2019t be offered to other Partners. Here is some more text to make the preview take three lines.",
            scheme = AlertScheme.PRIMARY,
        )
        Ms3AlertBanner(
            text =
                "This type of shift can\u2019t be offered to other Partners. Here is some more text to make the preview take three lines.",
            scheme = AlertScheme.WARNING,
        )
        Ms3AlertBanner(
            text =
                "This type of shift can\u2019t be offered to other Partners. Here is some more text to make the preview take three lines.",
            scheme = AlertScheme.SUCCESS,
        )
        // A one-line case shows how the top-aligned icon sits beside centered short text.
        Ms3AlertBanner(text = "Short text", scheme = AlertScheme.PRIMARY)
        // Uses custom content without alignment, which shows content pinned to the top of the row.
        Ms3AlertBanner(
            scheme = AlertScheme.DANGER,
            content = { Text("deleteOfferedShiftError") },
        )
    }
}
