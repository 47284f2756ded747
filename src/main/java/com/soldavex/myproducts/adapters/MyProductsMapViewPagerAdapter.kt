/*
 * Supplies the two pages of a ViewPager2: the map page at index 0 and the list page at index 1.
 * Both pages share the same MyProductsMapViewModel. Only the list page receives mapIconClicked, so
 * a tap on a card's map icon can reach the host with that card's index.
 */
package com.soldavex.myproducts.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soldavex.myproducts.models.MyProductsMapViewModel
import com.soldavex.myproducts.view.MyProductsMapFragment
import com.soldavex.myproducts.view.MyProductsMapListFragment

class MyProductsMapViewPagerAdapter(
    fragment: Fragment,
    private val viewModel: MyProductsMapViewModel,
    private val mapIconClicked: (Int) -> Unit
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            MAP_PAGE_INDEX -> {
                MyProductsMapFragment(viewModel)
            }
            LIST_PAGE_INDEX -> {
                MyProductsMapListFragment(viewModel, mapIconClicked)
            }
            else -> {
                // getItemCount reports 2, so only indexes 0 and 1 are requested, and any other
                // index is rejected with an exception.
                throw IllegalStateException("Unknown tab selected")
            }
        }
    }

    override fun getItemCount(): Int = NUMBER_OF_PAGES

    companion object {
        private const val TAG = "MyProductsMapViewPagerAdapter"
        private const val NUMBER_OF_PAGES = 2
        const val MAP_PAGE_INDEX = 0
        const val LIST_PAGE_INDEX = 1
    }
}
