/*
 * Shows a list of feedback types for a partner tool and sends the user to the matching feedback
 * form when one is tapped. A view model scoped to this fragment supplies the types, which fill a
 * vertical list with dividers once the view is inflated. A tap stores the chosen type in a view
 * model shared across the feedback navigation graph, then picks a navigation action. For help and
 * access requests, that pick also depends on the partner tool held in the shared model. Those two
 * cases also put the type into the argument bundle so the destination can read it.
 */
package com.soldavex.partnertoolsfeedback.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.partnertoolsfeedback.R
import com.soldavex.partnertoolsfeedback.adapters.FeedbackTypesAdapter
import com.soldavex.partnertoolsfeedback.databinding.FragmentPartnerToolsFeedbackTypeBinding
import com.soldavex.partnertoolsfeedback.models.FeedbackType
import com.soldavex.partnertoolsfeedback.models.PartnerToolsFeedbackTypeViewModel
import com.soldavex.partnertoolsfeedback.models.PartnerToolsFeedbackViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PartnerToolsFeedbackTypeFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    private lateinit var binding: FragmentPartnerToolsFeedbackTypeBinding
    private lateinit var feedbackTypeViewModel: PartnerToolsFeedbackTypeViewModel

    /**
     * Scoped to the feedback navigation graph, so each screen in that graph gets the same
     * instance. The lambda reads the injected factory only on first access, so this model is
     * usable only after onAttach.
     */
    private val sharedViewModel: PartnerToolsFeedbackViewModel by navGraphViewModels(
        R.id.navgraph_partner_tools_feedback
    ) { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory and handler are set before any
        // lifecycle code can use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPartnerToolsFeedbackTypeBinding.inflate(inflater, container, false)

        // Scoped to this fragment alone, unlike the shared model. It must exist before
        // initRecyclerView, which reads its list.
        feedbackTypeViewModel = ViewModelProvider(
            this, viewModelFactory
        )[PartnerToolsFeedbackTypeViewModel::class.java]

        initRecyclerView()

        return binding.root
    }

    private fun initRecyclerView() {
        val feedbackTypes = feedbackTypeViewModel.getFeedbackTypes()
        val linearLayoutManager = LinearLayoutManager(requireContext())
        val dividerItemDecoration = DividerItemDecoration(requireContext(), linearLayoutManager.orientation)

        with (binding.recyclerviewPartnerToolsFeedbackType) {
            layoutManager = linearLayoutManager
            addItemDecoration(dividerItemDecoration)
            // The shared model is updated before navigating so the next screen finds the chosen
            // type already set.
            adapter = FeedbackTypesAdapter(feedbackTypes) { feedbackType: FeedbackType ->
                sharedViewModel.feedbackType = feedbackType
                navigateToFeedback(feedbackType)
            }
        }
    }

    private fun navigateToFeedback(feedbackType: FeedbackType) {
        val args = Bundle()
        val action = when (feedbackType) {
            FeedbackType.OVERALL -> R.id.feedback_type_to_overall_rating
            FeedbackType.HELP_NEEDED -> configureHelp(args)
            FeedbackType.SUGGESTION -> R.id.feedback_type_to_submit_suggestion
            FeedbackType.ACCESS_REQUEST -> configureAccessRequest(args)
            else -> 0
        }
        // For overall and suggestion the bundle goes out empty; only the help and access branches
        // fill it.
        findNavController().navigate(action, args)
    }

    // Tools without the help screen variant fall back to the suggestion form
    private fun configureHelp(args: Bundle): Int {
        args.putSerializable(ARG_FEEDBACK_TYPE, FeedbackType.HELP_NEEDED)

        // A null partner tool, or any variant string other than the constant, yields the
        // suggestion action.
        return when (sharedViewModel.partnerTool?.helpScreenVariant) {
            HELP_VARIANT_1 -> R.id.feedback_type_to_help_needed
            else -> R.id.feedback_type_to_submit_suggestion
        }
    }

    // Tools without the access request variant fall back to the suggestion form
    private fun configureAccessRequest(args: Bundle): Int {
        args.putSerializable(ARG_FEEDBACK_TYPE, FeedbackType.ACCESS_REQUEST)

        return when (sharedViewModel.partnerTool?.accessRequestVariant) {
            ACCESS_VARIANT_1 -> R.id.feedback_type_to_access_request
            else -> R.id.feedback_type_to_submit_suggestion
        }
    }

    companion object {
        private const val TAG = "PartnerToolsFeedbackTypeFragment"

        const val HELP_VARIANT_1 = "Help Variant 1"
        const val ACCESS_VARIANT_1 = "Access Variant 1"
        const val ARG_FEEDBACK_TYPE = "feedback_type"
    }

}
