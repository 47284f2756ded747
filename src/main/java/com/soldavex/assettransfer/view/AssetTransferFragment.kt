/*
 * Drives an asset-tag transfer screen: the user enters or scans an old tag, which is looked up,
 * then a new tag, and submits the transfer. Text fields and scanner buttons feed codes into a view
 * model scoped to the asset-transfer navigation graph, and LiveData observers push search results,
 * transfer results, enablement flags and scanned codes back into the views. The view model holds
 * all state shared with the scanner screen, so codes set there reach this fragment through the
 * oldAssetCode and newAssetCode observers. A successful transfer opens the asset's detail page in
 * a custom tab and logs an analytics event.
 */
package com.soldavex.assettransfer.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation.findNavController
import androidx.navigation.navGraphViewModels
import com.soldavex.assettransfer.R
import com.soldavex.assettransfer.databinding.FragmentAssetTransferBinding
import com.soldavex.assettransfer.models.AssetTransferViewModel
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.extensions.navigateSafe
import com.soldavex.core.features.myfacility.models.Asset
import com.soldavex.core.features.myfacility.models.AssetMode.NEW_ASSET
import com.soldavex.core.features.myfacility.models.AssetMode.OLD_ASSET
import com.soldavex.core.features.myfacility.models.AssetTransferErrorType
import com.soldavex.core.features.myfacility.models.AssetTransferErrorType.DUPLICATE
import com.soldavex.core.features.myfacility.models.AssetTransferErrorType.NOT_FOUND
import com.soldavex.core.features.myfacility.models.AssetTransferErrorType.NOT_VALID
import com.soldavex.core.utils.WebContentUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AssetTransferFragment : BaseFragment() {

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var webContentUtil: WebContentUtil

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the navigation graph rather than the fragment, so the scanner destination opened
     * by openScanner can obtain the same instance while the graph stays on the back stack; the
     * factory comes from injection, so it is only read after onAttach.
     */
    private val viewModel: AssetTransferViewModel by navGraphViewModels(R.id.navigation_asset_transfer) { viewModelFactory }
    private lateinit var binding: FragmentAssetTransferBinding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields, including the factory the
        // view model delegate needs, are set before any lifecycle code can use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAssetTransferBinding.inflate(inflater, container, false).also { newBinding ->
            binding = newBinding
            // The new-tag controls and the submit button start disabled and are only enabled by
            // the newTagEnabled and transferActionEnabled observers below.
            binding.newTagImage.isEnabled = false
            binding.newTagEditText.isEnabled = false
            binding.buttonAssetTransferSubmit.isEnabled = false

            initListeners()
            subscribe()
        }.root

    private fun initListeners() {
        binding.oldTagImage.setOnClickListener {
            viewModel.scanAssetMode = OLD_ASSET
            openScanner()
        }

        binding.newTagImage.setOnClickListener {
            viewModel.scanAssetMode = NEW_ASSET
            openScanner()
        }

        // Only the keyboard's Done action submits a typed tag; returning false for other actions
        // leaves them to the default handling.
        binding.oldTagEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                handleOldAssetTag(binding.oldTagEditText.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.newTagEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                handleNewAssetTag(binding.newTagEditText.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.buttonAssetTransferSubmit.setOnClickListener {
            // The transfer reads assetNumber before resetToInitialState runs, so the reset cannot
            // clear the number being sent.
            viewModel.transferAsset(viewModel.assetNumber)
            viewModel.resetToInitialState()
        }
    }

    private fun openScanner() {
        findNavController(binding.root)
            .navigateSafe(R.id.action_fragment_asset_transfer_to_fragment_asset_transfer_scanner)
    }

    /**
     * Any new old tag first clears the new-tag code, even when the input is blank or invalid, so a
     * new tag is never paired with a different old tag.
     */
    private fun handleOldAssetTag(code: String) {
        viewModel.setNewAssetCode("")
        if (code.isBlank()) return

        if (viewModel.isValidOldAssetCode(code)) {
            viewModel.setOldAssetCode(code)
            fetchLegacyAsset(code)
        } else {
            showError(NOT_VALID)
        }
    }

    private fun handleNewAssetTag(code: String) {
        if (code.isBlank()) return

        if (viewModel.isValidNewAssetCode(code)) {
            viewModel.setNewAssetCode(code)
        } else {
            showError(NOT_VALID)
        }
    }

    private fun fetchLegacyAsset(assetNumber: String) {
        viewModel.searchLegacyAsset(assetNumber)
    }

    /**
     * Every asset in a multi-match result is marked by its id, e.g. three matches lead to three
     * markDuplicateAsset calls.
     */
    private fun markDuplicates(assets: List<Asset>) {
        assets.forEach {
            viewModel.markDuplicateAsset(it.id)
        }
    }

    private fun openAssetDetailPage(assetNumber: String) {
        // Relative path, resolved by WebContentUtil
        val url = "/$assetNumber"
        webContentUtil.startCustomTab(requireContext(), url, true)
    }

    private fun openAddAssetPage() {
        webContentUtil.startCustomTab(requireContext(), ADD_NEW_ASSET_URL, true)
    }

    private fun showError(errorType: AssetTransferErrorType) {
        when (errorType) {
            NOT_FOUND -> exceptionHandler.showErrorMessage(
                activity,
                getString(R.string.asset_transfer_tag_error),
                getString(R.string.asset_transfer_asset_not_found)
            )
            NOT_VALID -> exceptionHandler.showErrorMessage(
                activity,
                getString(R.string.asset_transfer_code_not_valid_title),
                getString(R.string.asset_transfer_code_not_valid_text)
            )
            DUPLICATE -> exceptionHandler.showErrorMessage(
                activity,
                getString(R.string.asset_transfer_duplicate_asset_title),
                getString(R.string.asset_transfer_duplicate_asset_text)
            )
        }
    }

    /**
     * Search results pick one of three outcomes: exactly one match stores its id as the asset to
     * transfer; two or more show the duplicate dialog, mark each match and reset the screen; an
     * empty list shows a not-found dialog whose callback opens the add-asset page.
     */
    private fun handleAssetSearchResults(assets: List<Asset>) {
        when {
            assets.size == 1 -> {
                viewModel.assetNumber = assets.first().id
            }
            assets.size > 1 -> {
                showError(DUPLICATE)
                markDuplicates(assets)
                viewModel.resetToInitialState()
            }
            else -> {
                exceptionHandler.showErrorMessage(
                    activity,
                    getString(R.string.asset_transfer_tag_error),
                    getString(R.string.asset_transfer_asset_not_found)
                ) {
                    openAddAssetPage()
                }
            }
        }
    }

    /**
     * The asset number from the result, not the view model's current one, is used for the detail
     * page, because the submit handler resets the view model right after starting the transfer.
     */
    private fun handleTransferAssetResult(success: Boolean, assetNumber: String) {
        if (success) {
            openAssetDetailPage(assetNumber)
            analyticsRepository.logEvent("Asset Transfer Transfers")
        } else {
            exceptionHandler.showErrorMessage(
                activity,
                getString(com.soldavex.core.R.string.error_dialog_generic_exception_title),
                getString(com.soldavex.core.R.string.error_dialog_generic_exception_message)
            )
        }
    }

    private fun subscribe() {
        viewModel.networkFailure.observe(viewLifecycleOwner,
            { result -> exceptionHandler.handleException(requireActivity(), result.error) }
        )

        viewModel.assets.observe(
            viewLifecycleOwner,
            { assets -> handleAssetSearchResults(assets) }
        )

        // Each result is destructured into a success flag and the asset number it refers to.
        viewModel.transferAssetResult.observe(
            viewLifecycleOwner,
            { (success, assetNumber) -> handleTransferAssetResult(success, assetNumber) }
        )

        viewModel.newTagEnabled.observe(
            viewLifecycleOwner,
            { enabled ->
                binding.newTagImage.isEnabled = enabled
                binding.newTagEditText.isEnabled = enabled
                // Every emission, enabled or not, moves focus to the new-tag field.
                binding.newTagEditText.requestFocus()
            }
        )

        viewModel.transferActionEnabled.observe(
            viewLifecycleOwner,
            { enabled -> binding.buttonAssetTransferSubmit.isEnabled = enabled }
        )

        // A code is only applied when it differs from the field text. A value that equals what the
        // user just typed and handled is skipped, while one set elsewhere, such as by the scanner,
        // is written into the field and validated as if typed. This also stops setText and
        // handling from running again for the same value.
        viewModel.oldAssetCode.observe(
            viewLifecycleOwner,
            { oldAssetCode ->
                if (oldAssetCode != binding.oldTagEditText.text.toString()) {
                    binding.oldTagEditText.setText(oldAssetCode)
                    handleOldAssetTag(oldAssetCode)
                }
            }
        )

        // Same comparison as for the old code, so a scanned new tag is shown and validated once.
        viewModel.newAssetCode.observe(
            viewLifecycleOwner,
            { newAssetCode ->
                if (newAssetCode != binding.newTagEditText.text.toString()) {
                    binding.newTagEditText.setText(newAssetCode)
                    handleNewAssetTag(newAssetCode)
                }
            }
        )
    }

    companion object {
        private const val TAG = "AssetTransferFragment"
        private const val ADD_NEW_ASSET_URL =
            "https://facility-crm.example/lightning/o/FMAC_Asset__c/new"
    }
}
