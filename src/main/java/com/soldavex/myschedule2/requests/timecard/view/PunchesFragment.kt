/*
 * Shows the user's punch requests in a pull-to-refresh list and lets them view, edit or cancel
 * each one. onCreateView inflates the binding, attaches the list, subscribes to the view model's
 * loading flag, network result and request list, and then starts the first load. The adapter calls
 * back here: edit and view open the timecard summary screen with a matching intention and the
 * Punch request type, while cancel first asks for confirmation. The binding must be set before
 * initView and subscribe run, because both read it.
 */
package com.soldavex.myschedule2.requests.timecard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.utils.DialogUtil
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager
import com.soldavex.myschedule2.databinding.Ms2FragmentPunchesBinding
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.requests.timecard.adapters.TimecardRequestAdapter
import com.soldavex.myschedule2.requests.timecard.models.TimecardEditIntention
import com.soldavex.myschedule2.requests.timecard.models.TimecardEditsViewModel
import com.soldavex.myschedule2.requests.timecard.models.TimecardRequestType
import com.soldavex.myschedule2.requests.view.RequestsFragmentDirections
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class PunchesFragment : Hilt_PunchesFragment(), SwipeRefreshLayout.OnRefreshListener,
    TimecardRequestAdapter.OnItemSelectedCallback {

    private lateinit var binding: Ms2FragmentPunchesBinding

    /**
     * Lazy because requireContext() only works once the fragment is attached; it is first built in
     * initView, during onCreateView.
     */
    private val adapter by lazy {
        TimecardRequestAdapter(
            this,
            requireContext(),
            false
        )
    }

    private val viewModel: TimecardEditsViewModel by viewModels()

    @Inject lateinit var amplitudeManager: Ms2AmplitudeManager

    @Inject lateinit var exceptionHandler: ExceptionHandler

    @Inject lateinit var analyticsRepository: AnalyticsRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Ms2FragmentPunchesBinding.inflate(inflater, container, false)
        binding.myRequestsText.text = "My Punch Requests"
        initView()
        subscribe()
        return binding.root
    }

    private fun initView() {
        binding.pendingRequestsSwipeRefreshLayout.setOnRefreshListener(this)
        binding.requestsRecyclerView.adapter = adapter
        binding.requestsRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
    }

    private fun subscribe() {
        // One loading flag drives the spinner, so both a pull-to-refresh and the first load in
        // subscribe show it.
        viewModel.isLoading().observe(viewLifecycleOwner) {
            binding.pendingRequestsSwipeRefreshLayout.isRefreshing = it
        }
        // Only failures are acted on here. A failure with no exception still gets a generic
        // Throwable, so the handler always receives a non-null value.
        viewModel.networkResult.observe(viewLifecycleOwner) { result ->
            if (result.isFailure) {
                exceptionHandler.handleException(
                    requireActivity(),
                    result.exceptionOrNull() ?: Throwable("unknown failure")
                )
            }
        }
        // Each new list from the view model goes straight to the adapter.
        viewModel.punchRequests.observe(viewLifecycleOwner) { punchRequests ->
            adapter.submitList(punchRequests)
        }
        // Runs after all observers are registered, so the loading state and results of this first
        // load reach the views. It runs again whenever the view is recreated.
        onRefresh()
    }

    override fun onRefresh() {
        viewModel.refreshPunchRequests()
    }

    override fun onEditItem(timecardEditRequest: EmployeeRequest) {
        navigateToDetailView(TimecardEditIntention.Edit(timecardEditRequest))
    }

    override fun onCancelItem(timecardEditRequest: EmployeeRequest) {
        // Only the positive action calls cancelItem. Dismissing the dialog or choosing the
        // negative action leaves the request untouched.
        DialogUtil.Builder()
                .setDismissible(true)
                .setTitle(getString(R.string.ms2_ms_timecard_edit_cancel_submitted_dialog_title))
                .setMessage(getString(R.string.ms2_ms_timecard_edit_cancel_submitted_dialog_message))
                .setPositiveAction(getString(com.soldavex.core.R.string.delete)) { cancelItem(timecardEditRequest) }
                .setNegativeAction(getString(com.soldavex.core.R.string.cancel))
                .show(requireActivity(), TAG)
    }

    override fun onViewItem(timecardEditRequest: EmployeeRequest) {
        navigateToDetailView(TimecardEditIntention.Summary(timecardEditRequest))
    }

    private fun cancelItem(timecardEditRequest: EmployeeRequest) {
        // The analytics events are sent right after the cancel is started, not after the view
        // model reports that it succeeded.
        viewModel.cancelRequest(timecardEditRequest)
        analyticsRepository.logEvent("MS Punch Cancelled")
        amplitudeManager.sendPunchCancelled()
    }

    private fun navigateToDetailView(timecardEditIntention: TimecardEditIntention) {
        // Edit and view share this one destination. The intention subclass picks the mode, and the
        // request type here is always Punch.
        val action: NavDirections = RequestsFragmentDirections.ms2ActionRequestsToTimecardEditSummary(
                timecardEditIntention,
                TimecardRequestType.Punch,
            )
        // The nav controller is looked up from the binding's root, so this only works while the
        // view exists.
        Navigation.findNavController(binding.root).navigate(action)
    }

    companion object {
        private const val TAG = "PunchesFragment"
    }
}
