package com.soldavex.productfeedback.view

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

/**
 * Supplies the view model store of the navigation graph's back stack entry.
 */
class NavGraphViewModelStoreProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {

    /**
     * Reads the lazy entry on each call, so the entry is resolved only on first use.
     */
    override fun invoke(): ViewModelStore {
        return backStackEntryDelegate.value.viewModelStore
    }
}
