/*
 * Builds a scrollable tab row from the observed tab list and selection, and passes taps to
 * onTabSelected.
 */
package com.soldavex.partnernet.features.tools.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.soldavex.core.compose.DlsScrollableTabRow
import com.soldavex.partnernet.features.tools.models.ToolsFragmentViewModel
import com.soldavex.partnernet.features.tools.models.ToolsTab

/** The tools list's tabs: All, Favorites, then the tool categories. */
@Composable
fun ToolsTabs(viewModel: ToolsFragmentViewModel) {
    val tabs = viewModel.tabNames.observeAsState(emptyList()).value
    val selected = viewModel.tabSelected.observeAsState(ToolsTab.All).value
    // The selected tab is matched by name; with no match, such as while the list is empty,
    // indexOfFirst gives -1 and coerceAtLeast turns it into 0.
    DlsScrollableTabRow(
        tabNames = tabs.map { it.name },
        selectedIndex = tabs.indexOfFirst { it.name == selected.name }.coerceAtLeast(0),
        onClick = viewModel::onTabSelected
    )
}
