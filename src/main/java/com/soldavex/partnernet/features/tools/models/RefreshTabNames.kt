/*
 * Replaces the held tab list by setting _tabNames.value directly.
 */
package com.soldavex.partnernet.features.tools.models

internal suspend fun ToolsFragmentViewModel.refreshTabNames(tabs: List<ToolsTab>) {
    _tabNames.value = tabs
}
