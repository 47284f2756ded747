/*
 * Stores the given tabs as the current tab list by assigning _tabNames.value.
 */
package com.soldavex.partnernet.features.tools.models

internal suspend fun ToolsFragmentViewModel.setTabNames(tabs: List<ToolsTab>) {
    _tabNames.value = tabs
}
