/*
 * Turns a tab position into a ToolsTab and reports the press to analytics. It then stores the tab
 * name under "selected_tools_tab" and posts the tab as the selected one.
 */
package com.soldavex.partnernet.features.tools.models

import com.soldavex.core.extensions.UnexpectedDataError

import timber.log.Timber

internal suspend fun ToolsFragmentViewModel.selectTab(selectedTab: Int) {
    // Positions 0 and 1 always map to All and Favorites. Any other position is looked up in
    // _tabNames, which may be null.
    val tab = when (selectedTab) {
        ToolsTab.Favorites.tabPosition -> ToolsTab.Favorites
        ToolsTab.All.tabPosition -> ToolsTab.All
        else -> {
            // Unknown positions fall back to the values of the All tab.
            val category = _tabNames.value?.firstOrNull { it.tabPosition == selectedTab }
            val categoryName = category?.name ?: run {
                UnexpectedDataError("Was expecting object of type String, but was null instead").also {
                    Timber.e(it)
                }
                ToolsTab.All.name
            }
            val categoryId = category?.tabPosition ?: run {
                UnexpectedDataError("Was expecting object of type Integer, but was null instead").also {
                    Timber.e(it)
                }
                ToolsTab.All.tabPosition
            }
            // With no match, both errors are logged and this yields Category("All", 0), not the
            // All object.
            ToolsTab.Category(categoryName, categoryId)
        }
    }
    coreAmplitudeManager.sendTopToolTabPressed(tab.name)
    sharedPrefsUtil.save("selected_tools_tab", tab.name)
    _tabSelected.postValue(tab)
}
