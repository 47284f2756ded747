package com.soldavex.myschedule2.preferences.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.core.utils.DialogUtil
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager
import com.soldavex.myschedule2.databinding.FragmentMs2ShiftsInOtherLocationsBinding
import com.soldavex.myschedule2.preferences.compose.Ms2ShiftsInOtherLocations
import com.soldavex.myschedule2.preferences.models.PreferencesViewModel
import com.soldavex.myschedule2.preferences.repository.MergedStoreData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class Ms2ShiftsInOtherLocationsFragment :
    Hilt_Ms2ShiftsInOtherLocationsFragment(R.layout.fragment_ms2_shifts_in_other_locations) {

    companion object {
        /**
         * Used as the dialog tag when showing the maps error dialog.
         */
        private const val TAG = "Ms2ShiftsInOtherLocationsFragment"
    }

    private val binding: FragmentMs2ShiftsInOtherLocationsBinding by viewBinding(FragmentMs2ShiftsInOtherLocationsBinding::bind)
    /**
     * Scoped to the settings navigation graph, so this screen shares one PreferencesViewModel
     * instance with the other screens in that graph.
     */
    private val viewModel: PreferencesViewModel by hiltNavGraphViewModels(R.id.navigation_ms2_settings)

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var amplitudeManager: Ms2AmplitudeManager

    /**
     * Event: called when the view is created for the fragment.
     *
     * @param view the view object.
     * @param savedInstanceState the instance state bundle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Initialize the view properties and actions.
     */
    private fun initView() {
        // Ties disposal of the composition to the fragment's view lifecycle, so it is torn down
        // with the view rather than when the ComposeView detaches.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            AppTheme {
                Ms2ShiftsInOtherLocations(
                    viewModel,
                    ::onEnableShowMeAvailableShifts,
                    ::onDisableShowMeAvailableShifts,
                    ::openMapsApp
                )
            }
        }
    }

    /**
     * Event: called when the user enables showing available shifts for networked locations.
     */
    internal fun onEnableShowMeAvailableShifts(mergedStoreData: MergedStoreData) {
        // The network request is submitted first, then both analytics events are logged regardless
        // of whether the request later succeeds.
        viewModel.submitNetworkRequest(mergedStoreData)
        analyticsRepository.logEvent("MS NetWorking Location Requested")
        amplitudeManager.sendNetworkLocationRequested()
    }

    /**
     * Event: called when the user disables showing available shifts for networked locations.
     */
    internal fun onDisableShowMeAvailableShifts(mergedStoreData: MergedStoreData) {
        // Disabling does not cancel the request directly; it only shows a confirmation dialog, yet
        // the cancellation analytics are logged before the user confirms.
        viewModel.showDeleteNetworkRequestConfirmDialog(mergedStoreData)
        analyticsRepository.logEvent("MS NetWorking Location Cancelled")
        amplitudeManager.sendNetworkLocationCancelled()
    }

    /**
     * Action: check if the maps app is installed on the user's device.  If the maps app is installed,
     * then launch the app, else show an error dialog.
     *
     * @param address the store address of the selected location, e.g. '100 Sample Ave, Springfield'.
     */
    internal fun openMapsApp(address: String) {
        // The address goes into the query unencoded; "geo:0,0" with q asks the maps app to search
        // for the text rather than open fixed coordinates.
        val gmmIntentUri = Uri.parse("geo:0,0?q=$address")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Pinning the package means only Google Maps can handle the intent, so resolveActivity
        // returns null when it is absent instead of offering another app.
        mapIntent.setPackage("com.google.android.apps.maps")
        // Checking first avoids the ActivityNotFoundException that startActivity throws when no
        // activity matches.
        if (mapIntent.resolveActivity(requireContext().packageManager) != null) {
            requireContext().startActivity(mapIntent)
        } else {
            DialogUtil.Builder()
                .setTitle(getString(R.string.ms2_generic_error_title))
                .setMessage(getString(R.string.ms2_open_maps_error_body))
                .setPositiveAction(getString(R.string.ms2_positive_action))
                .show(requireActivity(), TAG)
        }
    }
}
