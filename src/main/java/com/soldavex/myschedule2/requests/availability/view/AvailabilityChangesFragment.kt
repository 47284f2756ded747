/*
 * Shows the availability change requests in a pull-to-refresh list, opens a request's details on
 * tap and confirms before deleting one. onCreateView inflates the binding, wires the list,
 * subscribes to the view model's LiveData and then starts the first load through onRefresh. The
 * loading flag drives the refresh spinner, failures go to the exception handler, and each emitted
 * list switches the screen between the empty message and the list. The adapter calls back into
 * this fragment for taps and deletes.
 */
package com.soldavex.myschedule2.requests.availability.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.utils.DialogUtil
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager
import com.soldavex.myschedule2.databinding.Ms2FragmentAvailabilityChangeRequestsBinding
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.requests.availability.adapters.AvailabilityRequestAdapter
import com.soldavex.myschedule2.requests.availability.models.AvailabilityChangeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment to hold all the availability change request information.
 */
@AndroidEntryPoint(BaseFragment::class)
class AvailabilityChangesFragment : Hilt_AvailabilityChangesFragment(), AvailabilityRequestAdapter.OnItemActionCallback, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val TAG = "AvailabilityChangesFragment"
    }

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var amplitudeManager: Ms2AmplitudeManager

    private lateinit var binding: Ms2FragmentAvailabilityChangeRequestsBinding

    private val viewModel: AvailabilityChangeViewModel by viewModels()

    /**
     * Lazy because requireContext only works once the fragment is attached; its first use is in
     * initView during onCreateView.
     */
    private val adapter: AvailabilityRequestAdapter by lazy {
        AvailabilityRequestAdapter(this, requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = Ms2FragmentAvailabilityChangeRequestsBinding.inflate(inflater, container, false)
        initView()
        // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // registered again for each new view, which avoids duplicate callbacks.
        subscribe()
        return binding.root
    }

    private fun initView() {
        binding.pendingRequestsSwipeRefreshLayout.setOnRefreshListener(this)
        binding.availabilityChangeRequestsRecyclerView.adapter = adapter
        binding.availabilityChangeRequestsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        binding.availabilityChangeRequestsRecyclerView.addItemDecoration(dividerItemDecoration)
    }

    private fun subscribe() {
        viewModel.isLoading.observe(viewLifecycleOwner) { shouldShow ->
            binding.pendingRequestsSwipeRefreshLayout.isRefreshing = shouldShow
        }
        viewModel.networkResult.observe(viewLifecycleOwner) { result ->
            if (result.isFailure) {
                // exceptionOrNull can still return null, so a generic Throwable keeps the
                // handler's argument non-null.
                val throwable = result.exceptionOrNull() ?: Throwable("unknown failure")
                exceptionHandler.handleException(requireActivity(), throwable)
            }
        }
        viewModel.availabilityRequests.observe(viewLifecycleOwner) { requests ->
            if (requests.isNullOrEmpty()) {
                // A null list counts as empty: the error layout is hidden but keeps its space, the
                // empty message shows and the list is removed from layout.
                binding.availabilityErrorLayout.visibility = View.INVISIBLE
                binding.emptyResultsText.visibility = View.VISIBLE
                binding.availabilityChangeRequestsRecyclerView.visibility = View.GONE
            } else {
                binding.availabilityErrorLayout.visibility = View.GONE
                binding.emptyResultsText.visibility = View.GONE
                binding.availabilityChangeRequestsRecyclerView.visibility = View.VISIBLE
            }
            // Called in both branches so an empty or null result also clears rows left from an
            // earlier list.
            adapter.submitList(requests)
        }
        // Loads again every time the view is recreated, for example when returning from the
        // details screen.
        onRefresh()
    }

    override fun onItemSelected(availabilityRequest: com.soldavex.myschedule2.logile.EmployeeRequest) {
        val bundleSet = Bundle()
        // The request travels as a Parcelable under this key to the details destination.
        bundleSet.putParcelable("EMPLOYEE_REQUEST", availabilityRequest)
        findNavController().navigate(R.id.ms2_fragment_request_details_destination, bundleSet)
    }

    override fun onItemDelete(availabilityRequest: com.soldavex.myschedule2.logile.EmployeeRequest) {
        DialogUtil.Builder().setTitle(getString(com.soldavex.core.R.string.availability_delete_request_title))
            .setMessage(getString(com.soldavex.core.R.string.availability_delete_request_text))
            .setPositiveAction(getString(com.soldavex.core.R.string.availability_delete_request_yes)) {
                // Runs only from the positive action; both analytics events are logged right after
                // the call, without checking its outcome here.
                viewModel.deleteAvailabilityRequest(availabilityRequest)
                analyticsRepository.logEvent("MS Availability Request Cancelled")
                amplitudeManager.sendAvailabilityRequestCancelled()
            }.setNegativeAction(getString(com.soldavex.core.R.string.availability_delete_request_no))
            .show(requireActivity(), TAG)
    }

    /**
     * Reached both from the swipe gesture and from subscribe for the initial load.
     */
    override fun onRefresh() {
        viewModel.getAvailabilityRequests()
    }
}
