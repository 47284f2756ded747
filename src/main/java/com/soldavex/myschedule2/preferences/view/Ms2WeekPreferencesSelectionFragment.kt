/*
 * Shows a Compose screen for choosing week work preferences inside a View-based fragment. Once the
 * view exists, the fragment fills its ComposeView with the selection composable. It passes a view
 * model scoped to the settings navigation graph, so other destinations in that graph share the
 * same state. When the composable signals completion, the fragment pops itself off the back stack.
 */
package com.soldavex.myschedule2.preferences.view

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.databinding.FragmentMs2WeekPreferencesSelectionBinding
import com.soldavex.myschedule2.preferences.compose.Ms2WorkPreferenceSelection
import com.soldavex.myschedule2.preferences.models.PreferencesViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class Ms2WeekPreferencesSelectionFragment : Hilt_Ms2WeekPreferencesSelectionFragment(R.layout.fragment_ms2_week_preferences_selection){

    private val binding by viewBinding(FragmentMs2WeekPreferencesSelectionBinding::bind)
    /**
     * Scoped to the navigation_ms2_settings graph, so this instance outlives this fragment and
     * lasts as long as that graph's back stack entry.
     */
    private val viewModel: PreferencesViewModel by hiltNavGraphViewModels(R.id.navigation_ms2_settings)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        with(binding) {
            composeView.apply {
                // Disposes the composition when the fragment's view tree lifecycle is destroyed,
                // not when the fragment instance goes away.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    AppTheme {
                        Ms2WorkPreferenceSelection(viewModel = viewModel) { navigateToWorkPreferences() }
                    }
                }
            }
        }
    }

    private fun navigateToWorkPreferences() {
        // Leaves by popping this destination instead of navigating forward, and any selection
        // stays in the graph-scoped view model.
        findNavController().popBackStack()
    }
}
