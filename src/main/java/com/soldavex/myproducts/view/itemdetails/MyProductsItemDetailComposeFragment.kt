/*
 * Shows one product's details in a Compose screen inside a fragment, and turns the item view
 * model's LiveData into navigation, a loading dialog and logout. On each view creation the item
 * view model is first seeded from the shared My Products view model. Then the Compose content is
 * set, the observers are attached to the view lifecycle, and any numeric search term is cleared.
 */
package com.soldavex.myproducts.view.itemdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.ui.LoadingAnimationDialog
import com.soldavex.core.utils.StringUtils.isInt
import com.soldavex.core.utils.implicitdeeplinkutils.ImplicitDeepLinkBuilder
import com.soldavex.core.utils.implicitdeeplinkutils.productfeedback.ProductFeedbackDeepLinkInfo
import com.soldavex.myproducts.R
import com.soldavex.myproducts.databinding.FragmentMyProductsItemDetailComposeBinding
import com.soldavex.myproducts.models.MyProductsViewModel
import com.soldavex.myproducts.models.myproductsitemdetails.MyProductsItemDetailsComposeViewModel
import com.soldavex.myproducts.models.myproductsitemdetails.NavigationDestination
import com.soldavex.myproducts.view.compose.itemdetails.MyProductsItemDetails
import com.salesforce.androidsdk.app.SalesforceSDKManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DynamicMenuFragment::class)
class MyProductsItemDetailComposeFragment : Hilt_MyProductsItemDetailComposeFragment() {

    /**
     * Scoped to the navgraph_my_products graph, so it outlives this fragment and shares the
     * selected product and search term with the other My Products screens.
     */
    private val sharedViewModel: MyProductsViewModel by hiltNavGraphViewModels(R.id.navgraph_my_products)
    private val viewModel: MyProductsItemDetailsComposeViewModel by viewModels()
    private val loadingDialog by lazy {
        LoadingAnimationDialog(
            requireContext(),
            com.soldavex.core.R.style.AppTheme_LoadingDialog
        )
    }
    private lateinit var binding: FragmentMyProductsItemDetailComposeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs before setContent so the first composition reads seeded data; it runs again
        // whenever the view is re-created.
        viewModel.initItemData(sharedViewModel)

        binding = FragmentMyProductsItemDetailComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {

            // Keeps the composition alive until the view tree's lifecycle is destroyed, instead of
            // disposing it when the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                AppTheme {

                    MyProductsItemDetails(viewModel = viewModel)
                }
            }
        }

        subscribeUi()
        clearSearchTermIfUPCOrItemCode()
        // System Back leaves as Up does: the product is cleared, else My Products opens it again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackOrUpButtonPressed() }

        return binding.root
    }

    override fun onBackOrUpButtonPressed() {
        super.onBackOrUpButtonPressed()

        sharedViewModel.productInformation.value = null
    }

    private fun subscribeUi() {
        viewModel.navigationDestination.observe(viewLifecycleOwner) {
            when (it) {
                NavigationDestination.None -> {} // nothing happens
                is NavigationDestination.ProductFeedback -> {
                    // Builds an implicit deep link into the product feedback module, passing the
                    // item's UPC as scanCode and "myproducts" as the start destination.
                    val uri = ImplicitDeepLinkBuilder.buildProductFeedbackModuleDeepLink(
                        ProductFeedbackDeepLinkInfo.ProductHistoryFrag(
                            scanCode = it.upc,
                            startDestination = "myproducts"
                        )
                    )
                    findNavController().navigate(uri)
                }
                is NavigationDestination.NearbyStore -> {
                    findNavController().navigate(R.id.my_products_map_view_pager_destination)
                }
                is NavigationDestination.ItemLocationListView -> {
                    val directions =
                        MyProductsItemDetailComposeFragmentDirections.actionMyProductsItemDetailToMyProductsItemLocations(
                            it.productInformation
                        )
                    findNavController().navigate(directions)
                }
            }
        }

        // The dialog is created lazily on the first emission of true. It is hidden rather than
        // dismissed, so the same instance is reused.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.hide()
            }
        }

        // Only true triggers logout through the Salesforce SDK; false is ignored.
        viewModel.shouldLogOut.observe(viewLifecycleOwner) {
            if (it) {
                SalesforceSDKManager.getInstance().logout(requireActivity())
            }
        }
    }

    /**
     * A term that passes isInt is reset to the empty string, and any other text is kept. A null
     * term is left untouched because let runs only on non-null values.
     */
    private fun clearSearchTermIfUPCOrItemCode() {
        sharedViewModel.searchTerm?.let {
            if (it.isInt()) {
                sharedViewModel.searchTerm = ""
            }
        }
    }

    /**
     * Hides the dialog when the fragment leaves the foreground. A later true from isLoading shows
     * it again through the observer.
     */
    override fun onPause() {
        super.onPause()

        loadingDialog.hide()
    }
}
