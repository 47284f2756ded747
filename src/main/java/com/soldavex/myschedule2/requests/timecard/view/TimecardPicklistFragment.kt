/*
 * Shows one Logile picklist, chosen by the type argument, in one of two recycler views, and hands
 * the tapped entry back to the form that opened it. A tap only stores a pending action in
 * onSubmit. The submit button runs that action and then navigates up, so nothing changes until
 * submit. Loading goes through PicklistViewModel, and its network errors are passed to the
 * exception handler.
 */
package com.soldavex.myschedule2.requests.timecard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.sharedmodels.picklist.Picklist
import com.soldavex.core.sharedmodels.picklist.PicklistEntry
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.databinding.Ms2FragmentPicklistBinding
import com.soldavex.myschedule2.requests.availability.models.NewAvailabilityViewModel
import com.soldavex.myschedule2.requests.timecard.adapters.PicklistAdapter
import com.soldavex.myschedule2.requests.timecard.adapters.TimecardLocationAdapter
import com.soldavex.myschedule2.requests.timecard.models.NewTimecardEditViewModel
import com.soldavex.myschedule2.requests.timecard.models.PicklistViewModel
import com.soldavex.myschedule2.requests.timeoff.view.NewTimeOffRequestFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * One choice from a Logile list, picked by "picklist_type_key": the store or department of a
 * missed punch, a punch or benefit reason, a benefit type, or the reason of an availability change
 * or time-off request. On submit the choice goes to the form's graph-scoped view model, or for
 * time off back to the form through its back stack entry.
 */
@AndroidEntryPoint(BaseFragment::class)
class TimecardPicklistFragment : Hilt_TimecardPicklistFragment() {

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    private lateinit var binding: Ms2FragmentPicklistBinding
    private val picklistViewModel: PicklistViewModel by viewModels()
    /**
     * Shared with the timecard form through its nav graph. The delegate is lazy, so it is resolved
     * only by branches that use it, and those need that graph on the back stack.
     */
    private val timecardViewModel: NewTimecardEditViewModel by hiltNavGraphViewModels(R.id.ms2_navgraph_timecard_edits)
    /**
     * Likewise for the availability form; only the availability reason branch touches it.
     */
    private val availabilityViewModel: NewAvailabilityViewModel by hiltNavGraphViewModels(R.id.ms2_navgraph_availability_changes)

    /**
     * Null until a row is tapped, so submit without a tap just goes back. Each tap replaces it, so
     * only the last tap counts.
     */
    private var onSubmit: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Ms2FragmentPicklistBinding.inflate(inflater, container, false)
        arguments?.getString(NewTimecardEditFragment.PICKLIST_TITLE_NAME_ARG)?.let { requireActivity().title = it }
        // Only failures are acted on here. Loaded lists arrive through the LiveData that each
        // branch observes.
        picklistViewModel.networkResult.observe(viewLifecycleOwner) { result ->
            result.exceptionOrNull()?.let { exceptionHandler.handleException(requireActivity(), it) }
        }
        // An unknown or missing type sets up no list, and submit then only navigates up.
        when (arguments?.getString(PICKLIST_TYPE_KEY)) {
            "location" -> showLocations()
            "department" -> showEntries(timecardViewModel.searchParamDepartment.value, picklistViewModel.departmentsLiveData,
                timecardViewModel::setSearchParamDepartment) {
                // Departments are loaded for the location already chosen on the form; with none
                // chosen, an empty name is sent.
                picklistViewModel.getDepartments(timecardViewModel.searchParamLocation.value?.locationName.orEmpty())
            }
            "punchReasonCode" -> showEntries(timecardViewModel.punchReasonCode.value, picklistViewModel.punchesReasonCodes,
                timecardViewModel::setPunchReasonCode, picklistViewModel::getPunchesReasonCodes)
            "entitlements" -> showEntries(timecardViewModel.payType.value, picklistViewModel.entitlementReasonCodes,
                timecardViewModel::setSearchParamEntitlements, picklistViewModel::getEntitlementReasonCodes)
            "benefitsReasonCode" -> showEntries(timecardViewModel.benefitsReasonCode.value, picklistViewModel.benefitReasonCodes,
                timecardViewModel::setBenefitsReasonCode, picklistViewModel::getBenefitReasonCodes)
            "availabilityReasonCode" -> showEntries(availabilityViewModel.availabilityReasonCode.value,
                picklistViewModel.availabilityReasonCode, availabilityViewModel::setReasonCode, picklistViewModel::getAvailabilityReasonCodes)
            // Time off has no graph-scoped view model here. Nothing is preselected, and the choice
            // is written to the previous back stack entry's saved state under the same key the
            // form observes.
            NewTimeOffRequestFragment.REASON_PICKLIST_TYPE -> showEntries(null, picklistViewModel.timeOffReasonCode,
                { findNavController().previousBackStackEntry?.savedStateHandle?.set(NewTimeOffRequestFragment.REASON_PICKLIST_TYPE, it) },
                picklistViewModel::getTimeOffReasonCodes)
        }
        binding.buttonPicklistSubmit.setOnClickListener {
            // Applied before navigateUp, so the form already holds the choice when it shows again.
            onSubmit?.invoke()
            findNavController().navigateUp()
        }
        return binding.root
    }

    private fun showLocations() {
        binding.textinputlayoutPicklistSearch.isVisible = true
        binding.locationRecyclerView.isVisible = true
        val adapter = TimecardLocationAdapter(timecardViewModel.searchParamLocation.value) { location ->
            onSubmit = { timecardViewModel.setSearchParamLocation(location) }
        }
        binding.locationRecyclerView.adapter = adapter
        // Each text change updates the search text. The view model turns it into
        // filteredLocations, which refills the adapter.
        binding.edittextPicklistSearch.doAfterTextChanged { picklistViewModel.locationSearchText.value = it?.toString() }
        picklistViewModel.filteredLocations.observe(viewLifecycleOwner) { adapter.submitList(it) }
        picklistViewModel.getLocations()
    }

    private fun showEntries(
        selected: PicklistEntry?,
        picklist: LiveData<Picklist>,
        onChosen: (PicklistEntry) -> Unit,
        load: () -> Unit
    ) {
        binding.textinputlayoutPicklistSearch.isVisible = false
        binding.departmentRecyclerView.isVisible = true
        // The adapter marks the current selection. A tap wraps the entry in onSubmit instead of
        // applying it.
        val adapter = PicklistAdapter(selected) { entry -> onSubmit = { onChosen(entry) } }
        binding.departmentRecyclerView.adapter = adapter
        picklist.observe(viewLifecycleOwner) { adapter.submitList(it.entries) }
        // Called every time the view is created; the observer above passes each result's entries
        // to the adapter.
        load()
    }

    companion object {
        /**
         * Argument key whose string value is matched in onCreateView.
         */
        const val PICKLIST_TYPE_KEY = "picklist_type_key"
    }
}
