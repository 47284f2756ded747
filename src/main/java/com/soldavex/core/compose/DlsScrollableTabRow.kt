/*
 * Draws a horizontally scrolling row of tabs in which the selected tab is shown as a filled pill
 * rather than with an underline indicator. The caller owns the selection: it passes the current
 * index in and gets the tapped index back through onClick, so a tap changes nothing on screen
 * until the caller feeds that index back as selectedIndex. The preview at the end keeps the index
 * in local state to show this loop.
 */
package com.soldavex.core.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.composeSystemThemeColors

@Composable
fun DlsScrollableTabRow(
    tabNames: List<String>,
    selectedIndex: Int,
    onClick: (Int) -> Unit,
    showDivider: Boolean = true
) {
    // Zero edge padding places the first tab flush with the row's start edge.
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = composeSystemThemeColors.background,
        edgePadding = 0.dp,
        // Selected tabs are highlighted by their pill background instead of an indicator
        indicator = {},
        divider = { DlsScrollableRowDivider(showDivider = showDivider) },
        tabs = {
            tabNames.forEachIndexed { index, name ->
                val selected = selectedIndex == index
                // Unselected tabs take the row's own background, so only the selected tab's pill
                // is visible.
                val background =
                    if (selected) DlsColorV2.PrimaryBase.toComposeColor() else composeSystemThemeColors.background
                val fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                val textColor = if (selected) DlsColorV2.InkFive.toComposeColor() else DlsColorV2.InkOne.toComposeColor()
                // Keyed on onClick and index, so each tab keeps the same lambda across
                // recompositions until one of them changes; for example, the tab at index 2 always
                // calls onClick(2).
                val onTabClick = remember(onClick, index) {
                    {
                        onClick(index)
                    }
                }
                // The label Text sets its own color, so the content colors given here do not
                // decide the label's color.
                Tab(
                    selected = selected,
                    onClick = onTabClick,
                    text = {
                        Card(
                            shape = RoundedCornerShape(50),
                            backgroundColor = background,
                            elevation = 0.dp,
                        ) {
                            // With no wrapping and a single line, a long name widens its tab
                            // instead of breaking, and the row scrolls to fit it.
                            Text(
                                modifier = Modifier.padding(
                                    PADDINGS.scrollTabVertical,
                                    PADDINGS.scrollTabHorizontal,
                                    PADDINGS.scrollTabVertical,
                                    PADDINGS.scrollTabHorizontal,
                                ),
                                text = name, color = textColor, fontWeight = fontWeight,
                                softWrap = false, maxLines = 1
                            )
                        }
                    },
                    selectedContentColor = Color.White,
                    unselectedContentColor = Color.Black,
                )
            }
        }
    )
}

@Composable
fun DlsScrollableRowDivider(showDivider: Boolean) {
    // When this is false the divider slot stays empty, so no line is drawn under the row.
    if (showDivider) {
        TabRowDefaults.Divider()
    }
}


@WorkInProgressPreviewShouldRemove
@Composable
fun DlsScrollableTabRowPreview() {
    val tabNames = listOf("Button 1", "Button 2", "Button 3", "Button 4")
    val selectedIndex = remember { mutableIntStateOf(0) }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DlsScrollableTabRow(
            tabNames = tabNames,
            selectedIndex = selectedIndex.intValue,
            onClick = {
                selectedIndex.intValue = it
            }
        )
        // Index 3 has no branch, so no content appears under the fourth tab.
        when (selectedIndex.intValue) {
            0 -> Text("Content for Button 1")
            1 -> Text("A second page of content")
            2 -> Text("The third page")
        }
    }
}
