/*
 * Shows the app theme settings screen through the Compose PartnerProfileThemeSettings, fed by a
 * PartnerProfileViewModel that lives as long as the hosting activity. On each view creation it
 * first calls getAppThemeSettings on the view model, then sets the Compose content. The composable
 * gets the view model and a back callback that deep-links to the tools tab.
 */
package com.soldavex.partnerprofile.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.compose.PartnerProfileThemeSettings
import com.soldavex.partnerprofile.databinding.FragmentThemeSettingsBinding
import com.soldavex.partnerprofile.models.PartnerProfileViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DynamicMenuFragment::class)
class ThemeSettingsFragment : Hilt_ThemeSettingsFragment(R.layout.fragment_theme_settings) {

    private val binding by viewBinding(FragmentThemeSettingsBinding::bind)

    // Shared with the hosting activity
    private val viewModel: PartnerProfileViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, including a return from the back stack, and comes
        // before setContent, so the call is made before the first composition.
        viewModel.getAppThemeSettings()
        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    // navigateBack leads to the tools tab deep link rather than popping the back
                    // stack.
                    PartnerProfileThemeSettings(viewModel = viewModel, navigateBack = ::navigateToToolsTab)
                }
            }
        }
    }

    /**
     * The graph must hold a deep link matching this URI, or navigate throws
     * IllegalArgumentException.
     */
    private fun navigateToToolsTab() {
        val deepLinkUri = Uri.parse("module://app/toolsFragment")
        findNavController().navigate(deepLinkUri)
    }
}
