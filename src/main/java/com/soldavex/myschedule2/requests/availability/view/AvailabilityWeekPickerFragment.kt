/*
 * Shows a vertical list of weeks bounded by two navigation-argument dates; tapping a week stores
 * it in a view model shared across the availability-changes navigation graph and then returns to
 * the previous screen. onCreateView passes the bounds to the picker's own view model, builds the
 * list and starts observing it. onViewCreated then asks that view model to generate the weeks, and
 * the observer hands them to the adapter.
 */
package com.soldavex.myschedule2.requests.availability.view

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
import com.soldavex.myschedule2.requests.availability.adapters.AvailabilityWeekPickerAdapter
import com.soldavex.myschedule2.requests.availability.models.AvailabilityWeekPickerViewModel
import com.soldavex.myschedule2.requests.availability.models.NewAvailabilityViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class AvailabilityWeekPickerFragment : Hilt_AvailabilityWeekPickerFragment() {
    companion object {
        private const val TAG = "AvailabilityWeekPickerFragment"
    }

    private lateinit var binding: Ms2FragmentAvailabilityWeekPickerBinding
    private val weekPickerViewModel: AvailabilityWeekPickerViewModel by viewModels()
    /**
     * Scoped to the navigation graph rather than this fragment, so the week set here is still
     * readable by the screen that opened the picker after navigateUp.
     */
    private val newAvailabilityRequestViewModel: NewAvailabilityViewModel by hiltNavGraphViewModels(R.id.ms2_navgraph_availability_changes)
    /**
     * Created on first access in initRecyclerView; the click callback records the chosen week and
     * then leaves this screen.
     */
    private val adapter by lazy {
        AvailabilityWeekPickerAdapter(newAvailabilityRequestViewModel) { week ->
            newAvailabilityRequestViewModel.setSelectedWeek(week)
            findNavController().navigateUp()
        }
    }
    private val args: AvailabilityWeekPickerFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Ms2FragmentAvailabilityWeekPickerBinding.inflate(inflater, container, false)
        // Runs during onCreateView, so the bounds are already set when generateWeeks is called in
        // onViewCreated.
        setWeeksToSkip()
        initRecyclerView()
        subscribeUi()
        return binding.root
    }

    private fun setWeeksToSkip() {
        weekPickerViewModel.setMinimumAndMaximumAllowedDates(
            args.minimumDate,
            args.maximumDate
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called each time the view is created; its result reaches the adapter through the
        // observer registered in subscribeUi.
        weekPickerViewModel.generateWeeks()
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerviewAvailabilityWeekPicker.layoutManager = linearLayoutManager
        binding.recyclerviewAvailabilityWeekPicker.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                linearLayoutManager.orientation
            )
        )
        binding.recyclerviewAvailabilityWeekPicker.adapter = adapter
    }

    private fun subscribeUi() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // is not registered twice when the view is recreated.
        weekPickerViewModel.weeks.observe(viewLifecycleOwner) { weeks ->
            adapter.submitList(weeks)
        }
    }
}
