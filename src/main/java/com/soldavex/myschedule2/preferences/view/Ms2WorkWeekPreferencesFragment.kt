/*
 * Shows the work-week preferences screen as Compose UI hosted inside a view-based fragment layout.
 * Once the view exists, it asks a view model shared across the settings navigation graph to load
 * preferences and options, then renders the composable with that model and a navigation callback.
 */
package com.soldavex.myschedule2.preferences.view

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.findNavController
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.databinding.FragmentMs2WorkWeekPreferencesBinding
import com.soldavex.myschedule2.preferences.compose.Ms2WorkWeekPreferences
import com.soldavex.myschedule2.preferences.models.PreferencesViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class Ms2WorkWeekPreferencesFragment : Hilt_Ms2WorkWeekPreferencesFragment(R.layout.fragment_ms2_work_week_preferences) {
    private val binding by viewBinding(FragmentMs2WorkWeekPreferencesBinding::bind)
    /**
     * Scoped to the navigation_ms2_settings graph, so other destinations in that graph get the
     * same instance while it stays on the back stack.
     */
    private val viewModel by hiltNavGraphViewModels<PreferencesViewModel>(R.id.navigation_ms2_settings)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Runs on every view creation, so returning here through the back stack reloads both.
        viewModel.loadUserPreferences()
        viewModel.loadPreferenceOptions()
        binding.composeView.apply {
            // Disposes the composition with the fragment's view lifecycle, which can end before
            // the fragment itself does.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    // Inside apply, findNavController resolves on the ComposeView receiver through
                    // the imported view extension.
                    Ms2WorkWeekPreferences(
                        model = viewModel,
                        workPreferencesSelection = {
                            findNavController()
                                .navigate(R.id.work_preferences_selection_destination)
                        }
                    )
                }
            }
        }
    }
}
