/*
 * Shows the user's time-off requests in a swipe-to-refresh list backed by
 * TimeOffRequestsViewModel, reloading them on every resume and on each pull-down. The view model's
 * LiveData drives the screen: the loading flag moves the refresh spinner, each new list switches
 * between the empty-state texts and the RecyclerView before going to the adapter, and each network
 * result either navigates up or goes to the exception handler. The adapter calls back into this
 * fragment when an item is selected, edited or cancelled. Edits pass two checks before navigating,
 * and cancels go through a confirmation dialog.
 */
package com.soldavex.myschedule2.requests.timeoff.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.extensions.navigateSafe
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.utils.DateUtils
import com.soldavex.core.utils.DialogUtil
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager
import com.soldavex.myschedule2.databinding.Ms2FragmentTimeOffRequestsBinding
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.requests.timeoff.adapters.TimeOffRequestsAdapter
import com.soldavex.myschedule2.requests.timeoff.models.TimeOffRequestsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class TimeOffRequestsFragment : Hilt_TimeOffRequestsFragment(), SwipeRefreshLayout.OnRefreshListener,
    TimeOffRequestsAdapter.OnItemSelectedCallback {

    @Inject
    lateinit var userProfileRepository: UserProfileRepository

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var amplitudeManager: Ms2AmplitudeManager

    private val viewModel: TimeOffRequestsViewModel by viewModels()
    private lateinit var binding: Ms2FragmentTimeOffRequestsBinding
    private lateinit var adapter: TimeOffRequestsAdapter

    /**
     * The remote config instance is read in initRecyclerView, so the swipe flag is taken again
     * each time the view is created.
     */
    private val remoteConfig = Firebase.remoteConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is recreated on every onCreateView and then replaced, so it always refers to
        // the current view.
        binding = Ms2FragmentTimeOffRequestsBinding.inflate(inflater, container, false)
        // This must run before subscribe, because the list observer calls submitList on the
        // lateinit adapter that initRecyclerView creates.
        initRecyclerView()
        subscribe()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading here means the list is fetched again whenever the screen comes back into view,
        // such as on return from the details or edit screens.
        viewModel.refreshTimeoffRequests()
    }

    private fun subscribe() {
        // Observers are tied to viewLifecycleOwner, so they are removed with the view and added
        // once more for each new view without piling up.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.pendingRequestsSwipeRefreshLayout.isRefreshing = isLoading
        }
        // Success leaves this screen via navigateUp. A failure with no attached exception is
        // reported with a generic Throwable instead.
        viewModel.networkResult.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess)
                binding.root.findNavController().navigateUp()
            else if (result.isFailure)
                exceptionHandler.handleException(
                    requireActivity(),
                    result.exceptionOrNull() ?: Throwable("unknown failure")
                )
        }
        viewModel.newTimeOffRequestsLiveData.observe(
            viewLifecycleOwner
        ) { pendingList ->
            initViewState(pendingList)
            adapter.submitList(pendingList)
        }
    }

    private fun initRecyclerView() {

        // When the view model reports this flag as true, the warning about cancelling approved
        // requests is hidden, and the same flag is passed to the adapter.
        val enableSwipeOnAcceptedRequests = viewModel.enableSwipeOnAcceptedRequests(remoteConfig)

        if (enableSwipeOnAcceptedRequests) {
            binding.cancelApprovedRequestsWarning.visibility = View.GONE
        }

        binding.timeOffRequestsRecyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = TimeOffRequestsAdapter(
            this,
            requireContext(),
            enableSwipeOnAcceptedRequests
        )
        binding.timeOffRequestsRecyclerView.adapter = adapter
        binding.timeOffRequestsRecyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.pendingRequestsSwipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun initViewState(
        pendingRequestsList: List<EmployeeRequest>
    ) {
        // An empty list shows both empty-state texts and hides the list; a non-empty list does the
        // reverse.
        binding.emptyTitleText.visibility =
            if (pendingRequestsList.isEmpty()) View.VISIBLE else View.GONE
        binding.emptySubtitleText.visibility =
            if (pendingRequestsList.isEmpty()) View.VISIBLE else View.GONE
        binding.timeOffRequestsRecyclerView.visibility =
            if (pendingRequestsList.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onRefresh() {
        viewModel.refreshTimeoffRequests()
    }

    override fun onItemSelected(request: EmployeeRequest) {
        // bundleOf accepts only types a Bundle can hold, so EmployeeRequest must be one of them or
        // this call throws.
        val bundle = bundleOf("EMPLOYEE_REQUEST" to request)
        findNavController().navigate(
            R.id.ms2_fragment_request_details_destination,
            bundle
        )
    }

    override fun onEditItem(timeOffRequest: EmployeeRequest) {
        // The edit needs two checks to pass. If the request's own edit flag is false, the generic
        // "not editable" dialog is shown. If the flag is true but the view model's time check
        // fails, the dialog that names the minimum allowed date is shown instead.
        if (timeOffRequest.isTimeOffEditVisible) {
            if (viewModel.withinAllowedTime(timeOffRequest)) {
                // The edit screen receives the request after the view model converts it, under the
                // key arg_time_off_request.
                val args = Bundle().apply {
                    putParcelable(
                        "arg_time_off_request",
                        viewModel.mapEmployeeRequestToTimeOffRequest(timeOffRequest)
                    )
                }
                binding.root.findNavController().navigateSafe(
                    R.id.ms2_action_fragment_timeoffrequests_to_edit_timeoff_request_fragment,
                    args
                )
            } else {
                requestNotEditableDialogPopUpDueToInvalidTime()
            }
        } else {
            requestNotEditableDialogPopUp()
        }
    }

    override fun onCancelItem(timeOffRequest: EmployeeRequest) {
        DialogUtil.Builder().setDismissible(true)
            .setTitle(getString(R.string.ms2_ms_timecard_edit_cancel_submitted_dialog_title))
            .setMessage(getString(R.string.ms2_timeoff_cancel_submitted_dialog_message))
            .setPositiveAction(getString(com.soldavex.core.R.string.delete)) {
                // Only the Delete action cancels the request. The outcome then arrives through
                // networkResult, where success navigates up.
                viewModel.cancelTimeOffRequest(timeOffRequest.requestId!!)
            }
            .setNegativeAction(getString(com.soldavex.core.R.string.cancel))
            .show(requireActivity(), TAG)
        // Both analytics events are sent as soon as the dialog is shown, before the user picks an
        // action.
        analyticsRepository.logEvent("MS Time Off Request Cancelled")
        amplitudeManager.sendTimeOffRequestCancelled()
    }

    private fun requestNotEditableDialogPopUp() {
        DialogUtil.Builder()
            .setTitle(getString(R.string.ms2_timeoff_editing_unavailable_title))
            .setMessage(getString(R.string.ms2_timeoff_editing_unavailable))
            .setNegativeAction(getString(com.soldavex.core.R.string.positive_action))
            .setDismissible(true)
            .show(requireActivity(), TAG)
    }

    private fun requestNotEditableDialogPopUpDueToInvalidTime() {
        // If minimumAllowedDate has no value, the message ends with a space and no date. Otherwise
        // the formatted date follows the text after a single space.
        val minimumDate = viewModel.minimumAllowedDate.value?.let { DateUtils.formatDateToReadableString(it.time) }

        DialogUtil.Builder()
            .setTitle(getString(R.string.ms2_timeoff_editing_unavailable_title))
            .setMessage(getString(R.string.ms2_timeoff_editing_not_available) + " " + (minimumDate ?: ""))
            .setNegativeAction(getString(com.soldavex.core.R.string.positive_action))
            .setDismissible(true)
            .show(requireActivity(), TAG)
    }

    companion object {
        /**
         * All three dialogs in this fragment are shown with this tag.
         */
        private const val TAG = "TimeOffRequestsFragment"
    }
}
