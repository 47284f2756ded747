/*
 * Shows the user's submitted timecard edit requests in a list that can be refreshed by swiping.
 * onCreateView inflates the binding, wires the list and refresh listener, then observes the view
 * model's request list and network failures and starts a load. Adapter callbacks either open the
 * detail screen with an Edit or Summary intention, or ask for confirmation before cancelling a
 * request. A confirmed cancel runs on the io scheduler, is observed on the main thread, and
 * reloads the list however it ends.
 */
package com.soldavex.myschedule2.legacy.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.exceptions.NetworkErrorDialogType
import com.soldavex.core.reactivex.LoadingDisposableSingleObserver
import com.soldavex.core.reactivex.addTo
import com.soldavex.core.utils.DialogUtil
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.databinding.LegacyFragmentTimecardEditsBinding
import com.soldavex.myschedule2.legacy.adapters.TimecardRequestAdapter
import com.soldavex.myschedule2.legacy.models.SEAManualShift
import com.soldavex.myschedule2.legacy.models.TimecardEditIntention
import com.soldavex.myschedule2.legacy.models.TimecardEditsViewModel
import com.soldavex.myschedule2.requests.view.RequestsFragmentDirections
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Displays [SEAManualShift] submitted by the user.
 */
@AndroidEntryPoint(BaseFragment::class)
class TimecardEditsFragment : Hilt_TimecardEditsFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    TimecardRequestAdapter.OnItemSelectedCallback {

    companion object {
        private const val TAG = "TimecardEditsFragment"
    }

    /**
     * Assigned in onCreateView; being lateinit, reading it before then throws.
     */
    private lateinit var binding: LegacyFragmentTimecardEditsBinding

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    private val viewModel: TimecardEditsViewModel by viewModels()

    /**
     * Lazy and held by the fragment instance, so one adapter, with this fragment as its item
     * callback, is reused if the view is recreated.
     */
    private val adapter: TimecardRequestAdapter by lazy {
        TimecardRequestAdapter(this@TimecardEditsFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LegacyFragmentTimecardEditsBinding.inflate(inflater, container, false)

        // Both steps read binding, so they must follow the inflate call.
        initView()
        subscribe()
        return binding.root
    }

    private fun initView() {
        binding.pendingRequestsSwipeRefreshLayout.setOnRefreshListener(this@TimecardEditsFragment)
        binding.requestsRecyclerView.adapter = adapter
        binding.requestsRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
    }

    private fun subscribe() {
        // Observing with viewLifecycleOwner stops list updates once the view is destroyed.
        viewModel.timecardRequests.observe(viewLifecycleOwner) { timecardRequests ->
            adapter.submitList(timecardRequests)
        }

        // Runs after the list observer is registered, so a load is requested each time the view is
        // created.
        onRefresh()

        viewModel.networkFailure.observe(viewLifecycleOwner) { networkFailure ->
            exceptionHandler.handleException(
                requireActivity(),
                networkFailure.error,
                NetworkErrorDialogType.OkDialog {
                    // The dialog's OK action retries the same load that failed.
                    viewModel.refreshTimecardRequests()
                }
            )
        }
    }

    /**
     * Called by the swipe gesture, by subscribe for the first load, and after every cancel
     * attempt.
     */
    override fun onRefresh() {
        viewModel.refreshTimecardRequests()
    }

    override fun onEditItem(timecardEditRequest: SEAManualShift) {
        navigateToDetailView(TimecardEditIntention.Edit(timecardEditRequest))
    }

    override fun onCancelItem(timecardEditRequest: SEAManualShift) {
        // Only the positive action leads to cancelItem; the negative action is given no callback
        // here.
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

    override fun onViewItem(timecardEditRequest: SEAManualShift) {
        navigateToDetailView(TimecardEditIntention.Summary(timecardEditRequest))
    }

    /**
     * doFinally reloads the list after both success and error, so the list is refreshed once the
     * cancel attempt ends. The subscription is added to autoDisposable.
     */
    private fun cancelItem(timecardEditRequest: SEAManualShift) {
        viewModel.cancelRequest(timecardEditRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { onRefresh() }
            .subscribeWith(
                object : LoadingDisposableSingleObserver<Unit>(this@TimecardEditsFragment) {}
            ).addTo(autoDisposable)
    }

    private fun navigateToDetailView(timecardEditIntention: TimecardEditIntention) {
        // The action comes from RequestsFragmentDirections, carrying the chosen intention as its
        // argument.
        val directions = RequestsFragmentDirections.legacyActionTimecardEditSummary(timecardEditIntention)
        findNavController().navigate(directions)
    }
}
