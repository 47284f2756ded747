/*
 * Exposes the navigation action to the webview fragment by delegating to NavigationHomeDirections.
 * The private constructor means the class cannot be instantiated.
 */
package com.soldavex.quicklinks.view

import androidx.navigation.NavDirections

import com.soldavex.partnernet.NavigationHomeDirections

class QuickLinksFragmentDirections private constructor() {
  companion object {
    fun actionFragmentToWebviewFragment(): NavDirections =
        NavigationHomeDirections.actionFragmentToWebviewFragment()
  }
}
