/*
 * Exposes the action to the web view fragment by delegating to the shared
 * NavigationHomeDirections; the private constructor leaves only the companion function.
 */
package com.soldavex.notificationhistory.view

import androidx.navigation.NavDirections
import com.soldavex.partnernet.NavigationHomeDirections

class NotificationHistoryFragmentDirections private constructor() {
    companion object {
        fun actionFragmentToWebviewFragment(): NavDirections = NavigationHomeDirections.actionFragmentToWebviewFragment()
    }
}
