/*
 * Displays service desk requests in a Compose list and reacts to a view model through two LiveData
 * streams. When the view is created, it inflates the binding, registers both observers and then
 * starts a load with the loading dialog shown. It also sends a "my requests" analytics action. The
 * list observer and the result observer each dismiss the dialog. The list observer rebuilds the
 * Compose content with the new items, and the result observer routes failures to the exception
 * handler.
 */
package com.soldavex.servicenow.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.amplitude.ampli.ServiceDeskAction
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.servicenow.R
import com.soldavex.servicenow.analytics.ServiceDeskAmplitudeManager
import com.soldavex.servicenow.compose.ServiceNowRequestsList
import com.soldavex.servicenow.databinding.ServicenowFragmentMyRequestsBinding
import com.soldavex.servicenow.models.ServiceNowMyRequestsViewModel
import com.soldavex.servicenow.models.ServiceNowResponseItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ServiceNowBaseFragment::class)
class ServiceNowMyRequestsFragment : Hilt_ServiceNowMyRequestsFragment() {
    companion object {
        private const val TAG = "ServiceNowMyRequestsFragment"
    }

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var serviceDeskAmplitudeManager: ServiceDeskAmplitudeManager

    private val viewModel: ServiceNowMyRequestsViewModel by viewModels()
    private lateinit var binding: ServicenowFragmentMyRequestsBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, parent, savedInstanceState)
        binding = ServicenowFragmentMyRequestsBinding.inflate(inflater, parent, false)

        subscribeUI()

        // This runs on every view creation, including a return from the details screen via the
        // back stack, so the list is fetched and the analytics action sent again each time.
        getUserRequests()
        serviceDeskAmplitudeManager.sendServiceDeskAction(ServiceDeskAction.SdActionType.MY_REQUESTS)
        return binding.root
    }

    private fun subscribeUI() {
        // Each emission replaces the whole Compose content with the new list; the dismiss here
        // pairs with the show in getUserRequests.
        viewModel.userRequests.observe(viewLifecycleOwner) { userRequests: List<ServiceNowResponseItem> ->
            loadingDialog.dismiss()

            binding.composeView.apply {
                // Ties the composition to the view lifecycle, so a recreated view starts a fresh
                // composition instead of keeping the old one.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    AppTheme {
                        ServiceNowRequestsList(
                            userRequests,
                            getRequests = ::getUserRequests,
                            onItemClickListener = ::onClick,
                            showAddButton = true,
                            onAddClick = ::newRequest,
                            emptyListMessage = stringResource(id = R.string.my_help_desk_empty)
                        )
                    }
                }
            }
        }

        // A successful result only dismisses the dialog; on failure a missing exception is
        // replaced with a generic Throwable so the handler always gets one.
        viewModel.networkResult.observe(viewLifecycleOwner) { result: Result<String> ->
            loadingDialog.dismiss()
            val error = result.exceptionOrNull()
            if (result.isFailure) {
                exceptionHandler.handleException(requireActivity(), error ?: Throwable("unknown failure"))
            }
        }
    }

    private fun onClick(serviceNowRequestDetail: ServiceNowResponseItem) {
        // The tapped item itself is passed as the navigation argument to the details destination.
        val action = ServiceNowMyRequestsFragmentDirections.actionServiceNowRequestsToRequestDetails(serviceNowRequestDetail)
        findNavController().navigate(action)
    }

    /**
     * Used both for the first load and for the list's reload callback; the outcome arrives
     * asynchronously through the observers above.
     */
    private fun getUserRequests() {
        loadingDialog.show()
        viewModel.getUserRequests()
    }

    override fun onBackOrUpButtonPressed() {
        findNavController().popBackStack()
    }

    private fun newRequest() {
        findNavController().navigate(R.id.servicenow_fragment_new_request_destination)
    }
}
