/*
 * Draws a pill-shaped segmented control of at most three tabs, with an animated blue pill that
 * slides behind the selected label. DlsTabRow wraps a Material TabRow, draws a circular border
 * around it and drops the divider. It hands each name to DlsTab, which picks a selected or
 * unselected label, both laid out by DlsTabContainer. The caller owns the selection: onClick only
 * reports the tapped index, and the row moves only when a new selectedIndex is passed back in.
 */
package com.soldavex.core.compose.segmentedtabs

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.soldavex.core.compose.styles.BORDER_STROKE
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.compose.theme.DlsColor

@Composable
fun DlsTabRow(
    tabNames: List<String>,
    selectedIndex: Int,
    onClick: (Int) -> Unit
) = tabNames.withIndex().run {
    // count() walks the indexed names, so four names throw during composition, while an empty list
    // is let through.
    if (count() > 3) throw IllegalArgumentException("Exceeded max amount of tabs allowed: 3")
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .border(BorderStroke(BORDER_STROKE.stroke, DlsColor.mediumGrey1), shape = CircleShape)
            .padding(PaddingValues(PADDINGS.paddingSmall)),
        backgroundColor = Color.Transparent,
        indicator = { tabPositions -> DlsTabIndicator(tabPositions, selectedIndex) },
        divider = {},
        tabs = {
            forEach { (index, tabName) ->
                DlsTab(selected = selectedIndex == index, text = tabName) { onClick(index) }
            }
        }
    )
}

@Composable
fun DlsTab(
    selected: Boolean,
    text: String,
    onClick: () -> Unit
) {
    Tab(
        selected = selected,
        onClick = onClick,
        content = {
            if (text.length > 10) throw IllegalArgumentException("Text is too long for dls tab")
            if (selected) DlsTabSelected(text)
            else DlsTabUnSelected(text)
        }
    )
}

@Composable
fun DlsTabSelected(text: String) {
    DlsTabContainer {
        Text(text = text, color = DlsColor.white, style = dlsBodyBold())
    }
}

@Composable
fun DlsTabUnSelected(text: String) {
    // The colour follows the system dark-mode setting rather than AppTheme, while the selected
    // label is always white on the blue pill.
    val color = if (isSystemInDarkTheme()) DlsColor.white else DlsColor.black
    DlsTabContainer {
        Text(
            text = text,
            color = color,
            style = dlsBody()
        )
    }
}

@Composable
fun DlsTabContainer(content: @Composable ColumnScope.() -> Unit) {
    // The column's zIndex of 2 and the indicator's -1 set the drawing order within each of their
    // own parents.
    Column(
        modifier = Modifier
            .zIndex(2f)
            .padding(PaddingValues(0.dp, PADDINGS.paddingSmall, 0.dp, PADDINGS.paddingSmall))
            .background(Color.Transparent)
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

@Composable
fun DlsTabIndicator(tabPositions: List<TabPosition>, selectedIndex: Int) {
    // When selectedIndex changes, both edges animate from the old tab's position to the new one.
    // For example, moving from a tab spanning 0–100dp to one spanning 200–300dp animates left from
    // 0 to 200 and right from 100 to 300.
    val transition = updateTransition(selectedIndex, label = "transition")
    val left by transition.animateDp(label = "indicatorLeft") {
        tabPositions[it].left
    }
    val right by transition.animateDp(label = "indicatorRight") {
        tabPositions[it].right
    }
    // The Box is placed at the animated left edge and given width right minus left. fillMaxSize
    // makes it take the full row height, and it is clipped to a 100dp-radius pill.
    Box(
        Modifier
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = left)
            .width(right - left)
            .fillMaxSize()
            .clip(RoundedCornerShape(100.dp))
            .background(DlsColor.interactionBlue)
            .zIndex(-1f)
    )
}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    var selectedIndex by remember { mutableStateOf(0) }
    // Three five-character names stay within both the tab-count limit and the label-length limit.
    val tabData = listOf("Test1", "Test2", "Test3")
    AppTheme {
        DlsTabRow(tabData, selectedIndex) {
        }
    }
}
