/*
 * Handles the asset transfer flow's barcode scans by turning each resolved payload into a code and
 * checking it against the shared view model, according to whether the old or the new asset is
 * being scanned. A valid code is handed to the view model, and the fragment then navigates back;
 * an invalid one opens a retry dialog instead. The view model is scoped to the asset transfer
 * navigation graph, so this screen and the others in that graph share one instance.
 */
package com.soldavex.assettransfer.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.talbemex.dms.resolver.ResolvedContent
import com.soldavex.assettransfer.R
import com.soldavex.assettransfer.models.AssetTransferViewModel
import com.soldavex.core.base.fragment.BaseScannerFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.features.myfacility.models.AssetMode
import com.soldavex.core.utils.DialogUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AssetTransferScannerFragment : BaseScannerFragment() {

    /**
     * Scoping to navigation_asset_transfer means the code stored by processScanCode is still there
     * for the destination reached by navigateUp.
     */
    private val viewModel: AssetTransferViewModel by navGraphViewModels(R.id.navigation_asset_transfer) { viewModelFactory }
    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    override fun onAttach(context: Context) {
        // Dagger fills the @Inject fields before the base class's onAttach runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.soldavex.core.R.layout.fragment_barcode_scanner, container, false)
    }

    override fun onScanResolved(result: ResolvedContent) {
        // If no code can be taken from the payload, nothing happens and the scanner stays open.
        getCodeFromPayload(result.payload)?.let { code ->
            when (viewModel.scanAssetMode) {
                AssetMode.OLD_ASSET -> handleOldAsset(code)
                AssetMode.NEW_ASSET -> handleNewAsset(code)
            }
        }
    }

    /**
     * The positive action only dismisses the dialog, so scanning can be retried; the negative
     * action leaves the scanner.
     */
    private fun showInvalidTryAgainDialog() {
        DialogUtil.Builder()
            .setTitle(getString(R.string.asset_transfer_code_not_valid_title))
            .setMessage(getString(R.string.asset_transfer_code_not_valid_text))
            .setPositiveAction(getString(R.string.asset_transfer_error_positive)) { }
            .setNegativeAction(getString(R.string.asset_transfer_error_negative)) { findNavController().navigateUp() }
            .show(requireActivity(), TAG)
    }

    private fun handleOldAsset(code: String) {
        // Only codes that pass validation reach processScanCode; the pop afterwards returns the
        // user to the previous screen.
        if (viewModel.isValidOldAssetCode(code)) {
            viewModel.processScanCode(code)
            findNavController().navigateUp()
        } else {
            showInvalidTryAgainDialog()
        }
    }

    private fun handleNewAsset(code: String) {
        if (viewModel.isValidNewAssetCode(code)) {
            viewModel.processScanCode(code)
            findNavController().navigateUp()
        } else {
            showInvalidTryAgainDialog()
        }
    }

    companion object {
        private const val TAG = "AssetTransferScannerFragment"
    }
}
