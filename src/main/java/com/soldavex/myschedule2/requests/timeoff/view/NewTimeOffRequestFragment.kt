/*
 * Drives the time-off form from NewTimeOffRequestViewModel. The argument request is unpacked once,
 * views are filled from the view model's LiveData, and every edit goes back to the view model.
 * Dates come from the view model's dialogs, and the reason comes from the picklist screen through
 * this entry's saved state. Submitting posts a new request or edits the existing one, depending on
 * requestId. When the view model reports an overlap, a dialog appears whose confirm resubmits with
 * overlap allowed, and a successful network result closes the screen.
 */
package com.soldavex.myschedule2.requests.timeoff.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soldavex.core.R as CoreR
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.BaseFormFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.sharedmodels.picklist.PicklistEntry
import com.soldavex.core.utils.DateUtils
import com.soldavex.core.utils.DialogUtil
import com.soldavex.core.utils.LoadingIndicatorUtil
import com.soldavex.core.utils.getPnetStandard
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager
import com.soldavex.myschedule2.databinding.Ms2FragmentNewTimeOffRequestsBinding
import com.soldavex.myschedule2.logile.TimeOffRequest
import com.soldavex.myschedule2.requests.timeoff.models.NewTimeOffRequestViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject

/**
 * The form for a new time-off request, or for changing one (bundle "arg_time_off_request"): whole
 * days or hours of one day, a reason, a review-by date and a comment. Days already taken by a
 * pending or approved request are named before the request is sent.
 */
@AndroidEntryPoint(BaseFormFragment::class)
class NewTimeOffRequestFragment : Hilt_NewTimeOffRequestFragment() {

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var userProfileRepository: UserProfileRepository

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var amplitudeManager: Ms2AmplitudeManager

    private lateinit var binding: Ms2FragmentNewTimeOffRequestsBinding

    private val viewModel: NewTimeOffRequestViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once per screen: coming back from the reason picker keeps what was entered.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            viewModel.unpackBundle(arguments?.getParcelable<TimeOffRequest>(ARG_TIME_OFF_REQUEST))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = Ms2FragmentNewTimeOffRequestsBinding.inflate(inflater, container, false)
        initViews()
        subscribe()
        return binding.root
    }

    private fun initViews() = with(binding) {
        // Set before the listener is attached, so the initial state does not trigger it.
        allDaySwitch.isChecked = viewModel.requestTypeLiveData.value == TimeOffRequest.RequestType.DAY
        // The view model builds the listener; the lambda blanks the total when the switch changes.
        allDaySwitch.setOnCheckedChangeListener(viewModel.getCheckedChangeListener { totalAmountText.text = "" })
        fromDateLayout.setOnClickListener {
            // The dialog gets the text view to write into and a tag telling the view model which
            // date is being set.
            viewModel.getDialog(fromDateText, NewTimeOffRequestViewModel.EFFECTIVE_DATE_TAG).show()
        }
        toDateLayout.setOnClickListener {
            viewModel.getDialog(toDateText, NewTimeOffRequestViewModel.END_DATE_TAG).show()
        }
        reviewByLayout.setOnClickListener {
            viewModel.getDialog(reviewByDateText, NewTimeOffRequestViewModel.REVIEW_BY_TAG).show()
        }
        reasonCodeLayout.setOnClickListener {
            // Opens the shared picklist screen with the time-off type. The second argument is the
            // current reason label, else the saved request's reason name, else empty.
            findNavController().navigate(
                NewTimeOffRequestFragmentDirections.ms2ActionTimeoffReasonCodePicker(
                    REASON_PICKLIST_TYPE,
                    viewModel.timeOffReasonCode.value?.label ?: viewModel.newTimeOffRequestLiveData.value?.reasonCodeName.orEmpty()
                )
            )
        }
        // Filled before the watcher is added, so restoring the text does not call setComment.
        commentEditText.setText(TimeOffRequest.formattedFreeTextReason(viewModel.newTimeOffRequestLiveData.value?.freeTextReason))
        commentEditText.doAfterTextChanged { viewModel.setComment(it?.toString().orEmpty()) }
        // The first attempt disallows overlap, which lets the view model ask for confirmation.
        buttonNewtimeoffrequestSave.setOnClickListener { submit(false) }
    }

    private fun subscribe() {
        LoadingIndicatorUtil.shouldShowLoadingIndicator(listOf(viewModel.isLoading()), loadingDialog, viewLifecycleOwner)
        viewModel.newTimeOffRequestLiveData.observe(viewLifecycleOwner) { request -> showRequest(request) }
        // Switching between whole days and hours redraws the stored request in the other format.
        viewModel.requestTypeLiveData.observe(viewLifecycleOwner) { type ->
            binding.allDaySwitch.isChecked = type == TimeOffRequest.RequestType.DAY
            viewModel.newTimeOffRequestLiveData.value?.let { showRequest(it) }
        }
        viewModel.timeOffReasonCode.observe(viewLifecycleOwner) { binding.reasonCodeText.text = it.label }
        // The reason picker hands its choice back through this screen's back stack entry.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<PicklistEntry>(REASON_PICKLIST_TYPE)
            ?.observe(viewLifecycleOwner) { viewModel.setReasonCode(it) }
        viewModel.isOverlappingRequest.observe(viewLifecycleOwner) { binding.overlappingDatesLayout.isVisible = it }
        viewModel.overlappingRequestDates.observe(viewLifecycleOwner) { binding.overlappingDatesWarning.text = overlapText(it) }
        // Confirming resubmits with overlap allowed; cancelling leaves the form as it is.
        viewModel.showOverlappingRequestDialog.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) {
                DialogUtil.Builder()
                    .setDismissible(true)
                    .setTitle(getString(R.string.ms2_request_overlap_warning_title))
                    .setMessage(overlapText(viewModel.overlappingRequestDates.value) + " " + getString(R.string.ms2_request_overlap_warning_prompt))
                    .setPositiveAction(getString(CoreR.string.submit)) { submit(true) }
                    .setNegativeAction(getString(CoreR.string.cancel))
                    .show(requireActivity(), TAG)
            }
        }
        // Success closes the form; a failure keeps it open and goes to the exception handler.
        viewModel.networkResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess { findNavController().navigateUp() }
            result.onFailure { exceptionHandler.handleException(requireActivity(), it) }
        }
    }

    private fun showRequest(request: TimeOffRequest) = with(binding) {
        fromDateText.text = request.readableEffectiveDate
        // Without a review-by date, the value is read from the free-text reason.
        reviewByDateText.text = request.readableReviewBy.ifEmpty { TimeOffRequest.getReviewByDate(request.freeTextReason) }
        if (viewModel.requestTypeLiveData.value == TimeOffRequest.RequestType.HOURS_ONLY) {
            // Hours only: the second field shows the start and end clock times, for example 9:00
            // AM and 1:00 PM, and the total is the request's hour text.
            toDateText.text = getString(
                R.string.ms2_my_schedule_time_off_request_time,
                DateUtils.formatDateToReadableString("h:mm a", request.startDate),
                DateUtils.formatDateToReadableString("h:mm a", request.endDate)
            )
            totalAmountText.text = request.readableHoursTime
        } else {
            toDateText.text = request.readableEndDate
            // Adding one counts both ends: a difference of 0 (the same day) shows "1 day", and a
            // difference of 2 shows "3 days".
            val days = DateUtils.getDaysBetween(request.startDate, request.endDate) + 1
            totalAmountText.text = if (days > 1) "$days days" else "$days day"
        }
    }

    private fun overlapText(dates: List<Date>?) =
        getString(R.string.ms2_request_overlap_warning_text, dates?.joinToString { getPnetStandard(it) })

    private fun submit(allowOverlapping: Boolean) {
        // A null id means a new request; otherwise the existing request is edited.
        val requestId = viewModel.newTimeOffRequestLiveData.value?.requestId
        viewModel.postOrEditTimeOffRequest(requestId, allowOverlapping)
        // Events are logged as soon as the call is issued, before its network result is known.
        if (requestId == null) {
            analyticsRepository.logEvent("MS Time Off Request Placed")
            amplitudeManager.sendTimeOffRequestPlaced()
        } else {
            analyticsRepository.logEvent("MS Time Off Request Edited")
            amplitudeManager.sendTimeOffRequestEdited()
        }
    }

    companion object {
        private const val TAG = "NewTimeOffRequestFragment"
        const val ARG_TIME_OFF_REQUEST = "arg_time_off_request"
        /**
         * Both the picklist type sent to the picker and the saved-state key its choice comes back
         * under.
         */
        const val REASON_PICKLIST_TYPE = "timeOffReasonCode"
    }
}
