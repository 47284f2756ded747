/*
 * Provides an argument-free navigation action from this screen to the web view destination.
 */
package com.soldavex.appinformation.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.partnernet.R

class AppInformationFragmentDirections private constructor() {
    companion object {
        fun actionFragmentToWebviewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_to_webview_fragment)
    }
}
