/*
 * Draws a Material card with rounded corners. The card's outer size is chosen from DlsCardType.
 * The caller's modifier and any click handling go to an inner Surface that holds the content.
 */
package com.soldavex.core.compose.dlscard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.extensions.hebClickable

@Composable
fun DlsCard(
    type: DlsCardType = DlsCardType.LARGE,
    modifier: Modifier = Modifier.padding(all = PADDINGS.paddingLarge),
    onClick: (() -> Unit)? = null,
    border: BorderStroke? = null,
    shape: RoundedCornerShape? = null,
    elevation: Dp = 1.dp,
    content: @Composable () -> Unit
) {
    // Only a card with a click handler gets the clickable modifier
    val modifierBasedOnClick = if (onClick != null) {
        // The click modifier comes first, so the tappable area also covers any padding in the
        // caller's modifier, such as the default large padding.
        Modifier
            .hebClickable { onClick() }
            .then(modifier)
    } else {
        modifier
    }

    // Sizes the card from type alone: SMALL wraps width and height to the content, while LARGE
    // fills the available width and wraps height.
    fun getWRAPPADDING(modifier: Modifier): Modifier {
        return when (type) {
            DlsCardType.SMALL -> {
                modifier.wrapContentWidth().wrapContentHeight()
            }
            DlsCardType.LARGE -> {
                modifier.fillMaxWidth().wrapContentHeight()
            }
        }
    }

    // The card gets only the size modifier, and the shape falls back to 20 dp corners when none is
    // given.
    Card(
        modifier = getWRAPPADDING(Modifier),
        shape = shape ?: RoundedCornerShape(20.dp),
        border = border,
        elevation = elevation
    ) {
        Surface(
            modifier = modifierBasedOnClick,
            content = content
        )
    }
}

@Preview
@Composable
fun DlsCardPreview() {
    DlsCard(DlsCardType.SMALL) {
        Text(text = "Amazing")
    }
}
