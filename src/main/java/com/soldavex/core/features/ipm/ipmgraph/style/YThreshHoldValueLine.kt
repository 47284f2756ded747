package com.soldavex.core.features.ipm.ipmgraph.style

import androidx.compose.ui.graphics.Color

/**
 * Threshold value on the Y axis together with the color of its line
 */
data class YThreshHoldValueLine(
    val thresholdValue: Int,
    val lineColor: Color
)
