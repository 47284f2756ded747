/*
 * Handles a resolved barcode scan by formatting its payload into a scan code. A non-blank code
 * goes to the shared view model for lookup. A blank code instead shows an error dialog and pushes
 * a ProductScanCode with every field empty onto the repository's subject. Both branches end by
 * navigating up. Error dialog arguments emitted by the view model are observed for as long as the
 * view lives.
 */
package com.soldavex.productfeedback.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soldavex.core.base.fragment.BaseScannerFragment
import com.talbemex.dms.resolver.ResolvedContent
import com.soldavex.core.R as CoreUiR
import com.soldavex.core.features.common.ProductScanCode
import com.soldavex.core.features.scanner.util.ScannerUtils
import com.soldavex.core.utils.DialogUtil
import com.soldavex.productfeedback.R
import com.soldavex.productfeedback.models.ProductFeedbackViewModel
import com.soldavex.productfeedback.repository.ProductFeedbackEntryRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Scanner screen of the product feedback flow: a resolved scan code is looked up in the
 * nav-graph scoped view model, then the fragment navigates back up.
 */
@AndroidEntryPoint(BaseScannerFragment::class)
class BarcodeScannerFragment : Hilt_BarcodeScannerFragment() {
    companion object {
        private const val TAG = "BarcodeScannerFragment"
    }

    /**
     * Scoped to navgraph_product_feedback, so other fragments in that graph share this instance
     * and can read the lookup result after this screen pops.
     */
    private val productFeedbackViewModel: ProductFeedbackViewModel by hiltNavGraphViewModels(R.id.navgraph_product_feedback)

    @Inject
    lateinit var productFeedbackEntryRepository: ProductFeedbackEntryRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = LayoutInflater
        .from(requireActivity())
        .inflate(CoreUiR.layout.fragment_barcode_scanner, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is registered before the base class's onViewCreated runs.
        subscribeUi()

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onScanResolved(result: ResolvedContent) {
        val payload = result.payload
        // A blank formatted value is treated as an unusable scan.
        val formattedGtin: String = ScannerUtils.getFormattedScanCodeTalbemex(payload)
        if (formattedGtin.isNotBlank()) {
            productFeedbackViewModel.getProductByScanCode(formattedGtin, true)
        } else {
            showErrorMessage()
            // Emitting a value here means subscribers of the subject still receive something when
            // a scan fails.
            productFeedbackEntryRepository.productScanCodeSubject.onNext(
                ProductScanCode("", "", "", "", "", "", "", "", ""),
            )
        }

        // This runs on both branches, so on failure the screen pops while the error dialog is
        // being shown.
        findNavController().navigateUp()
    }

    fun subscribeUi() {
        // Null dialog arguments are skipped, and tying the observer to viewLifecycleOwner stops
        // delivery once the view is destroyed.
        productFeedbackViewModel.errorDialog.observe(viewLifecycleOwner) { heDialogFragmentArgs ->
            heDialogFragmentArgs?.let {
                DialogUtil.createXmlDialog(it, requireActivity(), TAG)
            }
        }
    }

    private fun showErrorMessage() {
        // If the fragment is no longer attached to an activity, no dialog is shown.
        activity?.let { context ->
            DialogUtil.Builder()
                .setTitle(context.getString(R.string.barcode_scanner_fragment_error_title))
                .setMessage(context.getString(R.string.barcode_scanner_fragment_error_message))
                .setPositiveAction(context.getString(CoreUiR.string.ok)) {
                    // onScanResolved has usually navigated up already by the time OK is pressed,
                    // so this second navigateUp can throw.
                    try {
                        findNavController().navigateUp()
                    } catch (e: IllegalStateException) {
                        // Ignored when navigating up is no longer possible.
                    }
                }
                .apply {
                    // Show on the UI thread
                    context.runOnUiThread {
                        this.show(context, TAG)
                    }
                }
        }
    }
}
