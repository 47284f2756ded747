/*
 * Hosts the Compose preferences screen inside a fragment layout, giving it a view model shared
 * across the settings navigation graph and two click callbacks that navigate to other
 * destinations. The compose view is filled in once the fragment's view exists.
 */
package com.soldavex.myschedule2.preferences.view

import android.os.Bundle
import android.view.View

import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.findNavController

import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.databinding.FragmentMs2PreferencesBinding
import com.soldavex.myschedule2.preferences.compose.Ms2Preferences
import com.soldavex.myschedule2.preferences.models.PreferencesViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class Ms2PreferencesFragment : Hilt_Ms2PreferencesFragment(R.layout.fragment_ms2_preferences) {

    private val binding: FragmentMs2PreferencesBinding by viewBinding(FragmentMs2PreferencesBinding::bind)

    /**
     * Scoped to the navigation graph's back stack entry, so other destinations inside that graph
     * get the same instance and its state survives moving between them.
     */
    private val viewModel: PreferencesViewModel by hiltNavGraphViewModels(R.id.navigation_ms2_settings)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Called here because the binding can only be read once the fragment's view exists.
        initView()
    }

    private fun initView() {
        binding.composeView.apply {
            // Disposes the composition when the fragment's view lifecycle ends rather than the
            // fragment's, so a recreated view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Ms2Preferences(
                        onFullTimePreferenceClicked = {
                            findNavController().navigate(R.id.work_week_preferences_destination)
                        },
                        onShiftsInOtherLocationsClicked = {
                            findNavController().navigate(R.id.shifts_in_other_locations)
                        },
                        viewModel = viewModel
                    )
                }
            }
        }
    }
}
