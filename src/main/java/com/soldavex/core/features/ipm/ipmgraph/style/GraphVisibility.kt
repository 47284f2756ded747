package com.soldavex.core.features.ipm.ipmgraph.style

/** Which parts of a bar graph are drawn. */
data class BarGraphVisibility(
    val isHeaderVisible: Boolean = true,
    val isYAxisLabelVisible: Boolean = true,
    val isXAxisLabelVisible: Boolean = true,
    val isGridVisible: Boolean = true
)

/** Which parts of a line graph are drawn: the point dots, their value labels, the axis labels. */
data class LinearGraphVisibility(
    val point: Boolean = true,
    val pointLabel: Boolean = false,
    val xAxisLabel: Boolean = true,
    val yAxisLabel: Boolean = true
)
