package com.soldavex.partnernet

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

// Navigation actions shared by the home navigation graph
class NavigationHomeDirections private constructor() {
    /**
     * Action without arguments; navigating with it requires the action id to exist in the current
     * graph.
     */
    companion object {
        fun actionFragmentToWebviewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_to_webview_fragment)
    }
}
