package com.soldavex.productfeedback.view

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * Supplies the default creation extras of the navigation graph's back stack entry.
 */
class NavGraphCreationExtrasProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {

    /**
     * Reads the same lazy entry, so extras come from the entry that backs the store.
     */
    override fun invoke(): CreationExtras {
        return backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
