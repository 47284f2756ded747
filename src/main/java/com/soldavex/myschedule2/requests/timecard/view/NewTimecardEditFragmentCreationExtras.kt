/*
 * Supplies the default view-model creation extras of a navigation back-stack entry, resolving the
 * shared Lazy entry only when invoked.
 */
package com.soldavex.myschedule2.requests.timecard.view

import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class NewTimecardEditFragmentCreationExtras(private val backStackEntry: Lazy<NavBackStackEntry>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras = backStackEntry.value.defaultViewModelCreationExtras
}
