/*
 * Edits one day's available times. The navigation arguments seed a screen-scoped view model, and a
 * Compose screen edits it. Leaving by system back or the toolbar home item copies the edited
 * ranges into a week map. That map is held by a view model shared across the availability nav
 * graph, and the fragment then navigates up.
 */
package com.soldavex.myschedule2.requests.availability.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.utils.BackButtonDebouncerUtil
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.databinding.Ms2FragmentAvailableTimesBinding
import com.soldavex.myschedule2.requests.availability.compose.SelectAvailableTimes
import com.soldavex.myschedule2.requests.availability.models.AvailableTimes
import com.soldavex.myschedule2.requests.availability.models.AvailableTimesViewModel
import com.soldavex.myschedule2.requests.availability.models.NewAvailabilityViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DynamicMenuFragment::class)
class AvailableTimesFragment : Hilt_AvailableTimesFragment() {

    companion object {
        private const val TAG = "AvailableTimesFragment"
    }

    private val viewModel: AvailableTimesViewModel by viewModels()

    /**
     * Scoped to the availability nav graph, so every destination in that graph gets this same
     * instance and sees the week map written here.
     */
    private val newAvailabilityRequestViewModel: NewAvailabilityViewModel
            by hiltNavGraphViewModels(R.id.ms2_navgraph_availability_changes)

    private val args: AvailableTimesFragmentArgs by navArgs()

    private lateinit var binding: Ms2FragmentAvailableTimesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = Ms2FragmentAvailableTimesBinding.inflate(inflater, container, false)
        // Registered enabled and tied to the view lifecycle. System back reaches this while the
        // view exists, and it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            onBackOrUpButtonPressed()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the initial values for the available times fragment
        viewModel.setInitialTimes(args.availableTimes)

        // Load the compose view
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.composeView.setContent {
            AppTheme {
                SelectAvailableTimes(viewModel = viewModel)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home item is handled here, and it goes through the debouncer. Any other item id
        // falls through to the default handling.
        return BackButtonDebouncerUtil.backButtonPressedListener(item.itemId) {
            if (item.itemId == android.R.id.home) {
                onBackOrUpButtonPressed()
                return@backButtonPressedListener true
            } else {
                return@backButtonPressedListener super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Copies the shared map into a mutable one, replaces only the entry for args.dayOfTheWeek, and
     * publishes an immutable copy. If the shared map is null, nothing is saved. A missing pair
     * becomes zeros, so a null time2 stores a start and end of 0.
     */
    private fun updateMainModel() {
        val original = newAvailabilityRequestViewModel.weekAvailableTimes.value?.toMutableMap()
        original?.let {
            val updated = AvailableTimes(
                viewModel.time1.value?.first ?: 0,
                viewModel.time1.value?.second ?: 0,
                viewModel.time2.value?.first ?: 0,
                viewModel.time2.value?.second ?: 0,
                true,
                false,
                viewModel.secondRangeIsEnabled.value ?: false
            )

            it[args.dayOfTheWeek] = updated
            newAvailabilityRequestViewModel.setWeekAvailableTimes(it.toMap())
        }
    }

    /**
     * Both system back and the toolbar home item end up here. The save runs before navigateUp, so
     * the previous destination reads the updated week.
     */
    override fun onBackOrUpButtonPressed() {
        updateMainModel()
        findNavController().navigateUp()
    }
}
