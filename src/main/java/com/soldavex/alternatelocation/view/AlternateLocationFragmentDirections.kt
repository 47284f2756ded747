package com.soldavex.alternatelocation.view

import androidx.navigation.NavDirections
import com.soldavex.partnernet.NavigationHomeDirections

/**
 * Uses the nav directions action to navigate to the generic webview fragment.
 */
class AlternateLocationFragmentDirections private constructor() {
    companion object {
        /**
         * Delegates to the shared home graph action so this fragment navigates to the webview
         * through the common route.
         */
        fun actionFragmentToWebviewFragment(): NavDirections = NavigationHomeDirections.actionFragmentToWebviewFragment()
    }
}
