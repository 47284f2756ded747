/*
 * Bundles string-keyed, nullable plot points with their YValueRange.
 */
package com.soldavex.core.features.ipm.models

import com.soldavex.core.features.ipm.ipmgraph.style.YValueRange

data class SelectedGraphPlot(
    val plotPoints: Map<String, Int?>,
    val yValueRange: YValueRange
)
