/*
 * Exposes one navigation action, which delegates to the home graph's web-view action so this
 * fragment can open web content.
 */
package com.soldavex.settings.view

import androidx.navigation.NavDirections
import com.soldavex.partnernet.NavigationHomeDirections

class NotificationManagementFragmentDirections private constructor() {
    companion object {
        fun actionFragmentToWebviewFragment(): NavDirections {
            return NavigationHomeDirections.actionFragmentToWebviewFragment()
        }
    }
}
