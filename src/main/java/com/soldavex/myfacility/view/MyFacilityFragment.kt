/*
 * Hosts a facility-asset lookup screen. Users can type an asset tag, open a scanner from the menu,
 * or arrive with an asset id in the arguments, and buttons open dashboard, work-order, invoice and
 * asset pages in custom tabs. A boolean argument read in onCreateView picks one of two URL sets,
 * whether the assets button is shown, and which of two result handlers lookupAsset uses. Searches
 * run through the repository in the fragment's lifecycleScope. A match opens the asset detail
 * page; otherwise the code shows a parameter dialog or reports the error through the exception
 * handler.
 */
package com.soldavex.myfacility.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.features.myfacility.models.Asset
import com.soldavex.core.features.myfacility.repository.MyFacilityRepository
import com.soldavex.core.utils.DeepLinkUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.myfacility.R
import com.soldavex.myfacility.databinding.FragmentMyFacilityBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

class MyFacilityFragment : DynamicMenuFragment() {

    @Inject
    lateinit var repository: MyFacilityRepository

    @Inject
    lateinit var webContentUtil: WebContentUtil

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var deepLinkUtil: DeepLinkUtil

    private lateinit var binding: FragmentMyFacilityBinding

    /**
     * Holds the three web targets for the dashboard, work-order and invoice buttons.
     * initButtonListeners builds one instance each time the view is created and the click
     * listeners capture it.
     */
    data class MyFacilityUrls(
        val dashBoardUrl: String,
        val invoiceUrl: String,
        val workOrderUrl: String
    )

    /**
     * Set from the arguments in onCreateView and false when the argument is absent. It selects the
     * URL set, the assets button visibility and the workflow that lookupAsset takes.
     */
    private var isNewMyFacility: Boolean = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are filled before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked, and the scanner menu item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyFacilityBinding.inflate(inflater, container, false)
        // Must be read before initButtonListeners, because that method chooses URLs and button
        // visibility from this flag.
        isNewMyFacility = this.arguments?.getBoolean(IS_NEW_MY_FACILITY) ?: false
        initButtonListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An asset id passed in the arguments starts a search as soon as the view exists; a null
        // or empty id skips the search.
        val assetId = arguments?.getString("myFacilityAssetId")
        if (!assetId.isNullOrEmpty()) {
            lookupAsset(assetId)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_assetlookup, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The scanner item navigates to the scanner screen and forwards the same mode flag; every
        // other item is left to the superclass.
        if (item.itemId == R.id.menuitem_assetlookup_scanner) {
            analyticsRepository.logEvent("MyFac Asset Tag Scanned")
            val isNewMyFacility = this.arguments?.getBoolean(IS_NEW_MY_FACILITY) ?: false
            findNavController().navigate(MyFacilityFragmentDirections.actionFragmentMyfacilityToFragmentAssetscanner(isNewMyFacility))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initButtonListeners() {
        val buttonDashboard = binding.buttonAssetlookupDashboard
        val buttonWorkOrder = binding.buttonAssetlookupWorkorders
        val buttonInvoce = binding.buttonAssetlookupInvoices
        val edittextAssetlookup = binding.edittextAssetlookup
        // Only the new mode makes the assets button visible; otherwise it keeps the visibility set
        // in the layout.
        if (isNewMyFacility) {
            binding.buttonAssets.visibility = View.VISIBLE
        }

        // The new mode uses full links, while the legacy mode passes short relative paths
        // unchanged to startCustomTab.
        val urls =
            if (isNewMyFacility) {
                MyFacilityUrls(
                    dashBoardUrl = "https://crm.example//servlet/networks/session/create?site=SITE_ID_PLACEHOLDER",
                    workOrderUrl = "https://crm.example//servlet/networks/session/create?site=SITE_ID_PLACEHOLDER&url=https://community.example/myfacility/s/fmac-work-order/FMAC_Work_Order__c/Default",
                    invoiceUrl = "https://crm.example//servlet/networks/session/create?site=SITE_ID_PLACEHOLDER&url=https://community.example/myfacility/s/fmac-invoice/FMAC_Invoice__c/Default"
                )
            } else {
                MyFacilityUrls(
                    dashBoardUrl = "lightning/n/MyFacility_Dashboard",
                    workOrderUrl = "lightning/o/FMAC_Work_Order__c/home",
                    invoiceUrl = "lightning/o/FMAC_Invoice__c/home"
                )
            }

        buttonDashboard.setOnClickListener { view ->
            // launch Dashboard
            analyticsRepository.logEvent("MyFac Dashboard Launched")
            webContentUtil.startCustomTab(view.context, urls.dashBoardUrl, true)
        }

        buttonWorkOrder.setOnClickListener { view ->
            // launch Work Order
            analyticsRepository.logEvent("MyFac Work Orders Launched")
            webContentUtil.startCustomTab(
                view.context,
                urls.workOrderUrl,
                true
            )
        }

        buttonInvoce.setOnClickListener { view ->
            // launch Invoices
            analyticsRepository.logEvent("MyFac Invoices Launched")
            webContentUtil.startCustomTab(view.context, urls.invoiceUrl, true)
        }

        binding.buttonAssets.setOnClickListener { view ->
            webContentUtil.startCustomTab(
                view.context,
                "https://crm.example//servlet/networks/session/create?site=SITE_ID_PLACEHOLDER&url=https://community.example/myfacility/s/fmac-asset/FMAC_Asset__c/Default",
                true
            )
        }

        // For the Done action, blank text is consumed by returning true without a search.
        // Non-blank text starts lookupAsset and the listener still returns false; other actions
        // return false as well.
        edittextAssetlookup.setOnEditorActionListener { _, actionId, _ ->
            // handle the done action on the edit text
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                analyticsRepository.logEvent("MyFac Asset Tag Hand Keyed")
                val assetNumber = binding.edittextAssetlookup.text.toString()

                if (assetNumber.isBlank()) {
                    return@setOnEditorActionListener true
                }
                lookupAsset(assetNumber)
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * The coroutine is bound to the fragment lifecycle, so it is cancelled once that lifecycle is
     * destroyed. Any exception from the search or the handlers goes to showError.
     */
    private fun lookupAsset(assetNumber: String) {
        analyticsRepository.logEvent("My Facility Search")
        lifecycleScope.launch {
            try {
                repository.searchAsset(assetNumber = assetNumber).let { assets ->
                    if (isNewMyFacility) {
                        handleNewWorkFlow(assets, assetNumber)
                    } else {
                        handleLegacyWorkflow(assets)
                    }
                }
            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    /**
     * Only the first match is used, opened with the flag set to false; an empty result shows the
     * invalid-parameter dialog instead.
     */
    private fun handleLegacyWorkflow(assets: List<Asset>) {
        if (assets.isNotEmpty()) {
            repository.openAssetDetailPage(requireActivity(), assets.first().id, false)
        } else {
            showDeepLinkErrorDialog()
        }
    }

    /**
     * Unlike the legacy path, an empty result still opens the detail page, using the typed number
     * as the id. For example, a search for "A123" that returns no assets opens the page with
     * "A123".
     */
    private fun handleNewWorkFlow(
        assets: List<Asset>,
        assetNumber: String
    ) {
        if (assets.isNotEmpty()) {
            repository.openAssetDetailPage(requireActivity(), assets.first().id, true)
        } else {
            repository.openAssetDetailPage(requireActivity(), assetNumber, true)
        }
    }

    private fun showError(error: Throwable) {
        // Posts the handling to the main thread, since it may be reached from the coroutine.
        // requireActivity throws if the fragment is no longer attached at that point.
        requireActivity().runOnUiThread {
            exceptionHandler.handleException(activity, error)
        }
    }

    private fun showDeepLinkErrorDialog() {
        // show invalid parameter dialog
        val deepLinkUrl = arguments?.getString("deepLinkUrl")
        val errorMessage = getString(R.string.invalid_parameter_my_facility_asset_id)
        deepLinkUtil.showMalformedUrlDialog(
            requireActivity(),
            DeepLinkUtil.MalformedURLType.Parameter(
                parameterName = errorMessage, url = deepLinkUrl ?: ""
            )
        )
    }

    companion object {
        private const val TAG = "MyFacilityFragment"
        /**
         * Argument key for the mode flag, read in both onCreateView and onOptionsItemSelected.
         */
        const val IS_NEW_MY_FACILITY = "isNewMyFacility"
    }
}
