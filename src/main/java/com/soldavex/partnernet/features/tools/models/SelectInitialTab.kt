/*
 * Marks the given tab as selected by setting _tabSelected.value immediately.
 */
package com.soldavex.partnernet.features.tools.models

internal suspend fun ToolsFragmentViewModel.selectInitialTab(tab: ToolsTab) {
    _tabSelected.value = tab
}
