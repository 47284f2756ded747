/*
 * Shows a searchable list of locations and lets the user pick one for a product return. Typed
 * search text goes into LocationPicklistViewModel, and its filteredLocations list is pushed into
 * the adapter. A tap in the adapter records the location in that same view model. The save button
 * copies that location into the ProductReturnViewModel shared across the return-tool navigation
 * graph, then navigates up.
 */
package com.soldavex.returntool.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.returntool.R
import com.soldavex.returntool.adapters.LocationAdapter
import com.soldavex.returntool.databinding.FragmentLocationPicklistBinding
import com.soldavex.returntool.viewmodels.LocationPicklistViewModel
import com.soldavex.returntool.viewmodels.ProductReturnViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class LocationPicklistFragment : BaseFragment() {

    companion object {
        private const val TAG = "LocationPicklistFragment"
    }

    private lateinit var binding: FragmentLocationPicklistBinding

    /**
     * Scoped to the navigation_return_tool graph, so the saved location outlives this screen and
     * other fragments in that graph read the same instance.
     */
    private val productReturnViewModel: ProductReturnViewModel by navGraphViewModels(R.id.navigation_return_tool) { viewModelFactory }

    /**
     * Scoped to this fragment and created in onCreateView, before initView and subscribeUi use it.
     */
    private lateinit var viewModel: LocationPicklistViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sharedPrefsUtil: SharedPrefsUtil

    /**
     * Built on first use in initView, so it reads the shared model's selection once; later changes
     * to that value are not passed in.
     */
    private val locationAdapter: LocationAdapter by lazy {
        LocationAdapter(productReturnViewModel.selectedLocation.value) { location ->
            // The adapter may report a selection before the view model has been created
            if (::viewModel.isInitialized) {
                viewModel.setSelectedLocation(location)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets viewModelFactory before any later lifecycle step
        // needs it, including the lazy navGraphViewModels lookup.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_location_picklist,
            container, false
        )

        viewModel = ViewModelProvider(this, viewModelFactory).get(LocationPicklistViewModel::class.java)
        // Ties the layout's LiveData bindings to the view's lifecycle rather than the fragment's,
        // so they stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        initView()
        subscribeUi()

        return binding.root
    }


    private fun initView() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.locationRecyclerView.layoutManager = linearLayoutManager
        binding.locationRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                linearLayoutManager.orientation
            )
        )
        binding.locationRecyclerView.adapter = locationAdapter
        binding.edittextPicklistSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke replaces the search text, and the visible list changes only
                // through the filteredLocations observer below.
                viewModel.locationSearchText.value = s.toString()
            }
        })

        binding.fabReturnToolLocationSave.setOnClickListener {
            saveLocation()
        }
    }

    private fun subscribeUi() {
        viewModel.filteredLocations.observe(viewLifecycleOwner) {
            Timber.d(it.toString())
            // Passes a new copy each time, so the adapter never gets the same list instance twice.
            locationAdapter.submitList(it.toMutableList())
        }

        // The list is filled only through the filteredLocations observer above, not from this
        // call's result.
        viewModel.getLocations().subscribe()
    }

    private fun saveLocation() {
        // If nothing was picked, the shared selection keeps its old value, but the screen still
        // closes.
        viewModel.selectedLocationLiveData.value?.let { productReturnViewModel.setSelectedLocation(it) }
        findNavController().navigateUp()
    }
}
