/*
 * Gives the key contacts screen its navigation action to the webview, taken from the shared home
 * navigation graph.
 */
package com.soldavex.keycontacts.view

import androidx.navigation.NavDirections
import com.soldavex.partnernet.NavigationHomeDirections

class KeyContactsFragmentDirections private constructor() {
    companion object {
        fun actionFragmentToWebviewFragment(): NavDirections = NavigationHomeDirections.actionFragmentToWebviewFragment()
    }
}
