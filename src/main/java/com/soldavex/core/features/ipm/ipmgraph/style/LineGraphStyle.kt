package com.soldavex.core.features.ipm.ipmgraph.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soldavex.core.features.ipm.ipmgraph.color.LinearGraphColors

/** Styling of a line graph; when [isAnimated] the line is drawn in from the left on first show. */
data class LineGraphStyle(
    val paddingValues: PaddingValues = PaddingValues(12.dp),
    val height: Dp = 240.dp,
    val colors: LinearGraphColors = LinearGraphColors(),
    val visibility: LinearGraphVisibility = LinearGraphVisibility(),
    val isAnimated: Boolean = false
)
