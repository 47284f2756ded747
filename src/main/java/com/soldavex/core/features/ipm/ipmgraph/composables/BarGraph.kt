/*
 * Draws a tappable bar chart on a Compose Canvas, with an optional header, grid and axis labels,
 * each switched by the style's visibility flags. Each draw pass splits the value range into one
 * step per bar, lays out and paints the bars, and records every bar's top edge in barOffsetList.
 * The tap handler reads that list to find the tapped bar, reports its data value and stores the
 * bar's top-left corner in state. That state change triggers a redraw in which the highlight is
 * painted over the bars.
 */
package com.soldavex.core.features.ipm.ipmgraph.composables

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soldavex.core.features.ipm.ipmgraph.color.getGradient1
import com.soldavex.core.features.ipm.ipmgraph.color.getGradient2
import com.soldavex.core.features.ipm.ipmgraph.color.getLightGray
import com.soldavex.core.features.ipm.ipmgraph.helper.GraphHelper
import com.soldavex.core.features.ipm.ipmgraph.style.BarGraphStyle
import kotlin.math.roundToInt

@Composable
fun BarGraph(
    dataList: List<Number>,
    header: @Composable () -> Unit = {},
    style: BarGraphStyle = BarGraphStyle(),
    onBarClicked : (data: Any) -> Unit = {}
) {
    // The label strips are taken off the canvas size, leaving the plot area: 20dp on the right for
    // Y labels and 20dp at the bottom for X labels.
    val yAxisLabelWidth = if (style.visibility.isYAxisLabelVisible) 20.dp else 0.dp
    val xAxisLabelHeight = if (style.visibility.isXAxisLabelVisible) 20.dp else 0.dp
    val valueList = remember { ArrayList<Any>() }
    // Holds one pair per bar, in dataList order: the bar's top-left and top-right corners. The
    // draw pass fills it and the tap handler reads it, so a tap needs a completed draw first.
    val barOffsetList = remember { ArrayList<Pair<Offset, Offset>>() }
    // Holds the top-left corner of the last tapped bar. Because it is Compose state, setting it
    // redraws the canvas.
    var clickedBar by remember { mutableStateOf<Offset?>(null) }

    Column(
        modifier = Modifier
            .background(style.colors.backgroundColor)
            .fillMaxWidth()
            .padding(style.paddingValues)
            .wrapContentHeight()
    ) {
        if (style.visibility.isHeaderVisible)
            header()

        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(style.height)
                .padding(horizontal = 1.dp)
                .padding(top = 12.dp)
                .pointerInput(dataList, onBarClicked) {
                    // A bar matches when the tap's x lies strictly between its left and right
                    // edges and the tap's y is below its top edge. Canvas y grows downward, so
                    // this means a tap on the bar body or under it. The matched pair's position in
                    // barOffsetList gives the dataList index.
                    detectTapGestures(onTap = { tapOffset ->
                        val selectedBarIndex = barOffsetList.firstOrNull { it.first.x < tapOffset.x && it.second.x > tapOffset.x && tapOffset.y > it.first.y }
                        if (selectedBarIndex != null) {
                            onBarClicked.invoke(dataList[barOffsetList.indexOf(selectedBarIndex)])
                            clickedBar = selectedBarIndex.first
                        }
                    })
                })
        {
            val canvasHeight = size.height - xAxisLabelHeight.toPx()
            val canvasWidth = size.width - yAxisLabelWidth.toPx()
            // One more point than there are bars, so grid lines and X labels fall on every bar
            // boundary, including both outer edges.
            val maxPoints = dataList.size + 1
            val max = GraphHelper.getAbsoluteMax(dataList, null)
            println("max - $max, Min - ${0}")

            // Each grid step stands for max/size value units, using max truncated to an Int and at
            // least 1. For example, max 50 with 5 bars gives an interval of 10.
            val interval = max.toInt().coerceAtLeast(1) / dataList.size.toFloat()
            val dividerList = ArrayList<String>()
            println("max point size - $maxPoints")

            for (index in 0..dataList.size) {
                // Produces size+1 Y labels from 0 up to the truncated max; with interval 10 and 5
                // bars they are 0, 10, 20, 30, 40, 50.
                dividerList.add((0 + index * interval).roundToInt().toString())
                println("interval - ${0 + index * interval}")
            }
            // Each bar takes an equal share of the plot width, so bars touch with no gap between
            // them.
            val spaceBetweenDividerX = (canvasWidth) / (dataList.size)
            // dividerList.size - 1 equals dataList.size, so the plot height is split into one row
            // per interval step.
            val spaceBetweenDividerY = canvasHeight / (dividerList.size - 1)

            if (style.visibility.isGridVisible) {
                for (i in 0 until maxPoints) {
                    drawLine(
                        color = getLightGray(),
                        start = Offset(spaceBetweenDividerX * i, 0f),
                        end = Offset(spaceBetweenDividerX * i, canvasHeight),
                        strokeWidth = 2.dp.toPx()
                    )
                }
                // Horizontal lines are drawn from the bottom upward, one per Y label.
                dividerList.forEachIndexed { index, _ ->
                    drawLine(
                        color = Color.LightGray,
                        start = Offset(0f, canvasHeight - index * spaceBetweenDividerY),
                        end = Offset(canvasWidth, canvasHeight - index * spaceBetweenDividerY)
                    )
                }
            }

            if (style.visibility.isYAxisLabelVisible) {
                dividerList.forEachIndexed { index, _ ->
                    drawContext.canvas.nativeCanvas.apply {
                        // Each Y label is drawn centered on the canvas's full right edge, with its
                        // baseline on the matching horizontal grid line.
                        drawText(
                            dividerList[index],
                            size.width,
                            canvasHeight - index * spaceBetweenDividerY,
                            Paint().apply {
                                color = style.colors.yAxisTextColor
                                textAlign = Paint.Align.CENTER
                                textSize = 12.sp.toPx()
                            }
                        )
                    }
                }
            }

            if (style.visibility.isXAxisLabelVisible) {
                for (i in 0 until maxPoints) {
                    drawContext.canvas.nativeCanvas.apply {
                        // X labels number the bar boundaries from 0 to size, with their baselines
                        // on the canvas's bottom edge.
                        drawText(
                            i.toString(),
                            spaceBetweenDividerX * i,
                            size.height,
                            Paint().apply {
                                color = style.colors.xAxisTextColor
                                textAlign = Paint.Align.CENTER
                                textSize = 12.sp.toPx()
                            }
                        )
                    }
                }
            }
            // valueList and barOffsetList are emptied on every draw pass before the bars are laid out.
            valueList.clear()
            barOffsetList.clear()

            for (i in 0 until dataList.size) {
                val topLeftX = spaceBetweenDividerX * i
                // Bar height is value / interval steps times the row height. For example, value 30
                // with interval 10 and a row height of 40px gives a bar 120px tall, whose top sits
                // 120px above the plot bottom.
                val topLeftY = canvasHeight - dataList[i].toFloat() / interval * spaceBetweenDividerY
                // The right corner is stored only so the tap handler has the bar's right edge.
                barOffsetList.add(Pair(Offset(topLeftX, topLeftY), Offset(spaceBetweenDividerX * (i + 1), topLeftY)))
                // A fill gradient set in the style is used; otherwise the bar gets a vertical
                // gradient between the two helper colors.
                drawRect(
                    brush = style.colors.fillGradient ?: Brush.verticalGradient(
                        colors = listOf(getGradient1(), getGradient2())
                    ),
                    topLeft = Offset(topLeftX, topLeftY),
                    size = Size(spaceBetweenDividerX, canvasHeight - topLeftY)
                )
            }
            // The highlight is drawn after all bars so it sits on top, covering the selected bar
            // from its stored top down to the plot bottom.
            clickedBar?.let { clicked ->
                drawRect(
                    color = style.colors.clickHighlightColor,
                    topLeft = clicked,
                    size = Size(spaceBetweenDividerX, canvasHeight - clicked.y)
                )
            }
        }
    }
}
