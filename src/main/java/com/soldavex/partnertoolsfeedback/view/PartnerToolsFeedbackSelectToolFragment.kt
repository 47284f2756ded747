/*
 * Shows the partner tools returned by a screen-scoped view model as a list, and when one is tapped
 * stores it in a view model shared across the feedback navigation graph, then moves to the next
 * step. onCreateView inflates the binding, obtains the screen view model, prepares the list,
 * subscribes to results and only then starts the fetch with the loading dialog showing. Every
 * result dismisses that dialog. A success builds the list adapter, while a failure opens a retry
 * dialog that either repeats the fetch or navigates up.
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
import com.soldavex.core.R
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.exceptions.NetworkErrorDialogType
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.ui.LoadingAnimationDialog
import com.soldavex.partnertoolsfeedback.adapters.PartnerToolFeedbackTypesAdapter
import com.soldavex.partnertoolsfeedback.databinding.FragmentPartnerToolsFeedbackSelectToolBinding
import com.soldavex.partnertoolsfeedback.models.PartnerToolFeedbackTypes
import com.soldavex.partnertoolsfeedback.models.PartnerToolsFeedbackSelectToolViewModel
import com.soldavex.partnertoolsfeedback.models.PartnerToolsFeedbackViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PartnerToolsFeedbackSelectToolFragment : BaseFragment() {
    private lateinit var binding: FragmentPartnerToolsFeedbackSelectToolBinding
    @Inject
    lateinit var exceptionHandler: ExceptionHandler
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy because requireContext() only succeeds once the fragment is attached, so the dialog
     * must not be built at construction.
     */
    private val loadingDialog: LoadingAnimationDialog by lazy { LoadingAnimationDialog(requireContext(), R.style.AppTheme_LoadingDialog) }
    private lateinit var selectToolViewModel: PartnerToolsFeedbackSelectToolViewModel
    /**
     * Scoped to the feedback nav graph, so later screens in that graph get this same instance and
     * can read the tool picked here; the factory lambda runs on first access, after injection has
     * set viewModelFactory.
     */
    private val sharedViewModel: PartnerToolsFeedbackViewModel by navGraphViewModels(com.soldavex.partnertoolsfeedback.R.id.navgraph_partner_tools_feedback) {viewModelFactory}

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so the injected fields are ready before any
        // later lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPartnerToolsFeedbackSelectToolBinding.inflate(inflater,container, false)
        // Scoped to this fragment alone, unlike sharedViewModel, so the tool-list request state
        // belongs to this screen.
        selectToolViewModel = ViewModelProvider(this, viewModelFactory)[PartnerToolsFeedbackSelectToolViewModel::class.java]
        initRecyclerView()
        // The observer is attached before the fetch starts, so the first result always reaches the
        // code that dismisses the loading dialog.
        subscribeUi()
        getPartnerTools()
        return binding.root
    }

    private fun getPartnerTools() {
        loadingDialog.show()
        selectToolViewModel.getPartnerTools()
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerviewPartnerToolsFeedbackTools.layoutManager = linearLayoutManager
        binding.recyclerviewPartnerToolsFeedbackTools.addItemDecoration(
            DividerItemDecoration(requireContext(), linearLayoutManager.orientation)
        )
    }

    private fun subscribeUi() {
        selectToolViewModel.partnerToolsResponse.observe(
            viewLifecycleOwner
        ) { networkResult: NetworkResult<List<PartnerToolFeedbackTypes>> ->
            loadingDialog.dismiss()
            when (networkResult) {
                is NetworkResult.Success -> displayTools(networkResult.data)
                is NetworkResult.Failure -> {
                    // Retry goes back through getPartnerTools, which shows the loading dialog
                    // again before refetching; cancel leaves this screen.
                    exceptionHandler.handleException(
                        requireActivity(),
                        networkResult.error,
                        networkErrorDialogType = NetworkErrorDialogType.TryAgainDialog(
                            cancelButtonCallback = { findNavController().navigateUp() },
                            tryAgainButtonCallback = { getPartnerTools() })
                    )
                }
            }
        }
    }

    private fun displayTools(tools: List<PartnerToolFeedbackTypes>) {
        // A new adapter is built for each successful result, replacing whatever list was shown
        // before.
        val adapter = PartnerToolFeedbackTypesAdapter(tools){selectedTool ->
            sharedViewModel.partnerTool = selectedTool
            // The shared view model is written before navigating, so the destination already has
            // the selected tool when it opens.
            findNavController().navigate(com.soldavex.partnertoolsfeedback.R.id.action_partner_tools_feedback_select_tool_to_type)
        }
        binding.recyclerviewPartnerToolsFeedbackTools.adapter = adapter
    }

    override fun onDestroy() {
        // Dismissed here so the dialog does not outlive the fragment if it is destroyed while a
        // request is still pending.
        loadingDialog.dismiss()
        super.onDestroy()
    }
    companion object {
        private const val TAG = "PartnerToolsFeedbackSelectToolFragment"
    }
}
