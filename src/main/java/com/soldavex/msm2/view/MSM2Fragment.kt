/*
 * Hosts the MSM2 Compose screen in a fragment and turns its user actions and view-model signals
 * into navigation, dialogs and toasts. When the view is created, the fragment registers the
 * duration-logging delegate. subscribeUi then checks that a nav controller exists and that the
 * shared view model can be resolved. Only after both checks pass does it build the Compose content
 * and attach observers. The shared and roster view models are scoped to the navigation_msm2 graph,
 * so destinations in that graph get the same instances, while the reporting view model belongs to
 * this fragment alone.
 */
package com.soldavex.msm2.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.extensions.navigateSafe
import com.soldavex.core.features.ipm.models.viewModels.IpmReportingViewModel
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.core.utils.DialogUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.msm2.R
import com.soldavex.msm2.UseCaseLogDuration
import com.soldavex.msm2.UseCaseLogDurationImpl
import com.soldavex.msm2.UseCaseOpenDatePickerUi
import com.soldavex.msm2.compose.Msm2Main
import com.soldavex.msm2.databinding.FragmentMsm2Binding
import com.soldavex.msm2.models.MSM2RosterViewModel
import com.soldavex.msm2.models.MSM2ViewModel
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.reports.ReportsTabState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DynamicMenuFragment::class)
class MSM2Fragment :
    Hilt_MSM2Fragment(R.layout.fragment_msm2),
    UseCaseLogDuration by UseCaseLogDurationImpl() {

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Suppress("unused")
    @Inject
    lateinit var webContentUtil: WebContentUtil

    private val binding by viewBinding(FragmentMsm2Binding::bind)

    /**
     * Resolved from the navigation_msm2 back-stack entry, so reading it when that graph is not on
     * the back stack throws, which getSharedViewModelSafely guards against.
     */
    private val sharedViewModel by hiltNavGraphViewModels<MSM2ViewModel>(R.id.navigation_msm2)
    private val rosterViewModel: MSM2RosterViewModel by hiltNavGraphViewModels(R.id.navigation_msm2)
    private val ipmViewModel: IpmReportingViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens before subscribeUi, so the logging delegate is set up even when
        // subscribeUi returns early.
        register(this, requireContext().applicationContext)
        subscribeUi()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from settings, so a location or staff group
        // changed there can reset the reports tab.
        sharedViewModel.resetReportsTabIfLocationOrStaffGroupChanged()
    }

    fun navigateToPartnerDetails(employeeId: String, profilePhotoUrl: String?) {
        findNavController().navigateSafe(
            MSM2FragmentDirections.actionMsm2ToPartnerDetails(
                employeeId,
                profilePhotoUrl,
            ),
        )
        // The event is sent right after the navigation request, whether or not navigateSafe
        // actually navigated.
        sharedViewModel.sendNavigateToPartnerDetailsEvent()
    }

    fun navigateToShiftDetails(shift: Shift) {
        // The multi-staff-group flag falls back to false while no staff-group selection has been
        // loaded.
        findNavController().navigateSafe(
            MSM2FragmentDirections.actionMsm2ToShiftDetails(
                sharedViewModel.selectedStaffGroups.value?.isMultiStaffGroup
                    ?: false,
                shift.id,
            ),
        )
        sharedViewModel.sendNavigateToShiftDetailsEvent()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_msm2, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menuitem_msm2_settings -> {
            findNavController().navigate(R.id.navigation_msm2_settings)
            true
        }

        android.R.id.home -> {
            // While the reports tab shows anything other than the picker, up returns to the
            // picker. Only from the picker does it leave the screen.
            if (sharedViewModel.reportsTabState.value !is ReportsTabState.ReportsPicker) {
                sharedViewModel.resetReportsTab()
            } else {
                findNavController().navigateUp()
            }
            true
        }

        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    private fun initView() = with(binding) {
        composeView.apply {
            // Ties disposal of the composition to the view's lifecycle rather than the fragment's,
            // matching viewBinding's lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // The host activity must implement MSM2TitleCallback, otherwise this cast
                    // throws when the content is composed.
                    Msm2Main(
                        msm2TitleCallback = requireActivity() as MSM2TitleCallback,
                        onRosterEntrySelect = ::navigateToPartnerDetails,
                        onShiftSelect = ::navigateToShiftDetails,
                        onTitleClicked = ::openDatePicker,
                        viewModel = sharedViewModel,
                        rosterViewModel = rosterViewModel,
                        ipmViewModel = ipmViewModel,
                    )
                }
            }
        }

        // Enables onCreateOptionsMenu, so the settings item is shown only once the guards in
        // subscribeUi have passed.
        setHasOptionsMenu(true)
    }

    /**
     * Sets up the view and attaches the view model observers.
     */
    private fun subscribeUi() {
        // The nav controller is checked first because resolving the graph-scoped view model needs
        // it. If either check fails, the fragment gets no Compose content, no observers and no
        // menu.
        if (!isNavigationGraphAvailable() || getSharedViewModelSafely() == null) return

        initView()

        sharedViewModel.isViewModelInitialized.observe(viewLifecycleOwner) { isInitialized ->
            if (isInitialized) {
                val locationId = sharedViewModel.location.value?.id
                // A null selection counts as having no groups. For example, with a location set
                // but selectedStaffGroups null, the user is sent to settings.
                val hasSelectedGroups = sharedViewModel.selectedStaffGroups.value?.isEmpty == false

                if (locationId == null || !hasSelectedGroups) {
                    findNavController().navigate(R.id.navigation_msm2_settings)
                }
            }
        }

        sharedViewModel.userDefaultsResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is NetworkResult.Failure -> {
                    handleUserDefaultError(response.error)
                }
                else -> {
                }
            }
        }

        // Only the failure whose message matches this exact text gets the retry dialog. Every
        // other failure goes to the shared exception handler.
        sharedViewModel.networkFailure.observe(viewLifecycleOwner) { failure ->
            if (failure.error.message == "Attempt to get length of null array") {
                // The dialog cannot be dismissed, so the user has to choose retry, which reloads
                // shifts with false, or the negative action.
                DialogUtil.Builder()
                    .setTitle(getString(R.string.msm_error_title))
                    .setMessage(getString(R.string.msm_error_body))
                    .setPositiveAction(getString(com.soldavex.core.R.string.error_try_again_button_text)) {
                        sharedViewModel.loadShifts(false)
                    }
                    .setNegativeAction(getString(com.soldavex.core.R.string.negative_action)) { /* Dismiss */ }
                    .setDismissible(false)
                    .show(requireActivity(), TAG)
            } else {
                exceptionHandler.handleException(
                    requireActivity(),
                    failure.error,
                )
            }
        }

        sharedViewModel.message.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        rosterViewModel.networkFailure.observe(viewLifecycleOwner) { failure ->
            exceptionHandler.handleException(
                requireActivity(),
                failure.error,
            )
        }
    }

    /**
     * The error is not inspected. Settings and then the location destination are pushed in that
     * order, so leaving the location screen lands in settings.
     */
    private fun handleUserDefaultError(error: Throwable) {
        findNavController().navigate(R.id.navigation_msm2_settings)
        findNavController().navigate(R.id.fragment_msm2_location_destination)
    }

    fun openDatePicker() {
        UseCaseOpenDatePickerUi.openDatePickerFromSettingsDate(
            sharedViewModel = sharedViewModel,
            activity = requireActivity(),
            tag = DATE_PICKER_TAG,
            calendarContext = UseCaseOpenDatePickerUi.CalendarContext.MAIN,
        )
    }

    /**
     * Turns the IllegalArgumentException from a missing graph entry into null, so subscribeUi can
     * bail out instead of crashing.
     */
    private fun getSharedViewModelSafely(): MSM2ViewModel? = try {
        sharedViewModel
    } catch (_: IllegalArgumentException) {
        null
    }

    /**
     * findNavController throws IllegalStateException when the fragment is not hosted in a NavHost;
     * that case is reported as false here.
     */
    private fun isNavigationGraphAvailable(): Boolean = try {
        findNavController()
        true
    } catch (_: IllegalStateException) {
        false
    }

    companion object {
        /**
         * Tags used when showing the error dialog and the date picker.
         */
        private const val TAG = "MSM2Fragment"
        private const val DATE_PICKER_TAG = "MSM2MainDatePicker"
    }
}
