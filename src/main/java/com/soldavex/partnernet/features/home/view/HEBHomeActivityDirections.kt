/*
 * Exposes the web view navigation action for the home activity by delegating to
 * NavigationHomeDirections, returning its NavDirections unchanged.
 */
package com.soldavex.partnernet.features.home.view

import androidx.navigation.NavDirections
import com.soldavex.partnernet.NavigationHomeDirections

class HEBHomeActivityDirections private constructor() {
  companion object {
    public fun actionFragmentToWebviewFragment(): NavDirections =
    NavigationHomeDirections.actionFragmentToWebviewFragment()
  }
}
