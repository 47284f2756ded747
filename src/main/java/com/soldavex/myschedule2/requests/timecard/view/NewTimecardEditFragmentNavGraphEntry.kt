/*
 * When invoked, looks up the back-stack entry for graph navGraphId through the fragment's
 * NavController. The lookup throws if that graph is not on the back stack.
 */
package com.soldavex.myschedule2.requests.timecard.view

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Lambda

class NewTimecardEditFragmentNavGraphEntry(private val fragment: Fragment, private val navGraphId: Int) : Lambda<NavBackStackEntry>(0), Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
