/*
 * Supplies the request-type pages to a view pager. It builds a new fragment for each page index
 * and reports a page count that is fixed when the adapter is built.
 */
package com.soldavex.myschedule2.requests.timeoff.adapters

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.soldavex.myschedule2.requests.availability.view.AvailabilityChangesFragment
import com.soldavex.myschedule2.requests.timecard.view.BenefitsFragment
import com.soldavex.myschedule2.requests.timecard.view.PunchesFragment
import com.soldavex.myschedule2.requests.timeoff.view.TimeOffRequestsFragment

/**
 * Custom fragment paging adapter that holds all of the request type fragments.
 **/
@Keep
class RequestsTypeAdapter internal constructor(fragmentManager: FragmentManager, private val count: Int) : FragmentPagerAdapter(fragmentManager, count) {

    override fun getItem(position: Int): Fragment {
        // Page index picks the fragment: 0 is availability changes, 1 is time off, 2 is benefits
        // and 3 is punches.
        return when (position) {
            0 -> AvailabilityChangesFragment()
            1 -> TimeOffRequestsFragment()
            2 -> BenefitsFragment()
            3 -> PunchesFragment()
            else -> {
                // Any index outside 0 to 3 throws. For example, a count of 5 would fail on page 4.
                throw IllegalStateException("Fragment does not exist in this view pager")
            }
        }
    }

    override fun getCount(): Int {
        // The constructor value is returned as is, so it must stay between 0 and 4.
        return count
    }
}
