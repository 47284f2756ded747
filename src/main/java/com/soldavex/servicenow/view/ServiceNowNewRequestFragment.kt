/*
 * Collects a new service-desk ticket and submits it. The fragment's own view model holds the
 * default location, the alert text, the typed description and the submit result. The location and
 * quick description live in the nav-graph-scoped shared view model, so the options picker reached
 * through pick can write them and this form reads them on return. onCreateView sets up two
 * observers that dismiss the loading dialog, shows the dialog, starts the location and alert
 * loads, and then composes NewRequestForm. Submitting shows the dialog again, and the
 * networkResult observer closes it and either clears the quick text and navigates up or passes the
 * failure to the exception handler.
 */
package com.soldavex.servicenow.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.amplitude.ampli.ServiceDeskAction
import com.soldavex.core.compose.DlsTextField
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.extensions.hebClickable
import com.soldavex.core.utils.DialogUtil
import com.soldavex.core.utils.PermissionUtils
import com.soldavex.servicenow.R
import com.soldavex.servicenow.analytics.ServiceDeskAmplitudeManager
import com.soldavex.servicenow.databinding.ServicenowFragmentNewRequestBinding
import com.soldavex.servicenow.models.ServiceNowNewRequestViewModel
import com.soldavex.servicenow.models.ServiceNowOptionsListType
import com.soldavex.servicenow.models.ServiceNowSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * A new ticket: location and quick description are picked in the options picker (kept in the
 * graph-scoped shared view model), the text is typed here; submit sends it through the view model.
 */
@AndroidEntryPoint(ServiceNowBaseFragment::class)
class ServiceNowNewRequestFragment : Hilt_ServiceNowNewRequestFragment() {

    /**
     * Injected by Hilt; in this class it is used only for a failed submit result.
     */
    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var serviceDeskAmplitudeManager: ServiceDeskAmplitudeManager

    /**
     * Scoped to this fragment instance; it holds the description, alert message, default location
     * and submit result.
     */
    private val viewModel: ServiceNowNewRequestViewModel by viewModels()

    /**
     * Scoped to the navigation_servicenow graph, so the picker fragment in the same graph gets
     * this same instance and the picked values survive the trip to the picker and back.
     */
    private val sharedViewModel: ServiceNowSharedViewModel by hiltNavGraphViewModels(R.id.navigation_servicenow)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = ServicenowFragmentNewRequestBinding.inflate(inflater, container, false)

        // The user's store is the default only until a location is picked.
        viewModel.defaultLocation.observe(viewLifecycleOwner) { location ->
            loadingDialog.dismiss()
            // Fills only an empty selection. Coming back from the picker re-runs onCreateView and
            // fetchLocations, and the default arrives again. If the user picked store 12 and the
            // default is store 42, store 12 stays.
            if (sharedViewModel.selectedLocation.value.isNullOrEmpty()) sharedViewModel.setSelectedLocation(location)
        }
        viewModel.networkResult.observe(viewLifecycleOwner) { result ->
            loadingDialog.dismiss()
            if (result.isSuccess) {
                serviceDeskAmplitudeManager.sendServiceDeskSubmitted()
                Toast.makeText(requireContext(), R.string.new_incident_success_msg, Toast.LENGTH_LONG).show()
                // The quick text lives in the graph-scoped model and would otherwise prefill the
                // next request. The location is left as it is, so the next request starts at the
                // same place.
                sharedViewModel.setSelectedQuickText("")
                findNavController().navigateUp()
            } else {
                // A failure without an exception still reaches the handler, wrapped in a Throwable
                // that carries the generic sending-error text.
                exceptionHandler.handleException(requireActivity(), result.exceptionOrNull() ?: Throwable(getString(R.string.new_incident_sending_error_msg)))
            }
        }
        // Only the defaultLocation and networkResult observers dismiss this dialog, so on first
        // load it stays up until a default location arrives.
        loadingDialog.show()
        viewModel.fetchLocations()
        // Loads the alert for the device locale. The lambda receives a phone number, logs the
        // phone action and starts the call through PermissionUtils with this fragment as host.
        viewModel.getServiceDeskAlertMessage(Locale.getDefault()) { phoneNumber ->
            serviceDeskAmplitudeManager.sendServiceDeskAction(ServiceDeskAction.SdActionType.PHONE_NUMBER)
            PermissionUtils.callPhone(phoneNumber, this)
        }

        binding.composeView.apply {
            // Ties disposal of the composition to the view tree's lifecycle, so the form goes away
            // with the fragment's view, not with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AppTheme { NewRequestForm() } }
        }
        return binding.root
    }

    @androidx.compose.runtime.Composable
    private fun NewRequestForm() {
        // The alert is collected from a state flow and the other three are LiveData with an empty
        // initial value. A null alert shows no text, and the other fields start empty.
        val alert by viewModel.serviceDeskAlertMessage.collectAsState()
        val location by sharedViewModel.selectedLocation.observeAsState("")
        val quickText by sharedViewModel.selectedQuickText.observeAsState("")
        val description by viewModel.description.observeAsState("")
        Column(Modifier.verticalScroll(rememberScrollState()).padding(PADDINGS.paddingLarge)) {
            alert?.let { Text(it, style = dlsSubCaption()) }
            // Each picker field opens the options picker for its list type. The chosen value comes
            // back through sharedViewModel, not as a navigation result.
            PickerField(stringResource(R.string.new_help_desk_request_location), location, stringResource(R.string.help_desk_location_hint)) {
                pick(ServiceNowOptionsListType.LOCATION)
            }
            PickerField(stringResource(R.string.help_desk_quick_description), quickText, stringResource(R.string.help_desk_quick_desc_hint)) {
                pick(ServiceNowOptionsListType.QUICK_DESCRIPTION)
            }
            // Every keystroke is written straight into the view model, and it comes back through
            // the description state.
            DlsTextField(
                value = description, onValueChange = viewModel::setDescription,
                label = { Text(stringResource(R.string.help_desk_description)) },
                modifier = Modifier.fillMaxWidth().padding(top = PADDINGS.paddingLarge)
            )
            Text(stringResource(R.string.hippa_disclaimer), style = dlsSubCaption(), modifier = Modifier.padding(top = PADDINGS.paddingMedium))
            // Needs a location plus some non-blank text. With a location set, a blank quick text
            // and a description of only spaces, the button stays disabled. Either field with real
            // text enables it.
            DlsButton(
                text = stringResource(R.string.new_help_desk_request),
                enabled = location.isNotEmpty() && (quickText.isNotBlank() || description.isNotBlank()),
                modifier = Modifier.fillMaxWidth().padding(top = PADDINGS.paddingLarge)
            ) {
                loadingDialog.show()
                // Blank parts are dropped before joining. "Printer" and "Jams on tray 2" send
                // "Printer\nJams on tray 2", and an empty description sends just "Printer" with no
                // trailing newline.
                viewModel.submitTicket(location, listOf(quickText, description).filter { it.isNotBlank() }.joinToString("\n"))
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun PickerField(label: String, value: String, hint: String, onClick: () -> Unit) {
        // The whole column, label and value together, is the tap target passed to hebClickable.
        Column(Modifier.fillMaxWidth().padding(top = PADDINGS.paddingLarge).hebClickable(onClick = onClick)) {
            Text(label, style = dlsSubCaption())
            // An empty value shows the hint instead, so the field never renders blank.
            Text(value.ifEmpty { hint }, style = dlsBody())
        }
    }

    private fun pick(optionsList: ServiceNowOptionsListType) {
        // The list type travels as the navigation argument, and the picker uses it to choose which
        // options to show.
        findNavController().navigate(ServiceNowNewRequestFragmentDirections.actionNewServiceNowRequestToOptionPicker(optionsList))
    }

    /** Leaving with text typed asks first, so a ticket is not lost by accident. */
    override fun onBackOrUpButtonPressed() {
        // Only typed or picked text counts. A location alone, often just the default, lets the
        // user leave without a prompt.
        if (viewModel.description.value.isNullOrBlank() && sharedViewModel.selectedQuickText.value.isNullOrBlank()) {
            findNavController().navigateUp()
            return
        }
        // OK navigates up. Cancel only closes the dialog and leaves the form as it was. TAG is the
        // tag the dialog is shown under.
        DialogUtil.Builder()
            .setTitle(getString(R.string.new_incident_cancel_title))
            .setMessage(getString(R.string.new_incident_cancel_body))
            .setPositiveAction(getString(android.R.string.ok)) { findNavController().navigateUp() }
            .setNegativeAction(getString(android.R.string.cancel))
            .show(requireActivity(), TAG)
    }

    companion object {
        private const val TAG = "ServiceNowNewRequestFragment"
    }
}
