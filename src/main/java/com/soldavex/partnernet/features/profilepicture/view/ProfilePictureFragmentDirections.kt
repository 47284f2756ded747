/*
 * Gives the profile picture screen its navigation action to the webview screen, borrowed from the
 * home graph.
 */
package com.soldavex.partnernet.features.profilepicture.view

import androidx.navigation.NavDirections
import com.soldavex.partnernet.NavigationHomeDirections

class ProfilePictureFragmentDirections private constructor() {
  companion object {
    /**
     * Returns the home graph's action unchanged, so both screens reach the webview the same way.
     */
    fun actionFragmentToWebviewFragment(): NavDirections =
        NavigationHomeDirections.actionFragmentToWebviewFragment()
  }
}
