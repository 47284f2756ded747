// Stand-in for the core of the wheel picker library (com.ralderex.wheel_picker_compose.core) that
// DefaultWheelHoursPicker and the pickers build on: a snapping wheel of texts and its selector band.
package com.ralderex.wheel_picker_compose.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

enum class TimeFormat { HOUR_24, AM_PM }

/** The band drawn behind the selected row. */
class SelectorProperties(val enabled: Boolean, val shape: Shape, val color: Color, val border: BorderStroke?)

object WheelPickerDefaults {
    @Composable
    fun selectorProperties(
        enabled: Boolean = true,
        shape: Shape = RoundedCornerShape(16.dp),
        color: Color = MaterialTheme.colorScheme.surfaceVariant,
        border: BorderStroke? = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
    ) = SelectorProperties(enabled, shape, color, border)
}

internal data class Hour(val index: Int, val text: String, val value: Int)

internal data class Minute(val index: Int, val text: String, val value: Int)

@Composable
internal fun Selector(properties: SelectorProperties, width: Dp, height: Dp) {
    if (properties.enabled) {
        Surface(Modifier.size(width, height), properties.shape, properties.color, border = properties.border) {}
    }
}

/**
 * A wheel of texts, visibleItemsCount rows high, starting at startIndex. Each time it comes to rest,
 * onScrollFinished gets the index of the middle row; a non-null answer is an index to move to.
 */
@Composable
internal fun WheelTextPicker(
    startIndex: Int,
    size: DpSize,
    texts: List<String>,
    visibleItemsCount: Int,
    textStyle: TextStyle,
    textColor: Color,
    selectorProperties: SelectorProperties,
    onScrollFinished: (snappedIndex: Int) -> Int?,
) {
    val rowHeight = size.height / visibleItemsCount
    val padding = visibleItemsCount / 2
    val state = rememberLazyListState(startIndex)
    val onFinished by rememberUpdatedState(onScrollFinished)
    LaunchedEffect(state.isScrollInProgress, texts.size) {
        if (!state.isScrollInProgress) {
            val index = state.firstVisibleItemIndex.coerceAtMost(texts.lastIndex)
            onFinished(index)?.let { if (it in texts.indices && it != index) state.animateScrollToItem(it) }
        }
    }
    Box(contentAlignment = Alignment.Center) {
        Selector(selectorProperties, size.width, rowHeight)
        LazyColumn(
            modifier = Modifier.size(size.width, rowHeight * (padding * 2 + 1)),
            state = state,
            flingBehavior = rememberSnapFlingBehavior(state, SnapPosition.Start),
        ) {
            items(padding * 2 + texts.size) { i ->
                Box(Modifier.size(size.width, rowHeight), contentAlignment = Alignment.Center) {
                    texts.getOrNull(i - padding)?.let { Text(it, style = textStyle, color = textColor) }
                }
            }
        }
    }
}
