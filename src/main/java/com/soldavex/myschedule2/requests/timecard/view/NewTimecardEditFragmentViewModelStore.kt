/*
 * Supplies the ViewModelStore owned by a navigation back-stack entry, resolving the shared Lazy
 * entry only when invoked.
 */
package com.soldavex.myschedule2.requests.timecard.view

import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class NewTimecardEditFragmentViewModelStore(private val backStackEntry: Lazy<NavBackStackEntry>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
