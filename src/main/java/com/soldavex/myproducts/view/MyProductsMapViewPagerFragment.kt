/*
 * Hosts a pager of map pages under a Compose tab row, with both driven by the fragment-scoped view
 * model's pagerTab value. Tab clicks go to viewModel.onTabClicked, and map icon clicks from the
 * pages go to viewModel.onMapIconClicked. Nearby stores are loaded once the view is built, using
 * the location and product details held by the nav-graph-scoped shared view model. When state is
 * saved, the child page fragments are removed, and the adapter is rebuilt in the next onStart.
 */
package com.soldavex.myproducts.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.segmentedtabs.DlsTabRow
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.exceptions.NetworkErrorDialogType
import com.soldavex.myproducts.R
import com.soldavex.myproducts.adapters.MyProductsMapViewPagerAdapter
import com.soldavex.myproducts.databinding.FragmentMyProductsMapViewPagerBinding
import com.soldavex.myproducts.models.MyProductsMapViewModel
import com.soldavex.myproducts.models.MyProductsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The annotation argument names DynamicMenuFragment as the class that the generated Hilt_
 * superclass extends.
 */
@AndroidEntryPoint(DynamicMenuFragment::class)
class MyProductsMapViewPagerFragment : Hilt_MyProductsMapViewPagerFragment()  {
    /**
     * Scoped to this fragment through ViewModelProvider(this), while sharedViewModel lives as long
     * as the navgraph_my_products graph and is shared with its other destinations.
     */
    private lateinit var viewModel: MyProductsMapViewModel
    private val sharedViewModel: MyProductsViewModel by hiltNavGraphViewModels(R.id.navgraph_my_products)
    @Inject
    lateinit var exceptionHandler: ExceptionHandler
    private lateinit var binding: FragmentMyProductsMapViewPagerBinding
    /**
     * Set in onSaveInstanceState and cleared in onStart, so a fresh adapter is attached only after
     * the children have been removed.
     */
    private var childFragmentsRemoved = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must be assigned before initView, subscribeUi and initializeStores, since all three read
        // it.
        viewModel = ViewModelProvider(this)[MyProductsMapViewModel::class.java]
        binding = FragmentMyProductsMapViewPagerBinding.inflate(inflater, container, false)
        initView()
        subscribeUi()
        initializeStores()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Runs before super so the saved state no longer holds the page fragments.
        removeChildFragments()
        childFragmentsRemoved = true
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        if (childFragmentsRemoved) {
            childFragmentsRemoved = false
            // The old adapter's pages were removed, so a new adapter is attached and the pager
            // returns to the stored tab, or tab 0 if pagerTab holds no value.
            binding.mapsViewPager.adapter = MyProductsMapViewPagerAdapter(this, viewModel, ::mapIconClicked)
            binding.mapsViewPager.setCurrentItem(viewModel.pagerTab.value ?: 0)
        }
    }

    private fun initializeStores() {
        val location = sharedViewModel.getLocationOrNull()
        val productDetails = sharedViewModel.productInformation.value?.productDetails
        // If either value is null, no stores are requested and nothing is retried here.
        if(location != null && productDetails != null) {
            viewModel.initializeNearbyStores(location, productDetails)
        }
    }

    private fun initView() {
        binding.mapsViewPager.adapter = MyProductsMapViewPagerAdapter(this, viewModel, ::mapIconClicked)
        binding.mapsViewPager.setCurrentItem(viewModel.pagerTab.value ?: 0)
        // Swiping is off, so the page changes only through pagerTab.
        binding.mapsViewPager.isUserInputEnabled = false
        val composeView = binding.composeViewTabRow
        val tabItems = resources.getStringArray(R.array.my_products_maps_views_tabs).toList()
        composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The tab row shows index 0 until pagerTab emits a value.
                val tabIndex by viewModel.pagerTab.observeAsState(0)
                AppTheme {
                    // Keyed on the fragment instance, so recompositions reuse the same callback.
                    val onTabCallback: (Int) -> Unit = remember(this@MyProductsMapViewPagerFragment) {
                        { index: Int ->
                            viewModel.onTabClicked(index)
                        }
                    }
                    DlsTabRow(
                        tabNames = tabItems,
                        selectedIndex = tabIndex,
                        onClick = onTabCallback
                    )
                }
            }
        }
    }

    private fun subscribeUi() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.pagerTab.observe(viewLifecycleOwner) {
            binding.mapsViewPager.setCurrentItem(it)
        }
    }

    /**
     * Passed to the adapter as a function reference, forwarding the card index unchanged.
     */
    internal fun mapIconClicked(cardIndex: Int) {
        viewModel.onMapIconClicked(cardIndex)
    }

    private fun createNetworkErrorDialog(): NetworkErrorDialogType.TryAgainDialog {
        // The first action navigates up; the second repeats the store lookup.
        return NetworkErrorDialogType.TryAgainDialog(
            { findNavController().navigateUp() },
            { initializeStores() }
        )
    }

    // Child fragments are removed before the state is saved so they are not restored
    @SuppressLint("RestrictedApi")
    private fun removeChildFragments() {
        for (fragment in childFragmentManager.fragments) {
            // Each fragment is removed in its own transaction, and state loss is allowed because
            // this runs while state is being saved.
            childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "MyProductsMapViewPagerFragment"
    }
}
