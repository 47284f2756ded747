/*
 * Shows the results of a product search in a two-column grid, or a no-results panel, for the term
 * held in the view model shared across the my-products navigation graph. The local search view
 * model supplies results, product lookups, loading state and errors through LiveData that
 * subscribeUi observes. Tapping a result looks the product up by id. A successful lookup is handed
 * to the shared view model before navigating to the detail screen. Failures either show the
 * no-results panel or go to the exception handler, whose retry dialog reruns the search from the
 * shared term.
 */
package com.soldavex.myproducts.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amplitude.ampli.ProductDetailsViewed
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.exceptions.NetworkErrorDialogType
import com.soldavex.core.exceptions.exceptionv2.ProductNotFoundException
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.ui.LoadingAnimationDialog
import com.soldavex.core.utils.BackButtonDebouncerUtil
import com.soldavex.core.utils.LoadingIndicatorUtil
import com.soldavex.core.utils.StringUtils.isInt
import com.soldavex.myproducts.R
import com.soldavex.myproducts.adapters.MyProductsSearchResultsAdapter
import com.soldavex.myproducts.databinding.FragmentMyProductsSearchResultsBinding
import com.soldavex.myproducts.models.MyProductsSearchResultsViewModel
import com.soldavex.myproducts.models.MyProductsViewModel
import com.soldavex.myproducts.repository.ProductInformation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DynamicMenuFragment::class)
class MyProductsSearchResultsFragment : Hilt_MyProductsSearchResultsFragment() {

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    private lateinit var binding: FragmentMyProductsSearchResultsBinding

    private lateinit var searchResultsViewModel: MyProductsSearchResultsViewModel
    /**
     * Scoped to navgraph_my_products, so the search term, store, location and selected product are
     * the same instance other destinations in that graph read and write.
     */
    private val sharedViewModel: MyProductsViewModel by hiltNavGraphViewModels(R.id.navgraph_my_products)

    /**
     * Lazy because requireContext() only succeeds once the fragment is attached, which is after
     * property initialisation.
     */
    private val loadingDialog by lazy {
        LoadingAnimationDialog(
            requireContext(),
            com.soldavex.core.R.style.AppTheme_LoadingDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyProductsSearchResultsBinding.inflate(inflater, container, false)

        searchResultsViewModel =
            ViewModelProvider(this)[MyProductsSearchResultsViewModel::class.java]

        // Registered disabled, so system back presses pass through this callback unless it is
        // enabled elsewhere; it is removed with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            onBackOrUpButtonPressed()
        }

        initView()
        subscribeUi()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The text watcher is already attached here. If the shared term is null or empty,
        // afterTextChanged sees empty text and immediately navigates up.
        binding.edittextMyproductsSearchResults.setText(getSearchTerm())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The debouncer decides whether the lambda runs; the home branch returns true to mark the
        // up press as consumed.
        return BackButtonDebouncerUtil.backButtonPressedListener(item.itemId) {
            val id = item.itemId
            when (id) {
                android.R.id.home -> onBackOrUpButtonPressed().let { true }
                else -> super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackOrUpButtonPressed() {
        // inclusive = false keeps the my-products destination and pops every destination above it,
        // including the search and this results screen.
        findNavController().popBackStack(R.id.fragment_my_products_destination, false)
    }

    private fun initView() {
        binding.apply {
            edittextMyproductsSearchResults.run {
                setText(sharedViewModel.searchTerm)
                // The field works as a button back to the search screen rather than for editing in
                // place.
                setOnClickListener {
                    findNavController().navigate(R.id.my_products_search_destination)
                }
                onFocusChangeListener =
                    View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                        if (v.isInTouchMode && hasFocus) {
                            v.performClick()
                        }
                    }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Clearing the field, for example after backspacing the last character,
                        // leaves this screen.
                        if (s.isNullOrEmpty()) {
                            findNavController().navigateUp()
                        }
                    }
                })
            }

            recyclerviewMyproductsSearchResults.layoutManager =
                GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        }
    }

    private fun getSearchTerm(): String {
        // A null term becomes "", which search() treats as blank and skips.
        return sharedViewModel.searchTerm ?: ""
    }

    private fun subscribeUi() {
        searchResultsViewModel.apply {
            searchResults.observe(viewLifecycleOwner) {
                // Null and empty lists both count as no results; any other list replaces the whole
                // adapter.
                if (it.isNullOrEmpty()) {
                    showNoResults()
                } else {
                    showResults()
                    updateRecyclerView(it)
                }
            }

            productFromId.observe(viewLifecycleOwner) {
                // Only failures are handled here; a missing product is shown as no results rather
                // than as an error dialog.
                if (it is NetworkResult.Failure) {
                    when (it.error) {
                        is ProductNotFoundException -> showNoResults()
                        else -> handleItemDetailException(it.error)
                    }
                }
            }

            navigationDestination.observe(viewLifecycleOwner) {
                // The product details go into the shared view model because the detail screen is
                // reached without a navigation argument; the source is marked SEARCH for
                // analytics.
                if (it is MyProductsSearchResultsViewModel.NavigationDestination.ProductDetails) {
                    sharedViewModel.itemDetailsSource = ProductDetailsViewed.ProductInfoSource.SEARCH
                    sharedViewModel.productInformation.value = it.productDetails
                    findNavController().navigate(R.id.action_my_products_search_results_to_item_detail)
                    arguments = null
                }
            }

            // Drives loadingDialog from isLoading for as long as the view lifecycle lasts.
            LoadingIndicatorUtil.shouldShowLoadingIndicator(
                listOf(isLoading),
                loadingDialog,
                viewLifecycleOwner
            )

            networkResult.observe(viewLifecycleOwner) {
                handleItemDetailException(it)
            }
        }
    }

    /**
     * Taps from the grid always pass a real product id, unlike typed numeric terms.
     */
    private fun onProductClick(productId: String) {
        loadItemDetails(productId, isProductId = true)
    }

    private fun updateRecyclerView(products: List<ProductInformation>) {
        binding.recyclerviewMyproductsSearchResults.adapter =
            MyProductsSearchResultsAdapter(
                productsList = products,
                onClick = this@MyProductsSearchResultsFragment::onProductClick,
                context = requireContext()
            )
    }

    /**
     * Reached only from the retry button. A blank term or a null store id means no request is
     * made.
     */
    private fun search(searchTerm: String?) {
        if (searchTerm.isNullOrBlank()) return
        sharedViewModel.getStoreId()?.let {
            getSearchResults(searchTerm, it)
        }
    }

    private fun getSearchResults(searchTerm: String, storeId: Int) {
        // A term such as "12345" is looked up directly with isProductId = false, while "milk" is
        // searched by description within the store.
        if (searchTerm.isInt()) {
            loadItemDetails(searchTerm, isProductId = false)
            return
        }

        getProductsByDescription(searchTerm, storeId)
    }

    private fun loadItemDetails(searchTerm: String, isProductId: Boolean) {
        // Location may be null and is passed through as is; each lookup logs "MP Product
        // Searched".
        val location = sharedViewModel.getLocationOrNull()?.locationNumberFormatted
        analyticsRepository.logEvent("MP Product Searched")
        searchResultsViewModel.getProductInformation(
            searchTerm = searchTerm,
            isProductId = isProductId,
            location = location
        )
    }

    private fun getProductsByDescription(searchTerm: String, storeId: Int) {
        searchResultsViewModel.getProductsByDescription(
            searchTerm,
            storeId
        )
    }

    /**
     * Cancel leaves the screen; try again repeats the search with the current shared term.
     */
    private fun createNetworkErrorDialog() =
        NetworkErrorDialogType.TryAgainDialog(
            cancelButtonCallback = {
                findNavController().navigateUp()
            },
            tryAgainButtonCallback = {
                search(getSearchTerm())
            }
        )

    private fun showResults() {
        // The no-results group and the grid are kept mutually exclusive.
        binding.groupMyproductsSearchResults.isVisible = false
        binding.recyclerviewMyproductsSearchResults.isVisible = true
    }

    private fun showNoResults() {
        binding.groupMyproductsSearchResults.isVisible = true
        binding.recyclerviewMyproductsSearchResults.isVisible = false
        // The information box is hidden here and showResults does not turn it back on.
        binding.wicAndSnapInformationBox.isVisible = false
    }

    private fun handleItemDetailException(throwable: Throwable) {
        // A NullPointerException falls through to the no-results panel. Any other throwable goes
        // to the exception handler with the retry dialog, and the early return skips
        // showNoResults.
        throwable as? NullPointerException ?: run {
            exceptionHandler.handleException(activity = requireActivity(), e = throwable, networkErrorDialogType = createNetworkErrorDialog())
            return
        }

        showNoResults()
    }

    companion object {
        private const val TAG = "MyProductsSearchResultsFragment"
    }
}
