/*
 * Exposes this screen's web-view navigation action by delegating to the shared home-graph action.
 */
package com.soldavex.onepassinstructions.view

import androidx.navigation.NavDirections
import com.soldavex.partnernet.NavigationHomeDirections

class OnePassResetInstructionsFragmentDirections private constructor() {
    companion object {
        fun actionFragmentToWebviewFragment(): NavDirections = NavigationHomeDirections.actionFragmentToWebviewFragment()
    }
}
