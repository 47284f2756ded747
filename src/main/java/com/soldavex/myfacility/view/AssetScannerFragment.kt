/*
 * Turns a resolved barcode scan into an asset search and opens that asset's detail page.
 * onScanResolved takes a code from the scan payload, searches the repository in a coroutine, then
 * branches on the isNewFacility navigation argument. The legacy branch needs a match and shows an
 * error when there is none. The new branch opens a page even when nothing matches. Any exception
 * from the search or either branch goes to the injected exception handler.
 */
package com.soldavex.myfacility.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.talbemex.dms.resolver.ResolvedContent
import com.soldavex.core.base.fragment.BaseScannerFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.features.myfacility.models.Asset
import com.soldavex.core.features.myfacility.repository.MyFacilityRepository
import com.soldavex.core.utils.DialogUtil
import com.soldavex.myfacility.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

class AssetScannerFragment : BaseScannerFragment() {

    @Inject
    lateinit var repository: MyFacilityRepository

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    val args: AssetScannerFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // Fills the injected lateinit fields; the repository and handler must be set before a scan
        // result uses them, or reading them throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            com.soldavex.core.R.layout.fragment_barcode_scanner,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the dismissal listener to viewLifecycleOwner stops it when the view is destroyed;
        // each dismissed dialog calls the base class's clearCache.
        DialogUtil.Builder.onDialogDismissed(viewLifecycleOwner) { clearCache() }
    }

    override fun onScanResolved(result: ResolvedContent) {
        val payload = result.payload
        // If no code can be read from the payload, nothing is searched or opened.
        val code = getCodeFromPayload(payload) ?: return
        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            try {
                val assetList = repository.searchAsset(assetNumber = code)
                if (args.isNewFacility) {
                    handleNewWorkFlow(assetList, code)
                } else {
                    handleLegacyWorkflow(assetList)
                }
            } catch (e: Exception) {
                exceptionHandler.handleException(requireActivity(), e)
            }
        }
    }

    /**
     * Only the first match is used; with no match, an error dialog and a snackbar are shown and
     * the scanner stays open.
     */
    private fun handleLegacyWorkflow(assetList: List<Asset>) {
        if (assetList.isNotEmpty()) {
            repository.openAssetDetailPage(
                context = requireActivity(),
                id = assetList.first().id,
                isNewMyFacility = false
            )
            // Navigating up goes through runOnUiThread so the navigation call runs on the main
            // thread.
            requireActivity().runOnUiThread {
                findNavController().navigateUp()
            }
        } else {
            exceptionHandler.showErrorMessage(
                activity = requireActivity(),
                title = getString(R.string.myfacility_invalid_asset_scanned_title),
                message = getString(R.string.myfacility_invalid_asset_scanned_body)
            )
            showErrorSnackbar(getString(R.string.myfacility_snackbar_error))
        }
    }

    /**
     * This branch never shows an error. For example, if code "A123" has no match, the page opens
     * with id "A123" and the scanner is not closed.
     */
    private fun handleNewWorkFlow(assetList: List<Asset>, code: String) {
        if (assetList.isNotEmpty()) {
            repository.openAssetDetailPage(
                context = requireActivity(),
                id = assetList.first().id,
                isNewMyFacility = true
            )
            requireActivity().runOnUiThread {
                findNavController().navigateUp()
            }
        } else {
            // No matching asset: open the detail page with the scanned code itself
            repository.openAssetDetailPage(
                context = requireActivity(),
                id = code,
                isNewMyFacility = true
            )
        }
    }
}
