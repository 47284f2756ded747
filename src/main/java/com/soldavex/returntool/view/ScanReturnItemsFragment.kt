/*
 * Drives the return tool's scanning screen. A scanned barcode is formatted and looked up with the
 * selected location through ScanReturnItemsViewModel. The resulting scanned items, minus shelved
 * ones, are shown newest first with a quantity total. Trip state is shared with the other return
 * tool screens through ProductReturnViewModel, which is scoped to the navigation graph; this
 * screen sets it to SCANNING on open and to NONE on discard. A process lifecycle observer flags
 * when the app goes to the background, and the next onResume offers to continue or discard.
 */
package com.soldavex.returntool.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.talbemex.dms.resolver.ResolvedContent
import com.soldavex.core.base.fragment.BaseScannerFragment
import com.soldavex.core.extensions.popBackStack as popBackStackToDeepLink
import com.soldavex.core.features.scanner.util.ScannerUtils
import com.soldavex.core.reactivex.LoadingDisposableSingleObserver
import com.soldavex.core.reactivex.addTo
import com.soldavex.core.utils.DialogUtil
import com.soldavex.core.utils.HEBMessageUtil
import com.soldavex.core.utils.implicitdeeplinkutils.ImplicitDeepLinkBuilder
import com.soldavex.returntool.R
import com.soldavex.returntool.adapters.ScannedItemAdapter
import com.soldavex.returntool.databinding.FragmentScanReturnItemsBinding
import com.soldavex.returntool.models.ScannedItem
import com.soldavex.returntool.models.ShelvingStatus
import com.soldavex.returntool.viewmodels.ProductReturnViewModel
import com.soldavex.returntool.viewmodels.ReturnToolScreenState
import com.soldavex.returntool.viewmodels.ScanReturnItemsViewModel
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Fragment that lets the user scan the items being returned.
 */
class ScanReturnItemsFragment : BaseScannerFragment(), LifecycleObserver {

    private lateinit var binding: FragmentScanReturnItemsBinding

    private lateinit var viewModel: ScanReturnItemsViewModel

    /**
     * Scoped to the navigation_return_tool graph, so the selected location, shelved count and
     * state survive moving between this screen and the shelving screen.
     */
    private val productReturnViewModel: ProductReturnViewModel by navGraphViewModels(R.id.navigation_return_tool) {
        viewModelFactory
    }

    /**
     * Holds both the chevron's rotation and whether the list is expanded. It starts at 180,
     * matching the list being visible when the screen opens.
     */
    private var scannedRotationAngle: Float = EXPANDED_ROTATION_ANGLE

    private lateinit var scannedItemAdapter: ScannedItemAdapter
    private lateinit var scannedItemRecyclerView: RecyclerView

    /**
     * Set by the process ON_STOP callback and cleared in onResume, so the left-off dialog is shown
     * once per return from the background.
     */
    private var paused: Boolean = false

    /**
     * Injection runs before super.onAttach so viewModelFactory is ready before any view model is
     * created.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observes the whole process, not this fragment, so only the app leaving the foreground
        // sets paused. The observer is removed again in onDestroy.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_scan_return_items,
            container,
            false
        )
        // Must be created before initView and subscribeUi, which both use it.
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(ScanReturnItemsViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        // initView creates the adapter before subscribeUi registers the observer that calls
        // submitList on it.
        initView()
        initButtons()
        subscribeUi()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackOrUpButtonPressed()
        }
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }


    @Suppress("DEPRECATION")
    override fun onScanResolved(result: ResolvedContent) {
        val payload = result.getPayload()
        // A blank formatted code shows an error snackbar instead of a lookup.
        val barcode = ScannerUtils.getFormattedScanCodeTalbemex(payload)
        vibrate()
        if (barcode.isNotBlank()) {
            // Talbemex results may arrive off the main thread, and getItem touches fragment state
            // and starts UI-bound observers.
            requireActivity().runOnUiThread {
                getItem(barcode)
            }
        } else {
            HEBMessageUtil.SnackbarBuilder().setMessage(getString(R.string.return_item_barcode_error_text))
                .show(requireActivity())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackOrUpButtonPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        if(paused){
            showReturnToolLeftOffDialog()
            paused = false
        }
    }

    override fun onDestroy() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }

    /**
     * Initializes the view
     */
    private fun initView() {
        // Arriving from shelving or from a fresh start clears any pending pause flag, so no dialog
        // appears. In other states the flag is kept, and onResume can show the dialog.
        when(productReturnViewModel.getState()){
            ReturnToolScreenState.SHELVING -> {
                paused = false
            }
            ReturnToolScreenState.NONE -> {
                paused = false
            }
            else -> {}
        }
        // The shelved count is copied before the shared state is switched to SCANNING.
        viewModel.setShelvedItemsCount(productReturnViewModel.shelvedItemsCount)
        productReturnViewModel.setState(ReturnToolScreenState.SCANNING)
        scannedItemRecyclerView = binding.recyclerviewScannedItems
        scannedItemAdapter = ScannedItemAdapter(
            callback = { scannedItem ->
                onDelete(scannedItem)})
        scannedItemRecyclerView.adapter = scannedItemAdapter
        // The Single yields Unit; the loading observer covers the fetch, and the items reach the
        // screen through the scannedItems observer.
        viewModel.getScannedItems()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : LoadingDisposableSingleObserver<Unit>(this@ScanReturnItemsFragment) {})
            .addTo(autoDisposable)
    }

    /**
     * Initializes the button click logic.
     */
    private fun initButtons() {
        binding.startShelvingButton.setOnClickListener {
            findNavController().navigate(R.id.action_scan_items_to_shelve_items)
        }

        binding.imageviewScannedChevron.setOnClickListener {
            // For example, at 180 the list is hidden and the chevron turns to 0; pressing again
            // shows the list and turns it back to 180.
            if (scannedRotationAngle == EXPANDED_ROTATION_ANGLE) {
                binding.recyclerviewScannedItems.visibility = View.GONE
                scannedRotationAngle = COLLAPSED_ROTATION_ANGLE
            } else {
                binding.recyclerviewScannedItems.visibility = View.VISIBLE
                scannedRotationAngle = EXPANDED_ROTATION_ANGLE
            }
            binding.imageviewScannedChevron.animate()
                .rotation(scannedRotationAngle)
                .setDuration(ROTATE_ANIMATION_DURATION)
                .start()
        }
    }

    private fun subscribeUi() {
        viewModel.scannedItems.observe(viewLifecycleOwner, Observer { items ->
            val filteredItems = items.filter {
                it.shelvingStatus != ShelvingStatus.SHELVED }
            if (filteredItems.isNotEmpty()) {
                setEmptyItemsUI(false)
                // Submitting null first drops the old list, so the new one is bound in full rather
                // than diffed against it.
                scannedItemAdapter.submitList(null)
                // Reversed so the latest scan is on top, and copied into a new ArrayList so the
                // adapter receives a fresh list instance.
                scannedItemAdapter.submitList(ArrayList(filteredItems.asReversed()))
                // Counts units, not rows. For example, two items with quantities 2 and 3 show
                // "(5)".
                setItemCount(filteredItems.sumBy { it.quantity })
            } else {
                setEmptyItemsUI(true)
            }
        })
    }

    private fun getItem(scanCode: String) {
        // Without a selected location or its formatted number, locationId is null and the scan is
        // dropped silently.
        val locationId = productReturnViewModel.selectedLocation.value?.locationNumberFormatted?.toInt()
        locationId?.let {
            // delayError is true, so both success and failure are held for SCANNER_DELAY (1000 ms)
            // before reaching the observer.
            viewModel.getProductInfo(scanCode, locationId)
                .delay(SCANNER_DELAY, TimeUnit.MILLISECONDS, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : LoadingDisposableSingleObserver<Unit>(this@ScanReturnItemsFragment) {
                    override fun onSuccess(t: Unit) {
                        super.onSuccess(t)
                        // clearCache runs on both success and error, after the base observer's
                        // handling.
                        clearCache()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        clearCache()
                        HEBMessageUtil.SnackbarBuilder()
                            .setMessage(getString(R.string.return_item_server_error))
                            .show(requireActivity())
                    }
                })
                .addTo(autoDisposable)
        }
    }

    /**
     * Sets the screen UI to match the current list of scanned items
     *
     * @param isEmpty true when the scanned item list is empty
     */
    private fun setEmptyItemsUI(isEmpty: Boolean) {
        if (isEmpty) {
            binding.groupNonEmptyState.visibility = View.GONE
            binding.startShelvingButton.visibility = View.GONE
            binding.groupEmptyState.visibility = View.VISIBLE
        } else {
            binding.groupEmptyState.visibility = View.GONE
            binding.groupNonEmptyState.visibility = View.VISIBLE
            binding.startShelvingButton.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the proper view to display the count of items scanned
     *
     * @param itemCount is how many items are in the current list
     */
    private fun setItemCount(itemCount: Int?) {
        itemCount?.let {
            val itemCountText = "($itemCount)"
            binding.returnedItemsCountTextview.text = itemCountText
        }
    }

    /**
     * Both the back press callback and the toolbar up button end here, popping back to the tools
     * deep link without including it.
     */
    override fun onBackOrUpButtonPressed() {
        val returnToolImplicitDeepLinkUri = ImplicitDeepLinkBuilder.buildToolsImplicitDeepLink()
        findNavController().popBackStackToDeepLink(returnToolImplicitDeepLinkUri, false)
    }

    /**
     * Called from the adapter's delete callback. The visible list is refreshed through the
     * scannedItems observer, not through this return value.
     */
    private fun onDelete(scannedItem: ScannedItem): LoadingDisposableSingleObserver<Unit> {
        return viewModel.deleteScannedItem(scannedItem)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeWith(object : LoadingDisposableSingleObserver<Unit>(this@ScanReturnItemsFragment) {})
    }


    /**
     * Fires when the whole app stops, because this fragment is registered on
     * ProcessLifecycleOwner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppMoveToBackground() {
        paused = true
    }

    private fun showReturnToolLeftOffDialog() {
        // The positive action only closes the dialog, so scanning continues. Discard ends the trip
        // and returns to the start scanning screen.
        DialogUtil.Builder()
            .setTitle(getString(R.string.return_tool_left_off_title))
            .setMessage(getString(R.string.return_tool_continue_scanning_text))
            .setPositiveAction(getString(R.string.continue_text))
            .setNegativeAction(getString(R.string.discard)) {
                endTrip()
                findNavController().navigate(R.id.action_scanreturnitems_to_startscanning)
            }
            .show(requireActivity(), TAG)
    }

    private fun endTrip() {
        // The shared state is reset before the end trip call is started on the io scheduler. Its
        // result is not observed.
        productReturnViewModel.setState(ReturnToolScreenState.NONE)
        productReturnViewModel.endTrip()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    companion object {
        private const val TAG = "ScanReturnItemsFragment"
        private const val COLLAPSED_ROTATION_ANGLE = 0f
        private const val EXPANDED_ROTATION_ANGLE = 180f
        private const val ROTATE_ANIMATION_DURATION = 250L
        private const val SCANNER_DELAY: Long = 1000
        private const val URI_PACKAGE_SCHEME = "package"
    }
}
