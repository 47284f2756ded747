/*
 * Exposes the shared webview navigation action for this fragment by delegating to the home graph's
 * directions.
 */
package com.soldavex.partnernet.features.tools.view

import androidx.navigation.NavDirections
import com.soldavex.partnernet.NavigationHomeDirections

class AddProfilePhotoFragmentDirections private constructor() {
  companion object {
    fun actionFragmentToWebviewFragment(): NavDirections = NavigationHomeDirections.actionFragmentToWebviewFragment()
  }
}
