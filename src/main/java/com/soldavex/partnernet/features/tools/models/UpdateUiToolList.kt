package com.soldavex.partnernet.features.tools.models

import com.soldavex.core.features.tools.models.Tool

/**
 * Updates the list of filtered tools for the selected tab.
 *
 * @param selectedTab The [ToolsTab] that will be shown.
 */
internal suspend fun ToolsFragmentViewModel.updateUiToolList(selectedTab: ToolsTab, searchText: String, updatedTools: List<Tool>) {
    when (selectedTab) {
        ToolsTab.All -> {
            // Search text applies only to the All tab.
            val filteredByNameSorted = sortToolsAlphabetically(filterToolsWithText(searchText, updatedTools))
            _filteredTools.value = filteredByNameSorted
        }

        ToolsTab.Favorites -> {
            // Only tools with a sequence number count as favorites, kept in their stored order.
            _filteredTools.value = updatedTools.filter { it.favorite_sequence_number != null }.sortedWith(UpdateUiToolsComparator())
        }

        is ToolsTab.Category -> {
            // Category tabs ignore search text and sort alphabetically.
            val filteredSorted = sortToolsAlphabetically(filterToolsForCategory(selectedTab, updatedTools))
            _filteredTools.value = filteredSorted
        }
    }
}
