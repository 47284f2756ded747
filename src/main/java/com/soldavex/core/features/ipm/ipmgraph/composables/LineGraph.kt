/*
 * Draws one data series as a line chart on a Compose Canvas, with optional y-axis value labels,
 * x-axis labels taken from graphData, dots and value labels. The y range comes from the caller or
 * is derived from the series maximum. The plot width left after the y-label column is split into
 * one equal slot per label, with each point centred in its slot. An Animatable progress value
 * widens a clip rectangle so the line is revealed from left to right. In scrollable mode the
 * canvas gets a fixed width per label, and the surrounding box scrolls sideways.
 */
package com.soldavex.core.features.ipm.ipmgraph.composables

import android.graphics.Paint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soldavex.core.features.ipm.ipmgraph.data.GraphData
import com.soldavex.core.features.ipm.ipmgraph.helper.GraphHelper
import com.soldavex.core.features.ipm.ipmgraph.style.LineGraphStyle
import com.soldavex.core.features.ipm.ipmgraph.style.YValueRange
import kotlin.math.ceil

/**
 * A line through [seriesPlots], one point per [graphData] label, scaled to [yAxisRange] (or 0 to
 * the largest value, labelled in five steps). A null value leaves a gap in the line. When
 * [isScrollable] every point gets a fixed width and the graph scrolls sideways instead of squeezing.
 */
@Composable
fun LineGraph(
    graphData: List<GraphData>,
    seriesPlots: List<Number?>,
    style: LineGraphStyle = LineGraphStyle(),
    isScrollable: Boolean = false,
    yAxisRange: YValueRange? = null
) {
    // The derived range runs from zero up to GraphHelper's maximum, rounded up, in five steps. For
    // example, a maximum of 23.4 becomes 24, the interval becomes ceil(24 / 5.0) = 5, and the
    // labels are 0, 5, 10, 15 and 20. A maximum of 0 gives an interval of 0.
    val range = yAxisRange ?: ceil(GraphHelper.getAbsoluteMax(seriesPlots, 1).toDouble()).toInt()
        .let { max -> YValueRange(0, max, ceil(max / DEFAULT_Y_INTERVALS.toDouble()).toInt()) }
    // Remembered with no key, so the starting value is chosen once. A start of 0 keeps the clip
    // closed, hiding the line until the effect below runs.
    val progress = remember { Animatable(if (style.isAnimated) 0f else 1f) }
    // The effect is keyed on seriesPlots, so it relaunches whenever a different list arrives. It
    // tweens progress to 1 over 800 ms.
    LaunchedEffect(seriesPlots) { if (style.isAnimated) progress.animateTo(1f, tween(800)) }
    // The width is at least one slot, so an empty label list still gets a 56 dp canvas to draw on.
    val widthModifier = if (isScrollable) Modifier.width(POINT_WIDTH * graphData.size.coerceAtLeast(1)) else Modifier.fillMaxWidth()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(style.colors.backgroundColor)
            .padding(style.paddingValues)
            .let { if (isScrollable) it.horizontalScroll(rememberScrollState()) else it }
    ) {
        Canvas(modifier = widthModifier.height(style.height)) {
            // A strip at the bottom and a column on the left are reserved for axis text. Each is
            // zero when its labels are hidden, so the plot can use that space.
            val labelHeight = if (style.visibility.xAxisLabel) 20.dp.toPx() else 0f
            val labelWidth = if (style.visibility.yAxisLabel) 28.dp.toPx() else 0f
            val plotHeight = size.height - labelHeight
            // The label count is clamped to at least one, so an empty graphData list does not
            // divide by zero.
            val step = (size.width - labelWidth) / graphData.size.coerceAtLeast(1)
            // The span is clamped to at least one, so a range whose minimum equals its maximum
            // still scales without dividing by zero.
            val span = (range.maximumValue - range.minimumValue).coerceAtLeast(1)
            // For example, a width of 328 px with a 28 px label column and 3 labels gives a step
            // of 100. Index 0 then sits at 78 and index 2 at 278.
            fun x(index: Int) = labelWidth + step * index + step / 2
            // Canvas y grows downward, so the minimum maps to plotHeight and the maximum maps to
            // 0. For example, with plotHeight 200 and a range of 0 to 24, the value 12 lands at
            // 100.
            fun y(value: Number) = plotHeight - (value.toFloat() - range.minimumValue) / span * plotHeight
            val paint = Paint().apply { textAlign = Paint.Align.CENTER; textSize = 12.sp.toPx() }

            // The positive-interval check is required because a Kotlin progression with step 0
            // throws. That is exactly the case a zero maximum produces.
            if (style.visibility.yAxisLabel && range.yInterval > 0) {
                paint.color = style.colors.axisValuesColor.toArgb()
                // drawText positions text by its baseline, so each label's baseline sits at the
                // height of its value.
                for (value in range.minimumValue..range.maximumValue step range.yInterval) {
                    drawContext.canvas.nativeCanvas.drawText(value.toString(), labelWidth / 2, y(value), paint)
                }
            }
            if (style.visibility.xAxisLabel) {
                paint.color = style.colors.axisValuesColor.toArgb()
                graphData.forEachIndexed { index, label ->
                    drawContext.canvas.nativeCanvas.drawText(label.text, x(index), size.height, paint)
                }
            }
            // The axis labels are drawn before this clip, so they appear at once. Only the line,
            // the dots and the value labels are revealed as progress grows from 0 to 1.
            clipRect(right = labelWidth + (size.width - labelWidth) * progress.value) {
                val path = Path()
                // A null value lifts the pen, so the next value starts a new subpath with moveTo.
                // A single value between two nulls therefore draws no segment and appears only as
                // a dot.
                var penDown = false
                seriesPlots.forEachIndexed { index, value ->
                    if (value == null) {
                        penDown = false
                    } else if (penDown) {
                        path.lineTo(x(index), y(value))
                    } else {
                        path.moveTo(x(index), y(value))
                        penDown = true
                    }
                }
                drawPath(path, style.colors.lineColor, style = Stroke(width = 2.dp.toPx()))
                // This is a second pass so that dots and value labels are painted on top of the
                // finished line.
                seriesPlots.forEachIndexed { index, value ->
                    if (value == null) return@forEachIndexed
                    if (style.visibility.point) drawCircle(style.colors.pointColor, 4.dp.toPx(), Offset(x(index), y(value)))
                    if (style.visibility.pointLabel) {
                        paint.color = style.colors.pointLabelColor.toArgb()
                        // Each value label is raised 8 dp above its point, with its baseline
                        // sitting over the dot.
                        drawContext.canvas.nativeCanvas.drawText(value.toString(), x(index), y(value) - 8.dp.toPx(), paint)
                    }
                }
            }
        }
    }
}

private val POINT_WIDTH = 56.dp
private const val DEFAULT_Y_INTERVALS = 5
