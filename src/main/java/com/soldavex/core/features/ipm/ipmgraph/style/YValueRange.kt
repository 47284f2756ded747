package com.soldavex.core.features.ipm.ipmgraph.style

/**
 * Class to hold min and max values and the interval for Y Axis
 */
data class YValueRange(
    val minimumValue: Int,
    val maximumValue: Int,
    val yInterval: Int
)
