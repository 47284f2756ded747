/*
 * Shows the user's benefits requests in a pull-to-refresh list and sends each item action either
 * to a detail screen or to cancellation. onCreateView inflates the binding, then initView builds
 * the adapter, and subscribe attaches observers before it starts the first load. The observer on
 * benefitsRequests uses the adapter, so initView must run before subscribe. TimecardEditsViewModel
 * holds the loading flag, the request list and network results, and the fragment only calls
 * refreshBenefitRequests and cancelRequest on it. Edit and view both navigate to the same summary
 * destination with the Benefit type, and they differ only in the intention they pass.
 */
package com.soldavex.myschedule2.requests.timecard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.utils.DialogUtil
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager
import com.soldavex.myschedule2.databinding.Ms2FragmentBenefitsBinding
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.requests.timecard.adapters.TimecardRequestAdapter
import com.soldavex.myschedule2.requests.timecard.models.TimecardEditIntention
import com.soldavex.myschedule2.requests.timecard.models.TimecardEditsViewModel
import com.soldavex.myschedule2.requests.timecard.models.TimecardRequestType
import com.soldavex.myschedule2.requests.view.RequestsFragmentDirections
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class BenefitsFragment : Hilt_BenefitsFragment(), SwipeRefreshLayout.OnRefreshListener,
    TimecardRequestAdapter.OnItemSelectedCallback {

    companion object {
        /**
         * Used as the fragment tag for the cancel confirmation dialog.
         */
        private const val TAG = "BenefitsFragment"
    }

    private val viewModel: TimecardEditsViewModel by viewModels()
    private lateinit var binding: Ms2FragmentBenefitsBinding
    /**
     * Assigned in initView and first read by the benefitsRequests observer, so it must be set
     * before subscribe runs.
     */
    private lateinit var adapter: TimecardRequestAdapter

    @Inject
    lateinit var amplitudeManager: Ms2AmplitudeManager

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    /**
     * Read once at construction and passed to the view model, which decides whether accepted
     * requests can be swiped.
     */
    private val remoteConfig: FirebaseRemoteConfig =
        Firebase.remoteConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Ms2FragmentBenefitsBinding.inflate(inflater, container, false).apply {
            myRequestsText.text = "My Benefits Requests"
        }
        initView()
        subscribe()
        return binding.root
    }

    private fun initView() {
        // One flag controls both the warning banner and how the adapter treats swipes, so the two
        // always agree.
        val isSwipeEnabled = viewModel.enableSwipeOnAcceptedRequests(remoteConfig)
        // Approved requests can be cancelled by swiping, so the warning is not needed
        if (isSwipeEnabled) {
            binding.cancelApprovedRequestsWarning.visibility = View.GONE
        }
        binding.pendingRequestsSwipeRefreshLayout.setOnRefreshListener(this)
        adapter = TimecardRequestAdapter(this, requireContext(), isSwipeEnabled)
        binding.requestsRecyclerView.adapter = adapter
        binding.requestsRecyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
    }

    private fun subscribe() {
        // The spinner follows the view model's loading state, so the initial load and a user pull
        // both show it.
        viewModel.isLoading().observe(viewLifecycleOwner) {
            binding.pendingRequestsSwipeRefreshLayout.isRefreshing = it
        }
        viewModel.benefitsRequests.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        // Only failures are handled here, because successful data reaches the list through
        // benefitsRequests.
        viewModel.networkResult.observe(viewLifecycleOwner) { result ->
            result.onFailure { error ->
                exceptionHandler.handleException(requireActivity(), error)
            }
        }
        // The first load runs after every observer is attached, so its loading state, list and
        // errors are not missed.
        onRefresh()
    }

    override fun onRefresh() {
        viewModel.refreshBenefitRequests()
    }

    override fun onEditItem(timecardEditRequest: EmployeeRequest) {
        navigateToDetailView(TimecardEditIntention.Edit(timecardEditRequest))
    }

    override fun onCancelItem(timecardEditRequest: EmployeeRequest) {
        // The positive action is what cancels the request, while the negative action or dismissing
        // the dialog leaves it unchanged.
        DialogUtil.Builder()
            .setDismissible(true)
            .setTitle(getString(R.string.ms2_ms_timecard_edit_cancel_submitted_dialog_title))
            .setMessage(getString(R.string.ms2_ms_timecard_edit_cancel_submitted_dialog_message))
            .setPositiveAction(getString(com.soldavex.core.R.string.delete)) {
                cancelItem(timecardEditRequest)
            }
            .setNegativeAction(getString(com.soldavex.core.R.string.cancel))
            .show(requireActivity(), TAG)
    }

    override fun onViewItem(timecardEditRequest: EmployeeRequest) {
        navigateToDetailView(TimecardEditIntention.Summary(timecardEditRequest))
    }

    /**
     * The analytics events are sent right after cancelRequest is called, whatever the outcome, and
     * any failure appears later through the networkResult observer.
     */
    private fun cancelItem(timecardEditRequest: EmployeeRequest) {
        viewModel.cancelRequest(timecardEditRequest)
        analyticsRepository.logEvent("MS Benefit Cancelled")
        amplitudeManager.sendEntitlementCancelled()
    }

    private fun navigateToDetailView(timecardEditIntention: TimecardEditIntention) {
        // The Benefit type is passed alongside the intention so the shared summary screen knows
        // which kind of request it is showing.
        val directions =
            RequestsFragmentDirections.ms2ActionRequestsToTimecardEditSummary(
                timecardEditIntention,
                TimecardRequestType.Benefit
            )
        findNavController().navigate(directions)
    }

}
