/*
 * Draws the number as white caption text on a blue circle; the caller's modifier comes before the
 * background, so any padding or click area it adds sits outside the circle.
 */
package com.soldavex.msm2.compose.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColor

/**
 * A small round badge holding a lane number or count.
 */
@Composable
fun LaneBadge(number: Int, modifier: Modifier = Modifier) {
    Text(
        text = number.toString(),
        style = dlsSubCaption().copy(color = DlsColor.White),
        modifier = modifier
            .background(DlsColor.InteractionBlue, CircleShape)
            .padding(horizontal = 5.dp)
    )
}
