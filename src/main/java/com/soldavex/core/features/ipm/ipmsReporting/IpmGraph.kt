/*
 * Renders a preview of LineGraph with seven day labels, each paired by position with one of seven
 * values.
 */
package com.soldavex.core.features.ipm.ipmsReporting

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.soldavex.core.features.ipm.ipmgraph.composables.LineGraph
import com.soldavex.core.features.ipm.ipmgraph.data.GraphData

@Preview
@Composable
fun IpmGraph(
) {
}

@Preview
@Composable
fun IpmGraphPreview() {
    val keys = listOf("Sun", "Mon", "Tues", "Wed", "Thur", "Fri", "Sat")
        .map { GraphData.String(it) }
    // Only the first and last days have values, so the five null middle entries pass gaps to
    // LineGraph.
    val values = listOf<Int?>(200, null, null, null, null, null, 50)
    LineGraph(keys, values)
}
