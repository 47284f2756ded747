/*
 * Contract for a bottom navigation entry: a mutable Int icon, route and title.
 */
package com.soldavex.core.compose

interface DlsBottomNavigationItem {
    var icon: Int
    var route: String
    var title: String
}
