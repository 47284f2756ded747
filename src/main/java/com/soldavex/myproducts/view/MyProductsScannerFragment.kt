/*
 * Turns a scanned barcode into a product lookup, then opens a detail screen or shows an error
 * dialog. onScanResolved checks the formatted payload and stores it as scanCode on the
 * fragment-scoped scanner view model. handleScanCode then starts the lookup, passing the location
 * held by the nav-graph-scoped shared view model. subscribeUi watches the lookup result. A success
 * copies the data into the shared view model before navigating, and a failure becomes a not-found
 * dialog or a retry dialog.
 */
package com.soldavex.myproducts.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.amplitude.ampli.ProductDetailsViewed
import com.soldavex.core.base.fragment.BaseScannerFragment
import com.talbemex.dms.resolver.ResolvedContent
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.exceptions.NetworkErrorDialogType
import com.soldavex.core.extensions.navigateSafe
import com.soldavex.core.features.scanner.util.ScannerUtils
import com.soldavex.core.sharedmodels.location.Location
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.DialogUtil
import com.soldavex.myproducts.R
import com.soldavex.myproducts.models.MyProductsMergedData
import com.soldavex.myproducts.models.MyProductsScannerViewModel
import com.soldavex.myproducts.models.MyProductsViewModel
import com.squareup.moshi.JsonDataException
import dagger.hilt.android.AndroidEntryPoint
import java.util.NoSuchElementException
import javax.inject.Inject

@AndroidEntryPoint(BaseScannerFragment::class)
class MyProductsScannerFragment : Hilt_MyProductsScannerFragment() {

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    private lateinit var scannerViewModel: MyProductsScannerViewModel
    /**
     * Scoped to the my-products navigation graph, so the item detail destination gets this same
     * instance and the data written here.
     */
    private val sharedViewModel: MyProductsViewModel by hiltNavGraphViewModels(R.id.navgraph_my_products)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Owned by this fragment, so scanCode and the lookup result last only as long as the
        // scanner screen.
        scannerViewModel = ViewModelProvider(this)[MyProductsScannerViewModel::class.java]
        return LayoutInflater.from(requireActivity()).inflate(
            com.soldavex.core.R.layout.layout_heb_scanner,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each dismissal of a DialogUtil dialog calls clearCache. The callback is tied to the view
        // lifecycle, so it stops when the view is destroyed.
        DialogUtil.Builder.onDialogDismissed(viewLifecycleOwner) {
            clearCache()
        }
        subscribeUi()
    }

    override fun onScanResolved(result: ResolvedContent) {
        val intent = ScannerUtils.getFormattedScanCodeTalbemex(result.payload)
        // The isNotBlank check is needed because isDigitsOnly returns true for an empty string.
        // For example, "0412" is accepted, while "" or "04A2" shows the read error.
        if(intent.isNotBlank() && TextUtils.isDigitsOnly(intent)) {
            scannerViewModel.scanCode = intent
            handleScanCode()
        } else {
            showScanningReadError()
        }
    }

    private fun handleScanCode() {
        analyticsRepository.logEvent("MP Product Scanned")
        vibrate()
        // May be null when the shared view model holds no location; the value is passed on as is.
        val location: Location? = sharedViewModel.getLocationOrNull()
        scannerViewModel.getProductInformationByUpcOrItemCode(location)
    }

    private fun subscribeUi() {
        scannerViewModel.productInformation.observe(viewLifecycleOwner) { networkResult ->
            when (networkResult) {
                is NetworkResult.Success -> {
                    (sharedViewModel.productInformation as MediatorLiveData<MyProductsMergedData>).value = networkResult.data
                    // Sets the source to SCAN before navigating, so it is already set when the
                    // detail screen opens.
                    sharedViewModel.itemDetailsSource = ProductDetailsViewed.ProductInfoSource.SCAN
                    openItemDetails()
                }
                is NetworkResult.Failure -> {
                    // A JSON shape mismatch and a missing element both count as the product not
                    // existing. Any other error goes to the exception handler with a retry option.
                    when (networkResult.error) {
                        is JsonDataException -> {
                            showProductNotFoundError()
                        }
                        is NoSuchElementException -> {
                            showProductNotFoundError()
                        }
                        else -> {
                            // Try again calls handleScanCode, which reuses the scanCode already
                            // stored in the view model. The same code is looked up again, and the
                            // scan event and vibration repeat.
                            exceptionHandler.handleException(
                                requireActivity(), networkResult.error,
                                NetworkErrorDialogType.TryAgainDialog(tryAgainButtonCallback = {
                                    handleScanCode()
                                }))
                        }
                    }
                }
            }
        }
    }

    private fun openItemDetails() {
        // Sends the value "myproducts" under tool_id_key to the detail destination.
        val navigationBundle = bundleOf("tool_id_key" to "myproducts")
        findNavController().navigateSafe(
            R.id.action_my_products_scanner_to_my_products_item_detail,
            navigationBundle
        )
    }

    private fun showScanningReadError() {
        DialogUtil.Builder()
            .setMessage(getString(R.string.my_products_barcode_read_error))
            .setPositiveAction(getString(com.soldavex.core.R.string.positive_action))
            .show(requireActivity(), TAG)
    }

    private fun showProductNotFoundError() {
        DialogUtil.Builder()
            .setTitle(getString(R.string.my_products_item_not_found_error_title))
            .setMessage(getString(R.string.my_products_item_not_found_error_body))
            .setPositiveAction(getString(com.soldavex.core.R.string.positive_action))
            .show(requireActivity(), TAG)
    }

    companion object {
        /**
         * Tag used when showing both error dialogs.
         */
        private const val TAG = "MyProductsScannerFragment"
    }
}
