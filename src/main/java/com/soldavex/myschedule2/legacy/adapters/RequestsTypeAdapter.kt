/*
 * Supplies view-pager pages for a fixed page count. Position 2 is the only position that yields a
 * page, a new TimecardEditsFragment; every other position throws IllegalStateException.
 */
package com.soldavex.myschedule2.legacy.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.soldavex.myschedule2.legacy.view.TimecardEditsFragment

class RequestsTypeAdapter(fragmentManager: FragmentManager, private val count: Int) :
  FragmentPagerAdapter(fragmentManager, count) {

  override fun getCount() = count

  override fun getItem(position: Int): Fragment {
    if (position == 2) {
      return TimecardEditsFragment()
    } else {
      throw IllegalStateException("Fragment does not exist in this view pager")
    }
  }
}
