/*
 * Shows the signed-in user's past partner tool feedback. When the view is created, the fragment
 * shows a loading dialog and asks the view model for submissions. It then observes
 * `feedbackHistoryResponse` for the result. On success, the list is sorted newest date first and
 * bound to the RecyclerView, and tapping an entry navigates to its detail screen. On failure, the
 * error goes to the injected exception handler. Injection must run in `onAttach` before anything
 * else, and `binding` and `viewModel` must be set before the three init steps.
 */
package com.soldavex.partnertoolsfeedback.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldavex.core.R
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.ui.LoadingAnimationDialog
import com.soldavex.partnertoolsfeedback.adapters.PartnerToolFeedbackSubmissionAdapter
import com.soldavex.partnertoolsfeedback.databinding.FragmentPartnerToolsFeedbackHistoryBinding
import com.soldavex.partnertoolsfeedback.models.PartnerToolFeedbackSubmission
import com.soldavex.partnertoolsfeedback.models.PartnerToolsFeedbackHistoryViewModel
import dagger.android.support.AndroidSupportInjection
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import javax.inject.Inject
import timber.log.Timber

/**
 * Shows the user their previously submitted partner tool feedback submissions.
 */
class PartnerToolsFeedbackHistoryFragment : BaseFragment() {

    private lateinit var binding: FragmentPartnerToolsFeedbackHistoryBinding
    private lateinit var viewModel: PartnerToolsFeedbackHistoryViewModel
    /**
     * Lazy, so `requireContext()` runs only on first use, after attach. The same instance is shown
     * in `initView` and dismissed by the observer and `onDestroy`.
     */
    private val loadingDialog: LoadingAnimationDialog by lazy {
        LoadingAnimationDialog(requireContext(), R.style.AppTheme_LoadingDialog)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach`, so `viewModelFactory` and `exceptionHandler` are
        // set by the time `onCreateView` reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        binding = FragmentPartnerToolsFeedbackHistoryBinding.inflate(inflater, container, false)
        // The provider is scoped to this fragment, so the same view model is returned each time
        // the view is recreated.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(PartnerToolsFeedbackHistoryViewModel::class.java)

        // All three steps read `binding` or `viewModel`, so they must follow both assignments
        // above.
        initView()
        initRecyclerView()
        subscribeUi()

        return binding.root
    }

    override fun onDestroy() {
        // Covers a fragment destroyed while a request is still pending, when the observer never
        // ran.
        loadingDialog.dismiss()

        super.onDestroy()
    }

    private fun initView() {
        loadingDialog.show()
        // The fetch runs on every view creation. Its result arrives only through the observer set
        // up in `subscribeUi`.
        viewModel.getPartnerToolsFeedbackSubmissions()

        binding.fabPartnerToolsFeedbackHistory.setOnClickListener {
            findNavController().navigate(
                com.soldavex.partnertoolsfeedback.R.id.action_partner_tools_feedback_history_to_select_tool)
        }
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerviewPartnerToolsFeedbackHistory.apply {
            layoutManager = linearLayoutManager
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    linearLayoutManager.orientation))
        }
    }

    private fun subscribeUi() {
        // Tied to the view lifecycle, so updates stop once the view is destroyed. The dialog is
        // dismissed for both outcomes.
        viewModel.feedbackHistoryResponse.observe(viewLifecycleOwner) { feedbackResponse ->
            loadingDialog.dismiss()
            when (feedbackResponse) {
                is NetworkResult.Success -> {
                    displayFeedbackHistory(feedbackResponse.data)
                }
                is NetworkResult.Failure -> {
                    // The current list is left as it was. Only the handler reacts.
                    exceptionHandler.handleException(requireActivity(), feedbackResponse.error)
                }
            }
        }
    }

    private fun displayFeedbackHistory(history: List<PartnerToolFeedbackSubmission>) {
        // Returns null for blank or unparseable timestamps
        fun convertIsoTimeToDate(isoTime: String?): LocalDate? {
            if (isoTime.isNullOrBlank()) return null
            // The pattern requires milliseconds and a numeric offset such as +0000. A trailing
            // letter Z instead of digits fails to parse and yields null. The offset is dropped, so
            // the date is the one written in the string.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            return try {
                LocalDateTime.parse(isoTime, formatter).toLocalDate()
            } catch (e: DateTimeParseException) {
                Timber.e(e)
                null
            }
        }

        // Null keys sort lowest, so entries with missing or bad dates go last. Keys have day
        // precision, and the sort is stable, so same-day entries keep their input order.
        val orderedHistory = history.sortedByDescending { convertIsoTimeToDate(it.createdDate) }
        // A new adapter is built on each emission, replacing the previous list.
        binding.recyclerviewPartnerToolsFeedbackHistory.adapter =
            PartnerToolFeedbackSubmissionAdapter(orderedHistory)
            { selectedFeedbackEntry ->
                findNavController().navigate(
                    PartnerToolsFeedbackHistoryFragmentDirections.actionPartnerToolsFeedbackHistoryToEntry(selectedFeedbackEntry))
            }
    }

    companion object {
        private const val TAG = "PartnerToolsFeedbackHistoryFragment"
    }
}
