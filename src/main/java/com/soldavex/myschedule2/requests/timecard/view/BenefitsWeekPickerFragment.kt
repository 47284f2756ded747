/*
 * Shows a vertical, divided list of weeks so the user can pick one for a benefit request. The date
 * bounds from the navigation arguments go into the fragment-scoped week picker view model, whose
 * weeks LiveData feeds the adapter. Tapping a week stores it in the view model shared across the
 * timecard-edits navigation graph and returns to the previous screen.
 */
package com.soldavex.myschedule2.requests.timecard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.databinding.Ms2FragmentAvailabilityWeekPickerBinding
import com.soldavex.myschedule2.requests.timecard.adapters.BenefitsWeekPickerAdapter
import com.soldavex.myschedule2.requests.timecard.models.BenefitsWeekPickerViewModel
import com.soldavex.myschedule2.requests.timecard.models.NewTimecardEditViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class BenefitsWeekPickerFragment : Hilt_BenefitsWeekPickerFragment() {

    private val weekPickerViewModel: BenefitsWeekPickerViewModel by viewModels()
    /**
     * Scoped to the navigation graph rather than this fragment, so the chosen week outlives this
     * screen and is visible to other destinations in the same graph.
     */
    private val newBenefitRequestViewModel: NewTimecardEditViewModel by hiltNavGraphViewModels(R.id.ms2_navgraph_timecard_edits)
    private lateinit var binding: Ms2FragmentAvailabilityWeekPickerBinding
    /**
     * Lazy, so it is built on first use in initRecyclerView, once the fragment is attached and the
     * nav-graph view model can be resolved.
     */
    private val adapter by lazy {
        BenefitsWeekPickerAdapter(newBenefitRequestViewModel) {
            // The week is stored before navigating up, so the previous screen already holds it
            // when it resumes.
            newBenefitRequestViewModel.setSelectedWeek(it)
            findNavController().navigateUp()
        }
    }
    private val args: BenefitsWeekPickerFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Ms2FragmentAvailabilityWeekPickerBinding.inflate(inflater, container, false)
        // The date range is passed in before the weeks LiveData is observed.
        setWeeksToSkip()
        initRecyclerView()
        subscribeUi()
        return binding.root
    }

    private fun setWeeksToSkip() {
        weekPickerViewModel.setMinAndMaxDateForBenefitRequest(args.minimumDate, args.maximumDate)
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerviewAvailabilityWeekPicker.layoutManager = manager
        binding.recyclerviewAvailabilityWeekPicker.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                manager.orientation
            )
        )
        binding.recyclerviewAvailabilityWeekPicker.adapter = adapter
    }

    private fun subscribeUi() {
        val weeksLiveData = weekPickerViewModel.weeks
        // Observing with the view lifecycle drops this observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        weeksLiveData.observe(viewLifecycleOwner) { weeks ->
            adapter.submitList(weeks)
        }
    }

    companion object {
        private const val TAG = "BenefitsWeekPickerFragment"
    }
}
