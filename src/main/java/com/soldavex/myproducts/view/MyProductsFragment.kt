package com.soldavex.myproducts.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soldavex.core.R as BaseR
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.exceptions.NetworkErrorDialogType
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.ui.LoadingAnimationDialog
import com.soldavex.myproducts.R
import com.soldavex.myproducts.UseCaseMyProductsItem
import com.soldavex.myproducts.databinding.FragmentMyProductsBinding
import com.soldavex.myproducts.models.MyProductsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DynamicMenuFragment::class)
class MyProductsFragment : Hilt_MyProductsFragment() {
    companion object {
        private const val TAG = "MyProductsFragment"
    }

    /**
     * Scoped to the nav graph, so destinations in that graph share this instance and it outlives
     * this fragment.
     */
    private val viewModel: MyProductsViewModel by hiltNavGraphViewModels(R.id.navgraph_my_products)

    /**
     * Lazy because requireContext() needs the fragment attached, so the dialog is built on first
     * show or hide.
     */
    private val loadingDialog: LoadingAnimationDialog by lazy {
        LoadingAnimationDialog(
            requireContext(),
            BaseR.style.AppTheme_LoadingDialog
        )
    }

    private lateinit var binding: FragmentMyProductsBinding

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    /**
     * Sets up View
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMyProductsBinding.inflate(inflater, container, false)

        initView()
        // Observers are registered on every view creation and bound to the view lifecycle, so they
        // end with the view.
        subscribe()

        return binding.root
    }

    /**
     * This checks to see if an upc was scanned or searched and moves onto viewing the information needed
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without clearing the arguments, recreating the view after coming back from item detail
        // would repeat the same lookup.
        super.onViewCreated(view, savedInstanceState)
        // A scan code passed in triggers the lookup at once. A successful result then moves to
        // item detail through the productInformation observer.
        arguments?.let {
            val scanString = MyProductsFragmentArgs.fromBundle(it).myProductsScanCode
            val scanType = MyProductsFragmentArgs.fromBundle(it).myProductsScanType
            viewModel.getProductInformationByUpcOrItemCode(scanString, scanType)
        }

        //clears the navigation argument and allows you to pass one in again
        arguments = null

    }

    /**
     * Disables the loading spinner
     */
    override fun onPause() {
        super.onPause()
        // Hides the dialog so it does not stay up over the next screen if navigation happens while
        // a request is loading.
        loadingDialog.hide()
    }

    /**
     * Initializes the screen on the initial load and sets button listeners
     */
    private fun initView() {
        // Without a client yet (a cold scan), the location is read once sign-in gives one.
        if (BaseSalesforceService.restClient != null) initializeLocation()

        // Any brand whose lowercased name contains "zebra" gets the built-in scanner instructions,
        // and the scan button is hidden.
        val isZebra = Build.BRAND.lowercase().contains("zebra")
        if (isZebra) {
            binding.emptyResultsImageView.visibility = View.GONE
            binding.emptyScannerTitleTextView.visibility = View.GONE
            binding.fabMyProductsScanning.visibility = View.GONE
            binding.emptyScannerTitleZebraTextView.visibility = View.VISIBLE
            binding.zebraScannerImageView.visibility = View.VISIBLE
            binding.emptyScannerTitleZebraPartTwoTextView.visibility = View.VISIBLE
        } else {
            // Both branches set all six views, so their visibility never depends on the layout
            // defaults.
            binding.emptyResultsImageView.visibility = View.VISIBLE
            binding.emptyScannerTitleTextView.visibility = View.VISIBLE
            binding.fabMyProductsScanning.visibility = View.VISIBLE
            binding.emptyScannerTitleZebraTextView.visibility = View.GONE
            binding.zebraScannerImageView.visibility = View.GONE
            binding.emptyScannerTitleZebraPartTwoTextView.visibility = View.GONE
        }

        binding.fabMyProductsScanning.setOnClickListener {
            openScanner()
        }

        binding.textviewUpdateStore.setOnClickListener {
            openLocationPicker()
        }

        binding.buttonSearch.setOnClickListener {
            openSearch()
        }
    }

    /**
     * Sets up all the LiveData observers
     */
    private fun subscribe() {
        viewModel.location.observe(viewLifecycleOwner) {
            // Only a successful result is shown and saved. Any other result sends the user to the
            // location picker.
            when(it) {
                is NetworkResult.Success -> {
                    binding.textviewStoreLocation.text = UseCaseMyProductsItem.setItemLocation(it.data)
                    viewModel.saveLocationToSharedPrefs(it.data)
                } else -> {
                    //no usable location, let the user pick one
                    navigateToLocationPicker()
                }
            }
        }

        viewModel.productInformation.observe(viewLifecycleOwner) {
            // A null value means there is no product yet, so nothing navigates.
            if (it != null) {
                findNavController().navigate(R.id.action_my_products_to_item_detail)
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // The view model decides when loading starts and ends; this only mirrors it.
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.hide()
            }
        }

        viewModel.errorDialog.observe(viewLifecycleOwner) {
            //request failed
            exceptionHandler.handleException(requireActivity(), it.error)
        }
    }

    override fun onSalesforceClientUpdated(hasClient: Boolean) {
        if (hasClient) initializeLocation()
    }

    /**
     * Starts the process to grab and set the location
     */
    private fun initializeLocation() {
        viewModel.initializeLocation()
    }

    /**
     * Nav to scanner with home screen as back location
     */
    private fun openScanner() {
        findNavController().navigate(R.id.action_my_products_landing_to_my_products_scanner)
    }

    /**
     * Nav to location picker with home screen as back location
     */
    private fun openLocationPicker() {
        // Unlike navigateToLocationPicker, this passes the tool id to the picker.
        val bundle = bundleOf("tool_id_key" to "myproducts")
        findNavController().navigate(R.id.action_my_products_landing_to_my_products_location, bundle)
    }

    /**
     * Nav to search with home screen as back location
     */
    private fun openSearch() {
        findNavController().navigate(R.id.my_products_search_destination)
    }

    /**
     * Creates the dialog that either navigates up or retries initializing the location
     */
    private fun createNetworkErrorDialog() : NetworkErrorDialogType.TryAgainDialog {
        return NetworkErrorDialogType.TryAgainDialog(
            cancelButtonCallback = {
                    findNavController().navigateUp()
            },
            tryAgainButtonCallback = {
                initializeLocation()
            })
    }

    private fun navigateToLocationPicker() {
        findNavController().navigate(R.id.action_my_products_landing_to_my_products_location)
    }
}
