/*
 * Shows a Compose customization screen inside a view-based fragment, passing it a view model
 * shared across the navigation_msm2 graph and a settings view model owned by this fragment. On
 * view creation, it calls the delegated register, sets the Compose content, turns on the options
 * menu, and then loads settings for the current selection.
 */
package com.soldavex.msm2.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.LifecycleOwner
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.msm2.R
import com.soldavex.msm2.UseCaseLogDuration
import com.soldavex.msm2.UseCaseLogDurationImpl
import com.soldavex.msm2.compose.Msm2Customization
import com.soldavex.msm2.databinding.FragmentMsm2CustomizationBinding
import com.soldavex.msm2.models.MSM2SettingsViewModel
import com.soldavex.msm2.models.MSM2ViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DynamicMenuFragment::class)
class MSM2CustomizationFragment :
    Hilt_MSM2CustomizationFragment(R.layout.fragment_msm2_customization),
    UseCaseLogDuration by UseCaseLogDurationImpl() {
    /**
     * Scoped to the navigation_msm2 graph, so it is shared with other fragments in that graph.
     */
    private val sharedViewModel: MSM2ViewModel by hiltNavGraphViewModels(R.id.navigation_msm2)
    private val settingsViewModel: MSM2SettingsViewModel by viewModels()
    private val binding by viewBinding(FragmentMsm2CustomizationBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        register(this, requireContext().applicationContext)
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    Msm2Customization(sharedViewModel, settingsViewModel)
                }
            }
        }
        setHasOptionsMenu(true)
        initSettings()
    }

    /**
     * Initializes the settings View Model.
     */
    private fun initSettings() {
        // Values are read once here, not observed, so later selection changes do not reload
        // settings.
        val locationNumber = sharedViewModel.location.value?.id
        val staffGroupId = sharedViewModel.selectedStaffGroups.value?.singleStaffGroup?.id
        // Settings are fetched only when both ids exist, for example a location with no single
        // staff group gets defaults.
        if (locationNumber != null && staffGroupId != null) {
            settingsViewModel.getSettings(locationNumber, staffGroupId)
        } else {
            settingsViewModel.setDefaultSettings()
        }
    }

    companion object {
        private const val TAG = "MSM2CustomizationFragment"
    }
}
