/*
 * Displays a submitted timecard or entitlement request read-only, or sends the user straight on to
 * the edit screen, depending on the navigation argument. onCreateView inflates the binding, routes
 * on the intention in handleArguments, then wires the view-model observers in subscribeUi. For a
 * summary, the fields are filled synchronously, while the location name arrives later through the
 * view model's searchParamLocation LiveData. Cancelling goes through a confirmation dialog to the
 * view model, whose loading state, deletion flag and network result decide whether the screen pops
 * or navigates up.
 */
package com.soldavex.myschedule2.requests.timecard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soldavex.core.R
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.ui.LoadingAnimationDialog
import com.soldavex.core.utils.DateUtils
import com.soldavex.core.utils.DialogUtil
import com.soldavex.core.utils.LoadingIndicatorUtil
import com.soldavex.core.utils.pnetStandard
import com.soldavex.myschedule2.databinding.Ms2FragmentTimecardEditsSummaryBinding
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.logile.EmployeeRequestType
import com.soldavex.myschedule2.requests.availability.compose.TimeRanges
import com.soldavex.myschedule2.requests.timecard.UseCaseMS2TimecardRequests
import com.soldavex.myschedule2.requests.timecard.models.TimecardEditIntention
import com.soldavex.myschedule2.requests.timecard.models.TimecardEditsSummaryViewModel
import com.soldavex.myschedule2.requests.timecard.models.TimecardRequestType
import com.soldavex.myschedule2.requests.timecard.models.toDate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows the summary of a submitted timecard or entitlement request and lets the user
 * edit or cancel it.
 */
@AndroidEntryPoint(DynamicMenuFragment::class)
class TimecardEditsSummaryFragment : Hilt_TimecardEditsSummaryFragment() {

    companion object {
        private const val TAG = "TimecardEditsSummaryFragment"
        /**
         * Bundle key under which the request type is passed when there is no intention and the
         * user is sent to the new-edit screen.
         */
        val TIMECARD_REQUEST_TYPE = "timecardRequestType"
    }

    /**
     * Assigned in onCreateView; every later view access relies on that having run first.
     */
    private lateinit var binding: Ms2FragmentTimecardEditsSummaryBinding

    private val args: TimecardEditsSummaryFragmentArgs by navArgs()

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    private val viewModel: TimecardEditsSummaryViewModel by viewModels()

    /**
     * Lazy because requireContext only works once the fragment is attached; first touched from
     * subscribeUi during onCreateView.
     */
    val loadingDialog: LoadingAnimationDialog by lazy {
        LoadingAnimationDialog(requireContext(), R.style.AppTheme_LoadingDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = Ms2FragmentTimecardEditsSummaryBinding.inflate(inflater, container, false)

        // May navigate away immediately, so subscribeUi and the rest of creation still run on a
        // screen that is being left.
        handleArguments()

        subscribeUi()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only Summary gets Compose content; a null or Edit intention has already triggered
        // navigation in handleArguments.
        val timecardIntention = args.timecardEditIntention

        if (timecardIntention is TimecardEditIntention.Summary) {
            // Holds the request for any summary type, not only entitlements; its timeRanges feed
            // the Compose view.
            val entitlementRequest =
            timecardIntention.seaManualShift

            binding.composeViewEntitlementRequestDetails.apply {
                // Dispose of the Composition when the view's LifecycleOwner
                // is destroyed
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    AppTheme {
                        TimeRanges(entitlementRequest.timeRanges)
                    }
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        arguments?.clear()
    }

    private fun handleArguments() {
        val timeCardEditIntention = args.timecardEditIntention

        // No intention means no existing request, so only the request type travels on, as a
        // Serializable under TIMECARD_REQUEST_TYPE.
        if (timeCardEditIntention == null) {
            findNavController().navigate(
                com.soldavex.myschedule2.R.id.ms2_action_timecard_edit_summary_to_new_timecard_edit,
                Bundle().apply {
                    putSerializable(TIMECARD_REQUEST_TYPE, args.timecardRequestType)
                }
            )
        } else when (timeCardEditIntention) {
            is TimecardEditIntention.Edit -> {
                // Forwards directly to the edit screen, so the summary fields, buttons and
                // location lookup are never set up.
                navigateToEditScreen(timeCardEditIntention.seaManualShift)
            }

            is TimecardEditIntention.Summary -> {
                // The department shows in its field; the location lookup fills the location field.
                binding.cardviewLocation.textviewTimecardEditStaffGroupField.text =
                    timeCardEditIntention.seaManualShift.department

                initViews(timeCardEditIntention)
                // Starts the asynchronous location lookup; the observer registered afterwards in
                // subscribeUi still gets the value, since LiveData delivers its latest value on
                // observe.
                getLocationForTimecard(timeCardEditIntention.seaManualShift)
                initButtons(timeCardEditIntention.seaManualShift)
            }
        }
    }

    /**
     * Fills both the punch and the entitlement fields and lets requestTypeId decide which group is
     * visible: a Punches id shows the punch group and hides the entitlement group, a Benefits id
     * does the reverse, and an id matching neither hides both.
     */
    private fun initViews(timecardIntention: TimecardEditIntention.Summary) {
        val manualShift = timecardIntention.seaManualShift

        binding.textviewTimecardTypeField.text =
            manualShift.payTypeName ?: getString(com.soldavex.myschedule2.R.string.ms2_ms_time_card_edit)

        binding.textviewTimecardDateField.text = manualShift.startAndEndDateDisplay

        binding.textviewTimecardStatusField.text = manualShift.requestStatus

        binding.textviewTimecardStatusField.setTextColor(
            UseCaseMS2TimecardRequests.getStatusTextColor(
                requireContext(), manualShift
            )
        )

        // GONE removes the punch group from layout entirely for non-punch requests.
        binding.groupTimecardEditsType.visibility =
            if (manualShift.requestTypeId == EmployeeRequestType.Punches.requestType) View.VISIBLE else View.GONE

        binding.cardviewTimecardEditsShift.itemStartShift.textviewTimecardShiftLabel.text =
            getString(com.soldavex.myschedule2.R.string.ms2_ms_timecard_start_shift_title)
        // A missing punch shows as an empty field instead of "null".
        binding.cardviewTimecardEditsShift.itemStartShift.textviewTimecardShiftDate.text = manualShift.startShift?.toDate()?.pnetStandard ?: ""
        // Each punch is converted with toDate twice, once for the date line and once for the time;
        // "h:mm a" turns 14:05 into "2:05 PM", and a null punch leaves both lines empty.
        binding.cardviewTimecardEditsShift.itemStartShift.textviewTimecardShiftTime.text = manualShift.startShift?.toDate()?.let { DateUtils.formatDateToReadableString("h:mm a", it) } ?: ""

        binding.cardviewTimecardEditsShift.itemStartLunch.textviewTimecardShiftLabel.text =
            getString(com.soldavex.myschedule2.R.string.ms2_ms_timecard_start_lunch_title)
        binding.cardviewTimecardEditsShift.itemStartLunch.textviewTimecardShiftDate.text = manualShift.startLunch?.toDate()?.pnetStandard ?: ""
        binding.cardviewTimecardEditsShift.itemStartLunch.textviewTimecardShiftTime.text = manualShift.startLunch?.toDate()?.let { DateUtils.formatDateToReadableString("h:mm a", it) } ?: ""

        binding.cardviewTimecardEditsShift.itemEndLunch.textviewTimecardShiftLabel.text =
            getString(com.soldavex.myschedule2.R.string.ms2_ms_timecard_end_lunch_title)
        binding.cardviewTimecardEditsShift.itemEndLunch.textviewTimecardShiftDate.text = manualShift.endLunch?.toDate()?.pnetStandard ?: ""
        binding.cardviewTimecardEditsShift.itemEndLunch.textviewTimecardShiftTime.text = manualShift.endLunch?.toDate()?.let { DateUtils.formatDateToReadableString("h:mm a", it) } ?: ""

        binding.cardviewTimecardEditsShift.itemEndShift.textviewTimecardShiftLabel.text =
            getString(com.soldavex.myschedule2.R.string.ms2_ms_timecard_end_shift_title)
        binding.cardviewTimecardEditsShift.itemEndShift.textviewTimecardShiftDate.text = manualShift.endShift?.toDate()?.pnetStandard ?: ""
        binding.cardviewTimecardEditsShift.itemEndShift.textviewTimecardShiftTime.text = manualShift.endShift?.toDate()?.let { DateUtils.formatDateToReadableString("h:mm a", it) } ?: ""

        binding.cardviewTimecardEditsComments.textviewTimecardEditNotesTitle.text =
            getString(R.string.ms_timecard_comment_title)
        // The same comments text goes into the punch card and the entitlement card; only the one
        // inside the visible group is seen.
        binding.cardviewTimecardEditsComments.textviewTimecardEditNotesDetails.text =
            manualShift.comments ?: ""

        binding.groupEntitlementType.visibility =
            if (manualShift.requestTypeId == EmployeeRequestType.Benefits.requestType) View.VISIBLE else View.GONE

        binding.textviewTimecardEditRequestDate.text = manualShift.startAndEndDateDisplay

        binding.textviewEntitlementRequestHours.text = manualShift.entitlementHours

        binding.textviewEntitlementType.text = manualShift.reasonCodeName ?: ""
        binding.cardviewEntitlementRequestNotes.textviewTimecardEditNotesTitle.text =
            getString(R.string.ms_entitlement_notes)
        binding.cardviewEntitlementRequestNotes.textviewTimecardEditNotesDetails.text =
            manualShift.comments ?: ""

        binding.cardviewTimecardApproverNotes.textviewTimecardEditNotesTitle.text =
            getString(R.string.ms_my_timecard_edit_approver_notes_title)
        binding.cardviewTimecardApproverNotes.textviewTimecardEditNotesDetails.text =
            manualShift.approverNotes ?: ""

        // Edit and delete are offered only for Pending requests; INVISIBLE, unlike GONE, keeps
        // their space in the layout.
        binding.groupSubmittedStatusButtons.visibility =
            if (manualShift.requestStatusId == EmployeeRequest.EmployeeRequestStatus.Pending) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Each listener captures this request, so the buttons always act on the request shown when the
     * summary was built.
     */
    private fun initButtons(manualShift: EmployeeRequest) {
        binding.buttonDelete.setOnClickListener {
            showShouldCancelItemDialog(manualShift)
        }

        binding.buttonEdit.setOnClickListener {
            navigateToEditScreen(manualShift)
        }

        // close screen
        binding.buttonClose.setOnClickListener {
            // Closes the summary without changing anything.
            findNavController().navigateUp()
        }
    }

    private fun subscribeUi() {

        // Shows loadingDialog while the view model reports loading, tied to the view lifecycle.
        LoadingIndicatorUtil.shouldShowLoadingIndicator(
            listOf(viewModel.isLoading()),
            loadingDialog,
            viewLifecycleOwner
        )

        // Pops the screen once loading ends after a successful deletion; the flag is reset first
        // so a later loading=false emission does not pop a second time.
        viewModel.isLoading().observe(viewLifecycleOwner) {loading ->
            if (!loading && viewModel.requestDeletionSuccess == true) {
                viewModel.requestDeletionSuccess = false
                findNavController().popBackStack()
            }
        }

        // A failure goes to the shared exception handler, with a generic Throwable substituted
        // when the failure is null; a success closes the screen.
        viewModel.networkResult.observe(viewLifecycleOwner) {
            it.onFailure {failure ->
                exceptionHandler.handleException(
                    requireActivity(),
                    failure ?: Throwable("unknown failure")
                )
            }.onSuccess {
                findNavController().navigateUp()
            }
        }

        viewModel.searchParamLocation.observe(viewLifecycleOwner) {
            // Fills the location field that initViews leaves for the lookup, next to the
            // department set in handleArguments.
            binding.cardviewLocation.textviewTimecardEditLocationField.text = it.locationName
        }
    }

    private fun getLocationForTimecard(manualShift: EmployeeRequest) {
        viewModel.getLocationForTimecard(manualShift)
    }

    private fun navigateToEditScreen(manualShift: EmployeeRequest) {
        findNavController().navigate(
            TimecardEditsSummaryFragmentDirections.ms2ActionTimecardEditSummaryToNewTimecardEdit(
                if (manualShift.requestTypeId == EmployeeRequestType.Punches.requestType) TimecardRequestType.Punch else TimecardRequestType.Benefit,
                manualShift
            )
        )
    }

    /**
     * Dismissible confirmation; only the positive "delete" action cancels the request, and the
     * negative action just closes the dialog. TAG identifies the dialog when it is shown.
     */
    private fun showShouldCancelItemDialog(manualShift: EmployeeRequest) {
        DialogUtil.Builder()
            .setDismissible(true)
            .setTitle(getString(com.soldavex.myschedule2.R.string.ms2_ms_timecard_edit_cancel_submitted_dialog_title))
            .setMessage(getString(com.soldavex.myschedule2.R.string.ms2_ms_timecard_edit_cancel_submitted_dialog_message))
            .setPositiveAction(getString(R.string.delete)) {
                cancelItem(manualShift)
            }
            .setNegativeAction(getString(R.string.cancel))
            .show(requireActivity(), TAG)
    }

    private fun cancelItem(manualShift: EmployeeRequest) {
        // The outcome returns through the isLoading, requestDeletionSuccess and networkResult
        // observers set up in subscribeUi.
        viewModel.cancelRequest(manualShift)
    }
}
