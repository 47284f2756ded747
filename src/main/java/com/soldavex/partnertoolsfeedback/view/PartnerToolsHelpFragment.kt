/*
 * Shows a service-desk screen for a selected partner tool, with its heading and access-request
 * text chosen by the serviceDeskType navigation argument. The tool name comes from a view model
 * shared across the partner tools feedback nav graph, so an earlier screen in that graph must set
 * partnerTool for it to appear. Buttons open a new ticket through an implicit deep link, dial the
 * help desk, or pop back to the tools deep link.
 */
package com.soldavex.partnertoolsfeedback.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.navigation.navOptions
import com.soldavex.core.base.fragment.BaseFormFragment
import com.soldavex.core.extensions.popBackStack as popBackStackToDeepLink
import com.soldavex.core.extensions.underline
import com.soldavex.core.utils.PermissionUtils
import com.soldavex.core.utils.implicitdeeplinkutils.ImplicitDeepLinkBuilder
import com.soldavex.partnertoolsfeedback.R
import com.soldavex.partnertoolsfeedback.databinding.FragmentServiceDeskBinding
import com.soldavex.partnertoolsfeedback.models.PartnerToolsFeedbackViewModel
import com.soldavex.partnertoolsfeedback.models.ServiceDeskType
import dagger.android.support.AndroidSupportInjection

class PartnerToolsHelpFragment : BaseFormFragment() {

    private val args: PartnerToolsHelpFragmentArgs by navArgs()

    /**
     * Scoped to the nav graph, so every destination in that graph gets this same instance;
     * viewModelFactory is only usable after injection in onAttach.
     */
    private val sharedViewModel: PartnerToolsFeedbackViewModel by navGraphViewModels(R.id.navgraph_partner_tools_feedback) {
        viewModelFactory
    }

    private lateinit var binding: FragmentServiceDeskBinding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected fields, viewModelFactory included, are
        // set before later lifecycle steps read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentServiceDeskBinding.inflate(inflater, container, false)
        // Must follow the binding assignment, since initView reads views from it.
        initView()
        return binding.root
    }

    override fun onBackOrUpButtonPressed() {
        findNavController().navigateUp()
    }

    private fun initView() {
        binding.buttonCreateTicket.setOnClickListener {
            val uri = ImplicitDeepLinkBuilder.buildNewServiceDeskTicketImplicitDeepLink()
            // The popUpTo target is the form for the current type, so opening the new-ticket link
            // drops screens above that form; for HELP_NEEDED, that is everything above
            // fragment_help_needed_destination.
            val destination = when (args.serviceDeskType) {
                ServiceDeskType.HELP_NEEDED -> R.id.fragment_help_needed_destination
                ServiceDeskType.REQUEST_ACCESS -> R.id.fragment_access_request_destination
            }
            findNavController().navigate(uri, navOptions { popUpTo = destination })
        }

        binding.reportIssueLayout.setOnClickListener {
            PermissionUtils.callPhone(getString(R.string.help_desk_number), this)
        }

        binding.reportIssueNumber.underline()

        binding.buttonClose.setOnClickListener {
            val uri = ImplicitDeepLinkBuilder.buildToolsImplicitDeepLink()
            findNavController().popBackStackToDeepLink(uri, false)
        }

        // Changes the activity's window, so the hidden keyboard and pan mode stay in place for
        // later screens in that activity.
        requireActivity().window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        // With no partnerTool or toolName, the title keeps its layout text.
        sharedViewModel.partnerTool?.toolName?.let {
            // set the title of the selected partner tool
            binding.digitalProductTitle.setText(it)
        }

        when (args.serviceDeskType) {
            ServiceDeskType.HELP_NEEDED -> {
                binding.serviceDeskTypeTitle.setText(getString(R.string.partner_tools_feedback_help_needed_title))
                // Only REQUEST_ACCESS shows the access request text.
                binding.accessRequestText.visibility = View.GONE
            }

            ServiceDeskType.REQUEST_ACCESS -> {
                binding.serviceDeskTypeTitle.setText(getString(R.string.partner_tools_feedback_access_request_title))
                binding.accessRequestText.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        private const val TAG = "PartnerToolsHelpFragment"
    }
}
