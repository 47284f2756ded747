/*
 * Each tab carries a display name and a position. All is 0, Favorites is 1, and categories supply
 * their own.
 */
package com.soldavex.partnernet.features.tools.models

sealed class ToolsTab(val name: String, val tabPosition: Int) {
    class Category(name: String, tabPosition: Int) : ToolsTab(name, tabPosition)
    object Favorites : ToolsTab("Favorites", 1)
    object All : ToolsTab("All", 0)
}
