package com.soldavex.msm2.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.extensions.popBackStack as popBackStackToDeepLink
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.core.utils.BackButtonDebouncerUtil
import com.soldavex.core.utils.DialogUtil
import com.soldavex.core.utils.implicitdeeplinkutils.ImplicitDeepLinkBuilder
import com.soldavex.msm2.R
import com.soldavex.msm2.UseCaseLogDuration
import com.soldavex.msm2.UseCaseLogDurationImpl
import com.soldavex.msm2.UseCaseOpenDatePickerUi
import com.soldavex.msm2.compose.Msm2Settings
import com.soldavex.msm2.databinding.FragmentMsm2SettingsBinding
import com.soldavex.msm2.models.MSM2SettingsViewModel
import com.soldavex.msm2.models.MSM2ViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment for displaying and editing the MSM2 settings.
 */
@AndroidEntryPoint(BaseFragment::class)
internal class MSM2SettingsFragment :
    Hilt_MSM2SettingsFragment(R.layout.fragment_msm2_settings),
    UseCaseLogDuration by UseCaseLogDurationImpl() {

    /**
     * The TAG constant names the required-settings dialog, and DATE_PICKER_TAG names the date
     * picker opened from this screen.
     */
    companion object {
        private const val TAG = "MSM2SettingsFragment"
        private const val DATE_PICKER_TAG = "MSM2SettingsDatePicker"
    }
    private val binding: FragmentMsm2SettingsBinding by viewBinding(FragmentMsm2SettingsBinding::bind)
    /**
     * Both view models are scoped to the navigation_msm2 graph, so the location, staff group and
     * customization screens this fragment navigates to share the same instances while the graph
     * stays on the back stack.
     */
    private val settingsViewModel by hiltNavGraphViewModels<MSM2SettingsViewModel>(R.id.navigation_msm2)
    private val sharedViewModel by hiltNavGraphViewModels<MSM2ViewModel>(R.id.navigation_msm2)
    /**
     * Injected by Hilt and used only to report network failures from the settings view model.
     */
    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is registered enabled (the `true` argument), so the system back press is
        // intercepted here; the toolbar up button also reaches onBackOrUpButtonPressed through
        // onOptionsItemSelected.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true,
        ) {
            onBackOrUpButtonPressed()
        }

        // Each fragment instance gets its own UseCaseLogDurationImpl through interface delegation,
        // and this call hands it the fragment and the application context.
        register(this, requireContext().applicationContext)
        // Without this flag, onOptionsItemSelected would not receive the toolbar home item, and
        // only the system back press would run the exit check.
        setHasOptionsMenu(true)
        // The Compose content is set before the observers are attached, because the observers may
        // navigate away straight after they subscribe.
        initView()
        subscribeUi()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        BackButtonDebouncerUtil.backButtonPressedListener(item.itemId) {
            when (item.itemId) {
                android.R.id.home -> {
                    onBackOrUpButtonPressed()
                    true
                }

                else -> super.onOptionsItemSelected(item)
            }
        }

    private fun onBackOrUpButtonPressed() {
        // Leaving is allowed only when a location is set and the selected staff groups are present
        // and not empty. For example, a set location with an empty staffGroups list shows the
        // dialog instead.
        val isValidStaffGroupSelected = sharedViewModel.selectedStaffGroups.value
        if (sharedViewModel.location.value != null &&
            isValidStaffGroupSelected != null &&
            !isValidStaffGroupSelected.staffGroups.isEmpty()
        ) {
            // Shifts are reloaded with false before popping, so the previous screen sees the
            // settings chosen here.
            sharedViewModel.loadShifts(false)
            findNavController().popBackStack()
        } else {
            // The dialog cannot be dismissed, so the user must choose an action. The positive
            // action has no handler and keeps the user on this screen, while the negative action
            // leaves the tool.
            DialogUtil.Builder()
                .setDismissible(false)
                .setTitle(getString(R.string.msm2_settings_required_dialog_title))
                .setMessage(getString(R.string.msm2_settings_required_dialog_message))
                .setPositiveAction(getString(com.soldavex.core.R.string.positive_action))
                .setNegativeAction(
                    getString(R.string.msm2_settings_exit_tool_button_text),
                ) {
                    // This pops back to the tools deep link but keeps it on the stack (inclusive
                    // false), which exits the whole MSM2 flow instead of going back a single
                    // screen.
                    findNavController().popBackStackToDeepLink(
                        ImplicitDeepLinkBuilder.buildToolsImplicitDeepLink(),
                        /* inclusive = */
                        false,
                    )
                }
                .show(requireActivity(), TAG)
        }
    }

    private fun initView() {
        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Msm2Settings(
                        sharedViewModel = sharedViewModel,
                        settingsViewModel = settingsViewModel,
                        dateOnClick = ::openDatePicker,
                        locationOnClick = remember {
                            {
                                findNavController().navigate(R.id.fragment_msm2_location_destination)
                            }
                        },
                        staffGroupOnClick = remember {
                            {
                                findNavController().navigate(R.id.fragment_msm2_staffgroup_destination)
                            }
                        },
                        customizationOnClick = remember {
                            {
                                findNavController().navigate(R.id.fragment_msm2_customization_destination)
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * The picker reads and writes the date through the shared view model, using the SETTINGS
     * calendar context.
     */
    private fun openDatePicker() = UseCaseOpenDatePickerUi.openDatePickerFromSettingsDate(
        sharedViewModel = sharedViewModel,
        activity = requireActivity(),
        tag = DATE_PICKER_TAG,
        calendarContext = UseCaseOpenDatePickerUi.CalendarContext.SETTINGS,
    )

    private fun subscribeUi() {
        settingsViewModel.getNetworkFailure().observe(viewLifecycleOwner) {
            exceptionHandler.handleException(requireActivity(), it.error)
        }

        // LiveData delivers its current value when the observer starts, so opening settings with
        // no location redirects straight to the location screen.
        sharedViewModel.location.observe(viewLifecycleOwner) {
            if (it == null) {
                findNavController().navigate(R.id.fragment_msm2_location_destination)
            }
        }

        // A false value redirects to staff group selection in the same way, so missing required
        // settings are requested before the user can edit the rest.
        sharedViewModel.isValidStaffGroupSelected.observe(viewLifecycleOwner) {
            if (!it) {
                findNavController().navigate(R.id.fragment_msm2_staffgroup_destination)
            }
        }

        sharedViewModel.selectedStaffGroups.observe(viewLifecycleOwner) {
            // The id falls back to an empty string when no location is set, so the isNotEmpty
            // check covers both a null location and an empty id.
            val storeId = sharedViewModel.location.value?.id ?: ""
            val staffGroupId = sharedViewModel.selectedStaffGroups.value?.singleStaffGroup?.id
            // Saved settings are loaded only when both a store id and a single staff group id
            // exist. With a store id but no singleStaffGroup, the defaults are applied instead.
            if (storeId.isNotEmpty() && staffGroupId != null) {
                settingsViewModel.getSettings(storeId, staffGroupId)
            } else {
                settingsViewModel.setDefaultSettings()
            }
        }
    }
}
