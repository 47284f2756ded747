/*
 * Renders a map of titled sections as one vertically scrolling list in which each section can be
 * expanded or collapsed. Every section always contributes a title row, and while expanded it adds
 * either a header slot followed by its items or a single empty-state slot. Expansion flags live in
 * a snapshot state map keyed by section title, so flipping one recomposes the list with that
 * section's rows added or removed. The caller supplies the layouts for the header, empty state and
 * items, while this code owns the title row and the toggle.
 */
package com.soldavex.myschedule3.compose.common

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsTitle3
import com.soldavex.myschedule3.R

@Composable
fun <T>GroupedLazyColumn(
    modifier: Modifier = Modifier,
    sections :Map<String, List<T>>,
    scrollPosition: Int = 0,
    collapsible: Boolean = false,
    onCollapseClick: (() -> Unit)? = null,
    sectionHeaderLayout: @Composable (Int) -> Unit = {},
    emptySectionLayout: @Composable (String) -> Unit = {},
    itemLayout: @Composable (T) -> Unit,
) {
    // Keeps the map's iteration order as title-to-items pairs, so section order and section
    // indices follow the map.
    val sectionList = sections.toList()
    val listState = rememberLazyListState()

    // Scroll to the initial position once, when first composed
    LaunchedEffect(Unit) {
        // Negative positions skip scrolling. The index counts flat list rows: an expanded first
        // section with 3 items fills indices 0–4 (title, header, 3 items), so the next title is
        // index 5.
        if(scrollPosition >= 0)
            listState.scrollToItem(scrollPosition)
    }

    // Expansion state is keyed by section title and made again when the titles change, so sections
    // that arrive after the first composition (data loaded later) start expanded too.
    val expanded = remember(sectionList.map { it.first }) {
        // Every title starts as true. The titles come from map keys, so no key appears twice.
        mutableStateMapOf(*sectionList.map { section -> section.first to true }.toTypedArray())
    }

    // The caller's modifier is chained after the built-in full width and 16dp horizontal padding,
    // so it adds to them and cannot remove them.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .then(modifier),
        state = listState
    ) {
        sectionList.forEachIndexed { sectionIndex, section ->
            item {
                Row(modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)) {
                    Row (modifier = Modifier.weight(1f)) {
                        Text(
                            text = hebStringResource(section.first),
                            modifier = Modifier.align(Alignment.CenterVertically),
                            style = dlsTitle3()
                        )
                        // When collapsible is true, an extra icon button appears beside the title.
                        // It only forwards the click to onCollapseClick and does not change the
                        // expanded state.
                        if(collapsible) {
                            IconButton(
                                onClick = {
                                    onCollapseClick?.invoke()
                                }) {
                                Icon(painter = painterResource(R.drawable.ic_ms3_share), contentDescription = "Share")
                            }
                        }
                    }

                    IconButton(
                        onClick = {
                            expanded[section.first]?.let { expandedVal ->
                                expanded[section.first] = !expandedVal
                            }
                        }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_ms3_chevron),
                            contentDescription = "Show/hide",
                            modifier = if(expanded[section.first] == false) Modifier.rotate(180f) else Modifier,
                            tint = if(isSystemInDarkTheme()) Color.White else Color.Black
                        )
                    }
                }
            }

            if (expanded[section.first] == true) {
                if (section.second.isNotEmpty()) {
                    item {
                        // This slot receives the section's position in the map, whereas the empty
                        // slot receives its title.
                        sectionHeaderLayout(sectionIndex)
                    }
                    // Rows are created by count and read by index, with no stable keys.
                    items(section.second.size) { cellIndex ->
                        val cell = section.second[cellIndex]

                        itemLayout(cell)
                    }
                } else {
                    item {
                        emptySectionLayout(section.first)
                    }
                }
            }
        }
    }
}
