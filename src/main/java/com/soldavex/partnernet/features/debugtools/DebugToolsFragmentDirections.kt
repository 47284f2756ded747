/*
 * Wraps the webview navigation action from the shared home graph under this fragment's name.
 */
package com.soldavex.partnernet.features.debugtools

import androidx.navigation.NavDirections
import com.soldavex.partnernet.NavigationHomeDirections

class DebugToolsFragmentDirections private constructor() {


    companion object {

        /**
         * Delegates to NavigationHomeDirections, so the destination is defined by the home graph.
         */
        fun actionFragmentToWebviewFragment(): NavDirections {
            return NavigationHomeDirections.actionFragmentToWebviewFragment()
        }

    }
}
