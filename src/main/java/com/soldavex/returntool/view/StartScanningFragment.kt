/*
 * Runs the start screen of the return flow: it shows the chosen store, sends the user to the
 * location picklist to pick or change it, and starts a trip before moving on to scanning. The view
 * model is scoped to the return-tool navigation graph, so its selected location and screen state
 * are shared with the other screens of that graph. onCreateView inflates the binding, starts
 * observing the location and then sets up the view. onResume asks for the user's location only
 * while no named location is selected. On entry, a saved SCANNING, SHELVING or FOCUSED_VIEW state
 * makes the user choose between resuming that step and discarding the trip.
 */
package com.soldavex.returntool.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.utils.DialogUtil
import com.soldavex.returntool.R
import com.soldavex.returntool.databinding.FragmentStartScanningBinding
import com.soldavex.returntool.viewmodels.ProductReturnViewModel
import com.soldavex.returntool.viewmodels.ReturnToolScreenState
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class StartScanningFragment : DynamicMenuFragment() {
    private lateinit var binding: FragmentStartScanningBinding
    /**
     * Lives as long as the navigation_return_tool graph is on the back stack and is built by the
     * factory the lambda returns.
     */
    private val productReturnViewModel: ProductReturnViewModel by navGraphViewModels(R.id.navigation_return_tool) { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so injected members such as the factory are set
        // before any lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_start_scanning, container, false)

        // Ties bound LiveData to the view's lifecycle, so updates stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        subscribe()

        // initView renders the location right away instead of waiting for the observer to deliver
        // its first value.
        initView()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // A null location or a null or blank name all count as missing, so the lookup runs. A
        // picked location skips it.
        if(!productReturnViewModel.selectedLocation.value?.locationName.isNullOrBlank()) {
            return
        }

        // Errors are only logged. A change to selectedLocation reaches the screen through the
        // observer set up in subscribe.
        productReturnViewModel.getUserLocation()
            .subscribe(
                { },
                { Timber.e(it) }
            )
    }

    fun subscribe() {
        // Each new selectedLocation value re-renders the store text, the button label and the
        // change link.
        productReturnViewModel.selectedLocation.observe(viewLifecycleOwner) { setLocationState() }
    }

    private fun initView() {
        setLocationState()

        when(productReturnViewModel.getState()) {
            ReturnToolScreenState.SCANNING -> {
                DialogUtil.Builder()
                    .setTitle(getString(R.string.return_tool_left_off_title))
                    .setMessage(getString(R.string.return_tool_continue_scanning_text))
                    .setPositiveAction(getString(R.string.continue_text)) {
                        findNavController().navigate(R.id.action_startscanning_to_scanreturnitems)
                    }
                    .setNegativeAction (getString(R.string.discard)) {
                        endTrip()
                    }.show(requireActivity(), TAG)
            }
            ReturnToolScreenState.SHELVING -> {
                DialogUtil.Builder()
                    .setTitle(getString(R.string.return_tool_left_off_title))
                    .setMessage(getString(R.string.return_tool_continue_scanning_text))
                    .setPositiveAction(getString(R.string.continue_text)) {
                        findNavController().navigate(R.id.action_startscanning_to_shelveitems)
                    }
                    .setNegativeAction (getString(R.string.discard)) {
                        endTrip()
                    }.show(requireActivity(), TAG)
            }
            // FOCUSED_VIEW resumes at the shelving screen, the same as SHELVING.
            ReturnToolScreenState.FOCUSED_VIEW -> {
                DialogUtil.Builder()
                    .setTitle(getString(R.string.return_tool_left_off_title))
                    .setMessage(getString(R.string.return_tool_continue_scanning_text))
                    .setPositiveAction(getString(R.string.continue_text)) {
                        findNavController().navigate(R.id.action_startscanning_to_shelveitems)
                    }
                    .setNegativeAction (getString(R.string.discard)) {
                        endTrip()
                    }.show(requireActivity(), TAG)
            }
            ReturnToolScreenState.NONE -> {
                //don't do anything
            }
        }

        binding.nextScreenButton.setOnClickListener {
            // The button matches its label from setLocationState: with no store it opens the
            // picklist, and with a store it starts the trip.
            if(binding.currentStoreTextView.text.isNullOrBlank()){
                findNavController().navigate(R.id.action_start_scanning_to_location_picklist)
            } else {
                createTripLogEntry()
            }
        }

        binding.changeStoreTextView.setOnClickListener {
            findNavController().navigate(R.id.action_start_scanning_to_location_picklist)
        }
    }

    private fun setLocationState() {
        val selectedLocation = productReturnViewModel.selectedLocation.value
        // For example, a formatted number "012" and name "Main" give "012 Main". A null location
        // gives null text, which counts as blank below.
        val currentStore = selectedLocation?.let {
            "${selectedLocation.locationNumberFormatted} ${selectedLocation.locationName}"
        }
        binding.currentStoreTextView.text = currentStore

        if(currentStore.isNullOrBlank()){
            binding.nextScreenButton.text = getString(R.string.product_return_select_store)
            binding.changeStoreTextView.visibility =  View.INVISIBLE
        } else {
            binding.nextScreenButton.text = getString(R.string.product_return_start_scanning)
            binding.changeStoreTextView.visibility = View.VISIBLE
        }
    }

    private fun createTripLogEntry() {
        // Navigation to scanning waits until the update succeeds. On failure the error is logged
        // and the user stays here.
        val tripLogEntry = productReturnViewModel.createInitialTripLogEntry()
        productReturnViewModel.updateTripLogEntry(tripLogEntry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { findNavController().navigate(R.id.action_startscanning_to_scanreturnitems) },
                { Timber.e(it) }
            )
    }

    private fun endTrip() {
        // The state is reset before the request runs, so the resume prompt stays away even if
        // endTrip fails. Its result is only logged, so it needs no main-thread observer.
        productReturnViewModel.setState(ReturnToolScreenState.NONE)
        productReturnViewModel.endTrip().subscribeOn(Schedulers.io()).subscribe(
            { },
            { Timber.e(it) }
        )
    }

    companion object {
        private val TAG = "StartScanningFragment"
    }
}
