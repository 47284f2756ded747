/*
 * Lists stores in a RecyclerView. Typed text goes to the fragment's own view model, which
 * publishes the matching stores, and an observer hands each list to the adapter. The chosen store
 * is written to the view model shared across the My Products navigation graph, so the screen this
 * returns to already sees it.
 */
package com.soldavex.myproducts.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.utils.DeepLinkUtil
import com.soldavex.myproducts.R
import com.soldavex.myproducts.adapters.LocationPickerAdapter
import com.soldavex.myproducts.databinding.FragmentMyProductsLocationBinding
import com.soldavex.myproducts.models.MyProductsLocationViewModel
import com.soldavex.myproducts.models.MyProductsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Store picker of My Products: the stores from Salesforce, filtered by the search text and sorted
 * by number. Picking one makes it the My Products store and goes back.
 */
@AndroidEntryPoint(DynamicMenuFragment::class)
class MyProductsLocationFragment : Hilt_MyProductsLocationFragment() {
    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var deepLinkUtil: DeepLinkUtil

    /**
     * This view model is scoped to the My Products navigation graph, so the saved store outlives
     * this fragment after navigateUp pops it.
     */
    private val sharedViewModel: MyProductsViewModel by hiltNavGraphViewModels(R.id.navgraph_my_products)
    private lateinit var viewModel: MyProductsLocationViewModel
    private lateinit var binding: FragmentMyProductsLocationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This view model is scoped to this fragment, so the search text and the store list are
        // dropped when the fragment leaves.
        viewModel = ViewModelProvider(this)[MyProductsLocationViewModel::class.java]
        binding = FragmentMyProductsLocationBinding.inflate(inflater, container, false)
        // The store is saved before navigating up, so the shared view model already holds it when
        // the previous screen resumes.
        val adapter = LocationPickerAdapter(context) { location ->
            sharedViewModel.saveLocation(location)
            findNavController().navigateUp()
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerviewLocationPicker.layoutManager = layoutManager
        binding.recyclerviewLocationPicker.addItemDecoration(DividerItemDecoration(requireContext(), layoutManager.orientation))
        binding.recyclerviewLocationPicker.adapter = adapter
        // A null text is sent as an empty string, so the search text is never null.
        binding.edittextMyProducts.doOnTextChanged { text, _, _, _ ->
            viewModel.locationSearchText.value = text?.toString() ?: ""
        }
        binding.swiperefreshlayoutMyProductsLocations.setOnRefreshListener { viewModel.getLocations() }
        // Each new list ends the pull-to-refresh spinner, whether it came from the first load or
        // from a refresh.
        viewModel.searchResultLocations.observe(viewLifecycleOwner) { locations ->
            binding.swiperefreshlayoutMyProductsLocations.isRefreshing = false
            adapter.submitList(locations)
        }
        // This runs on every onCreateView, so coming back to the view reloads the stores.
        viewModel.getLocations()
        return binding.root
    }
}
