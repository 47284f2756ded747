package com.soldavex.core.features.ipm.ipmgraph.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.soldavex.core.features.ipm.ipmgraph.color.BarGraphColors

/**
 * A class to hold bar graph styling values.
 *
 * @property paddingValues Padding values
 * @property height Height
 * @property colors Colors for the bar graph elements
 * @property visibility Visibility of elements for the bar graph
 *
 */
data class BarGraphStyle(
    val paddingValues: PaddingValues = PaddingValues(12.dp),
    val height: Dp = 300.dp,
    val colors: BarGraphColors = BarGraphColors(),
    val visibility: BarGraphVisibility = BarGraphVisibility()
)
