/*
 * Builds a Hilt view-model factory on demand from the fragment's activity and the default factory
 * of the shared back-stack entry. Each call forces the Lazy entry and needs the fragment attached,
 * because requireActivity throws otherwise.
 */
package com.soldavex.myschedule2.requests.timecard.view

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class NewTimecardEditFragmentViewModelFactory(private val fragment: Fragment, private val backStackEntry: Lazy<NavBackStackEntry>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = HiltViewModelFactory(fragment.requireActivity(), backStackEntry.value.defaultViewModelProviderFactory)
}
