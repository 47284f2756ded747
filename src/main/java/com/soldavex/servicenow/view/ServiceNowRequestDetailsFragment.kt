/*
 * Shows one service-desk ticket as label and value rows. onCreateView reads the ticket from the
 * fragment arguments and turns nine of its fields into ServiceNowRequestDetail pairs in a fixed
 * order. It then hands that list to the ServiceNowRequestDetails composable inside the binding's
 * ComposeView and logs a request-details analytics action.
 */
package com.soldavex.servicenow.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import com.amplitude.ampli.ServiceDeskAction
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.servicenow.R
import com.soldavex.servicenow.analytics.ServiceDeskAmplitudeManager
import com.soldavex.servicenow.compose.ServiceNowRequestDetails
import com.soldavex.servicenow.databinding.ServicenowFragmentRequestDetailsBinding
import com.soldavex.servicenow.models.ServiceNowResponseItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Shows one ticket, handed over by the request lists under the "request" argument. */
@AndroidEntryPoint(BaseFragment::class)
class ServiceNowRequestDetailsFragment : Hilt_ServiceNowRequestDetailsFragment() {

    /**
     * Injected by Hilt; used once per view creation to log the details action.
     */
    @Inject
    lateinit var serviceDeskAmplitudeManager: ServiceDeskAmplitudeManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = ServicenowFragmentRequestDetailsBinding.inflate(inflater, container, false)
        // BundleCompat reads the Parcelable in a way that works across platform versions. The
        // result is then cast to the incident subtype, so the argument must hold a
        // ServiceNowIncident.
        val request = BundleCompat.getParcelable(requireArguments(), ARG_REQUEST, ServiceNowResponseItem::class.java)
            as ServiceNowResponseItem.ServiceNowIncident
        // The order here is the display order, with id and status first and description last. Each
        // localized label is paired with the raw field value.
        val details = arrayListOf(
            ServiceNowRequestDetail(getString(R.string.help_desk_request_id), request.number),
            ServiceNowRequestDetail(getString(R.string.help_desk_request_status), request.status),
            ServiceNowRequestDetail(getString(R.string.help_desk_request_created_by), request.callerName),
            ServiceNowRequestDetail(getString(R.string.help_desk_request_created_for), request.serviceRecipient),
            ServiceNowRequestDetail(getString(R.string.help_desk_department), request.department),
            ServiceNowRequestDetail(getString(R.string.help_desk_request_location), request.locationName),
            ServiceNowRequestDetail(getString(R.string.help_desk_assignment_group), request.assignmentGroupName),
            ServiceNowRequestDetail(getString(R.string.help_desk_request_contact), request.contactType),
            ServiceNowRequestDetail(getString(R.string.help_desk_request_description), request.description)
        )
        binding.composeView.apply {
            // Disposes the composition with the view tree's lifecycle, so the rows go away with
            // the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AppTheme { ServiceNowRequestDetails(details) } }
        }
        // Sent from onCreateView, so a view that is recreated, for example on returning from the
        // back stack, logs the action again.
        serviceDeskAmplitudeManager.sendServiceDeskAction(ServiceDeskAction.SdActionType.REQUEST_DETAILS)
        return binding.root
    }

    companion object {
        /** The key the request lists' directions put the ticket under. */
        private const val ARG_REQUEST = "request"
    }
}
