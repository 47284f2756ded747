package com.soldavex.core.features.ipm.ipmgraph.color

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** First (top) color of the default bar fill gradient. */
fun getGradient1(): Color = Color(0xFF45A1E3)

/** Second (bottom) color of the default bar fill gradient. */
fun getGradient2(): Color = Color(0xFF005AA3)

/** Color of the vertical grid lines. */
fun getLightGray(): Color = Color(0xFFD7D7D8)

/**
 * Colors of a bar graph. Axis text colors are android.graphics color ints, since the labels are
 * drawn with a native Paint; a null [fillGradient] fills bars with getGradient1 to getGradient2.
 */
data class BarGraphColors(
    val backgroundColor: Color = Color.Transparent,
    val yAxisTextColor: Int = AndroidColor.GRAY,
    val xAxisTextColor: Int = AndroidColor.GRAY,
    val fillGradient: Brush? = null,
    val clickHighlightColor: Color = Color(0x33000000)
)

/** Colors of a line graph: the line, its points, the point value labels and the axis labels. */
data class LinearGraphColors(
    val lineColor: Color = getGradient2(),
    val pointColor: Color = getGradient2(),
    val pointLabelColor: Color = Color.Gray,
    val axisValuesColor: Color = Color.Gray,
    val backgroundColor: Color = Color.Transparent
)
