/*
 * Draws a 16dp-wide vertical strip that fills the available height. The strip is tinted with the
 * shift's highlight color at 30% alpha, or left transparent when that color value is 0.
 */
package com.soldavex.msm2.compose.schedule.row

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ShiftRowHighlight(
    highlightColor: Int
) {
    // Zero means "no highlight". Without this check, Color(0) would become black at 30% alpha
    // after the copy. Any nonzero ARGB value has its alpha replaced, so opaque red 0xFFFF0000 is
    // drawn as red at 0.3 alpha.
    val color = if (highlightColor != 0) {
        Color(highlightColor).copy(alpha = 0.3f)
    } else {
        Color.Transparent
    }
    Column(
        modifier = Modifier
            .width(16.dp)
            .fillMaxHeight()
            .background(color),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) { }
}
