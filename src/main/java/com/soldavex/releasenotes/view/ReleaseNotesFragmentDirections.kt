/*
 * Exposes the shared navigation-graph action to the web view fragment through this fragment's own
 * directions class, returning what NavigationHomeDirections builds.
 */
package com.soldavex.releasenotes.view

import androidx.navigation.NavDirections
import com.soldavex.partnernet.NavigationHomeDirections

class ReleaseNotesFragmentDirections private constructor() {
    companion object {
        fun actionFragmentToWebviewFragment(): NavDirections {
            return NavigationHomeDirections.actionFragmentToWebviewFragment()
        }
    }
}
