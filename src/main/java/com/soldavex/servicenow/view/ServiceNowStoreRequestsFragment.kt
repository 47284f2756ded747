/*
 * Shows the store help-desk requests as a Compose list backed by a view model. onCreateView
 * inflates the binding, registers the observers, starts a fetch and sends a store-requests
 * analytics action. Each fetch shows loadingDialog, and either LiveData emission dismisses it. A
 * request list rebuilds the Compose content, while a failed network result goes to the exception
 * handler. Tapping an item navigates to its details screen.
 */
package com.soldavex.servicenow.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.amplitude.ampli.ServiceDeskAction
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.servicenow.R
import com.soldavex.servicenow.analytics.ServiceDeskAmplitudeManager
import com.soldavex.servicenow.compose.ServiceNowRequestsList
import com.soldavex.servicenow.databinding.ServicenowFragmentStoreRequestsBinding
import com.soldavex.servicenow.models.ServiceNowResponseItem
import com.soldavex.servicenow.models.ServiceNowStoreRequestsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ServiceNowBaseFragment::class)
class ServiceNowStoreRequestsFragment : Hilt_ServiceNowStoreRequestsFragment() {

    /**
     * Assigned only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ServicenowFragmentStoreRequestsBinding

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var serviceDeskAmplitudeManager: ServiceDeskAmplitudeManager

    /**
     * Scoped to this fragment, so the view model and its LiveData survive configuration changes.
     */
    private val viewModel: ServiceNowStoreRequestsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ServicenowFragmentStoreRequestsBinding.inflate(inflater, container, false)
        // The observers are registered before the fetch starts, so its result reaches the screen.
        subscribeUI()
        getStoreRequests()
        serviceDeskAmplitudeManager.sendServiceDeskAction(ServiceDeskAction.SdActionType.STORE_REQUESTS)
        return binding.root
    }

    private fun subscribeUI() {
        // Every emission calls setContent again, which replaces the whole list with the new data.
        viewModel.storeRequests.observe(viewLifecycleOwner) { storeRequests ->
            loadingDialog.dismiss()
            binding.composeView.apply {
                // Disposes the composition together with the fragment's view, not the fragment
                // itself, so a recreated view starts fresh.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MaterialTheme {
                        Surface(color = MaterialTheme.colors.background) {
                            // getRequests lets the list trigger another fetch, which shows the
                            // loading dialog again through getStoreRequests.
                            ServiceNowRequestsList(
                                requestsList = storeRequests,
                                getRequests = this@ServiceNowStoreRequestsFragment::getStoreRequests,
                                onItemClickListener = this@ServiceNowStoreRequestsFragment::getListener,
                                false,
                                null,
                                emptyListMessage = stringResource(R.string.store_help_desk_empty)
                            )
                        }
                    }
                }
            }
        }
        viewModel.networkResult.observe(viewLifecycleOwner) { networkResult ->
            loadingDialog.dismiss()

            // A failure with no attached exception is reported as a generic Throwable so the
            // handler always gets a value.
            if (networkResult.isFailure) {
                exceptionHandler.handleException(
                    requireActivity(),
                    networkResult.exceptionOrNull() ?: Throwable("unknown failure")
                )
            }
        }
    }

    /**
     * Navigates to the details screen of the selected request.
     */
    internal fun getListener(serviceNowResponseItem: ServiceNowResponseItem) {
        val directions = ServiceNowStoreRequestsFragmentDirections
            .actionStoreHelpDeskRequestToRequestDetails(serviceNowResponseItem)
        // The selected item travels as the navigation argument to the details destination.
        findNavController().navigate(directions)
    }

    /**
     * Shows the loading dialog and kicks off the process for getting store requests.
     */
    internal fun getStoreRequests() {
        // The dialog stays visible until one of the two observers in subscribeUI dismisses it.
        loadingDialog.show()
        viewModel.getStoreRequests()
    }

    companion object {
        private const val TAG = "ServiceNowStoreRequestsFragment"
    }
}
